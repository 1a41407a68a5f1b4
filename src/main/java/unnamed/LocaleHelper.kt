package unnamed

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {

    /**
     * Sets the locale on the context's resources. Returns false when it was already in use.
     */
    @JvmStatic
    fun applyLocale(context: Context, locale: Locale): Boolean {
        val resources = context.resources
        val config = Configuration(resources.configuration)
        if (config.locale == locale) {
            return false
        }
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
        return true
    }
}
