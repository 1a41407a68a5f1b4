package unnamed;

import android.content.Context;

/**
 * Stand-in for the outside app SDK's entry point (stubs/, not the real SDK): it records the config
 * that start is given and whether initialize has run.
 */
public final class SdkInitializer {

    private static SdkConfig config;
    private static boolean initialized;

    private SdkInitializer() {
    }

    public static void start(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static SdkConfig getConfig() {
        return config;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
