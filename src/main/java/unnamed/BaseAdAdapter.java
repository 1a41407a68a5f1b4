/*
 * Abstract ad adapter that keeps the context, placement and config given at construction; each
 * subclass reports its own format and display type.
 */
package unnamed;

import android.content.Context;

public abstract class BaseAdAdapter {

    protected final Context context;
    protected final String placement;
    protected final AdConfig adConfig;

    public BaseAdAdapter(Context context, String placement, AdConfig adConfig) {
        this.context = context;
        this.placement = placement;
        this.adConfig = adConfig;
    }

    public abstract AdFormat getAdFormat();

    public abstract AdDisplayType getAdDisplayType();
}
