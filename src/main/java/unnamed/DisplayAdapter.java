/*
 * Adapter that reuses BaseAdAdapter construction unchanged and fixes both its format and display
 * type to DISPLAY.
 */
package unnamed;

import android.content.Context;

public class DisplayAdapter extends BaseAdAdapter {

    public DisplayAdapter(Context context, String placement, AdConfig adConfig) {
        super(context, placement, adConfig);
    }

    @Override
    public AdFormat getAdFormat() {
        return AdFormat.DISPLAY;
    }

    @Override
    public AdDisplayType getAdDisplayType() {
        return AdDisplayType.DISPLAY;
    }
}
