package com.ixvoro.sleep.time.nmd;

import android.content.Context;

import unnamed.SdkApplication;

/**
 * The manifest's Application. Prefs and BedtimeNotifications reach the app through the static
 * getters, which serve once onCreate has run.
 */
public class App extends SdkApplication {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }
}
