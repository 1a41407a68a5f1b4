/*
 * Round-trips each value type through Prefs, and checks how LanguagePrefs stores and reads the
 * language: a code is kept as given, null reads back as "en", and an empty string reads back as
 * the device's current language.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

    @Test
    public void prefsStoreAndReturnEachType() {
        Prefs.saveInt("i", 7);
        Prefs.saveString("s", "23:15");
        Prefs.saveBoolean("b", true);
        // 1L << 40 is beyond int range, so a correct result shows the full long value was stored.
        Prefs.saveLong("l", 1L << 40);
        assertEquals(7, Prefs.loadInt("i", 1));
        assertEquals("23:15", Prefs.loadString("s", "22:00"));
        assertTrue(Prefs.loadBoolean("b", false));
        assertEquals(1L << 40, Prefs.loadLong("l", 0));
    }

    @Test
    public void languageNullIsEnglishAndEmptyIsDeviceLanguage() {
        Context app = RuntimeEnvironment.getApplication();
        LanguagePrefs.setLanguage(app, "pl");
        assertEquals("pl", LanguagePrefs.getLanguage(app));
        // Clearing with null falls back to English, while the empty string below means the device
        // default locale.
        LanguagePrefs.setLanguage(app, null);
        assertEquals("en", LanguagePrefs.getLanguage(app));
        LanguagePrefs.setLanguage(app, "");
        assertEquals(Locale.getDefault().getLanguage(), LanguagePrefs.getLanguage(app));
    }
}
