/*
 * Robolectric test that starting MainActivity brings up App as the application behind both static
 * getters. It checks that the SDK was initialized with the app name and MainActivity, and that
 * Prefs writes reach the default shared preferences.
 */
package com.ixvoro.sleep.time.nmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.sleep.better.timer.nmd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Prefs;
import unnamed.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsSdkAndOpensMainActivity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        App app = (App) activity.getApplication();
        assertSame(app, RuntimeEnvironment.getApplication());
        assertSame(app, App.getInstance());
        assertSame(app, App.getContext());
        assertEquals(app.getString(R.string.app_name), SdkInitializer.getConfig().getAppName());
        assertSame(MainActivity.class, SdkInitializer.getConfig().getMainActivity());
        assertTrue(SdkInitializer.isInitialized());

        // Prefs has to write to the default shared preferences, because SettingActivity edits that
        // store and MainActivity reads it back through Prefs.
        Prefs.saveString("pref_bedtime", "23:15");
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals("23:15", defaults.getString("pref_bedtime", null));
    }
}
