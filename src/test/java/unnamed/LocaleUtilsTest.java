/*
 * Checks under Robolectric that LocaleUtils.setLocale turns the codes it is given, including
 * resource-style ones such as "zh_rCN" and the legacy "in", into the app configuration's locale so
 * that string resources switch with it. It also checks that LocaleHelper.applyLocale reports true
 * only when the locale actually changes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sleep.better.timer.nmd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LocaleUtilsTest {

    @Test
    public void drawerCodesAndDeviceLanguagesMapToTheirLocales() {
        Context context = RuntimeEnvironment.getApplication();

        LocaleUtils.setLocale(context, "zh_rCN");
        assertEquals(Locale.SIMPLIFIED_CHINESE, context.getResources().getConfiguration().locale);
        // Keeps the simplified Chinese text so it can be compared with the traditional one and
        // show that each locale loads its own resources.
        String simplified = context.getString(R.string.settings);
        LocaleUtils.setLocale(context, "zh_rTW");
        assertEquals(Locale.TRADITIONAL_CHINESE, context.getResources().getConfiguration().locale);
        assertFalse(simplified.equals(context.getString(R.string.settings)));

        // "in" selects Indonesian resources, checked by their translated settings label.
        LocaleUtils.setLocale(context, "in");
        assertEquals("Setelan", context.getString(R.string.settings));
        LocaleUtils.setLocale(context, "pl");
        assertEquals(new Locale("pl"), context.getResources().getConfiguration().locale);
        assertEquals("Ustawienia", context.getString(R.string.settings));
    }

    @Test
    public void applyLocaleReportsWhetherItChanged() {
        Context context = RuntimeEnvironment.getApplication();
        // The first call switches to French and returns true; repeating it finds French already
        // set and returns false.
        assertTrue(LocaleHelper.applyLocale(context, Locale.FRENCH));
        assertFalse(LocaleHelper.applyLocale(context, Locale.FRENCH));
    }
}
