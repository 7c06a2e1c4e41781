package app.resources

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import app.settings.Language
import java.util.Locale

/**
 * The app's strings (R.string ids) in one language. Format arguments come first and the id last,
 * the order every caller uses; a text without placeholders ignores extra arguments.
 */
class ResourceProvider(private val resources: Resources) {

    fun getString(id: Int): String = resources.getString(id)

    fun getString(args: Array<out Any?>, id: Int): String = resources.getString(id, *args)

    companion object {
        /**
         * Strings for [language], whatever the locale of [context]: the context's configuration
         * is copied with the language's locale put first.
         */
        @JvmStatic
        fun forLanguage(context: Context, language: Language): ResourceProvider {
            val locale = Locale.forLanguageTag(language.tag)
            val config = Configuration(context.resources.configuration)
            config.setLocales(LocaleList(locale))
            return ResourceProvider(context.createConfigurationContext(config).resources)
        }
    }
}
