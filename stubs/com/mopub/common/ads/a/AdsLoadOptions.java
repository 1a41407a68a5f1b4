/*
 * Holds the context, slot id and listener for one ad load; Builder collects them and build copies
 * them in.
 */
package com.mopub.common.ads.a;

import android.content.Context;

/**
 * Stand-in for the ad SDK's load request (stubs/): the context, slot and listener of one load.
 */
public final class AdsLoadOptions {

    private final Context context;
    private final String slotId;
    private final AdsListener listener;

    private AdsLoadOptions(Builder builder) {
        context = builder.context;
        slotId = builder.slotId;
        listener = builder.listener;
    }

    public Context getContext() {
        return context;
    }

    public String getSlotId() {
        return slotId;
    }

    public AdsListener getListener() {
        return listener;
    }

    public static final class Builder {
        private Context context;
        private String slotId;
        private AdsListener listener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setListener(AdsListener listener) {
            this.listener = listener;
            return this;
        }

        public AdsLoadOptions build() {
            return new AdsLoadOptions(this);
        }
    }
}
