package com.mopub.common.ads.a;

import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for a loaded ad (stubs/): native and banner ads show as a labelled placeholder view;
 * the interstitial reports shown and then closed.
 */
public final class AdsLoadedData {

    private final AdsLoadOptions options;

    AdsLoadedData(AdsLoadOptions options) {
        this.options = options;
    }

    public String getAdType() {
        return options.getSlotId();
    }

    public void showNative(ViewGroup container) {
        place(container, "Ad · native");
    }

    public void showBanner(ViewGroup container) {
        place(container, "Ad · banner");
    }

    public void showInterstitial() {
        options.getListener().onAdShow();
        options.getListener().onAdClosed();
    }

    private void place(ViewGroup container, String label) {
        TextView view = new TextView(container.getContext());
        view.setText(label);
        container.removeAllViews();
        container.addView(view);
        options.getListener().onAdShow();
    }
}
