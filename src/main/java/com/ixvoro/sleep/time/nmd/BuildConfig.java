package com.ixvoro.sleep.time.nmd;

public final class BuildConfig {

    public static final String packageName = "com.sleep.better.timer.nmd";
    public static final String versionName = "2.0.4";
    public static final String privacyPolicyUrl = "https://privacy.example/home";
    public static final String serviceKey = "YOUR_SERVICE_KEY";
    public static final boolean isDebug = false;
    public static final String channel = "last";
    public static final String buildType = "release";
    public static final int dataVersion = 4;
}
