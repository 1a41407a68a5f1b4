package com.ixvoro.sleep.time.nmd.setting;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.sleep.better.timer.nmd.R;

import unnamed.LanguagePrefs;
import unnamed.LocaleUtils;

/**
 * Edits, in the default shared preferences that Prefs reads, every setting the app reads.
 */
public class SettingActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LocaleUtils.setLocale(this, LanguagePrefs.getLanguage(this));
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
