package com.mopub.common.ads.a;

/**
 * Stand-in for the ad SDK's callbacks (stubs/): every callback does nothing unless overridden.
 */
public class AdsListener {

    public void onAdLoaded(AdsLoadedData data) {
    }

    public void onAdError(ErrorCode code) {
    }

    public void onAdShow() {
    }

    public void onAdShowError(String message) {
    }

    public void onAdClosed() {
    }
}
