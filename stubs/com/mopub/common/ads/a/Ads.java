package com.mopub.common.ads.a;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK (stubs/, no ad network): every load succeeds with a local placeholder
 * ad, reported to the listener on the main thread.
 */
public final class Ads {

    private static final Ads INSTANCE = new Ads();

    private Ads() {
    }

    public static Ads getInstance() {
        return INSTANCE;
    }

    public void load(final AdsLoadOptions options) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                options.getListener().onAdLoaded(new AdsLoadedData(options));
            }
        });
    }
}
