package unnamed;

import android.content.Context;

import java.util.Locale;

/**
 * Turns the language codes stored by LanguagePrefs (the drawer's codes or a plain device
 * language) into a Locale and applies it to a context.
 */
public class LocaleUtils {

    public static void setLocale(Context context, String language) {
        LocaleHelper.applyLocale(context, toLocale(language));
    }

    static Locale toLocale(String language) {
        switch (language) {
            case "es":
                return LocaleConstants.SPANISH;
            case "pt":
                return LocaleConstants.PORTUGUESE;
            case "ru":
                return LocaleConstants.RUSSIAN;
            case "in":
                return LocaleConstants.INDONESIAN;
            case "hi":
                return LocaleConstants.HINDI;
            case "zh_rCN":
                return Locale.SIMPLIFIED_CHINESE;
            case "zh_rTW":
                return Locale.TRADITIONAL_CHINESE;
            default:
                return new Locale(language);
        }
    }
}
