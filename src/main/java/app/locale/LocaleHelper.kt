/*
 * Picks the app's display language from private preferences or, on first use, from the device
 * default locale, saving that guess for later calls. wrapWithLocale uses loadAppLanguage to build
 * a context whose resources follow that language; createImageReader is a separate CameraX factory.
 */
package app.locale

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.LocaleList
import androidx.camera.core.ImageReaderProxys
import androidx.camera.core.impl.ImageReaderProxy
import app.settings.Language
import java.util.Locale

object LocaleHelper {

    @JvmStatic
    fun createImageReader(width: Int, height: Int, format: Int, maxImages: Int): ImageReaderProxy {
        // CameraX's public factory wraps ImageReader.newInstance in its image reader proxy.
        return ImageReaderProxys.createIsolatedReader(width, height, format, maxImages)
    }

    /**
     * A missing or blank saved value falls through to detection; for example zh-HK gives
     * TraditionalChinese, while zh-CN or any unlisted language gives Chinese.
     */
    @JvmStatic
    fun loadAppLanguage(context: Context): Language {
        val sp = context.getSharedPreferences("waic_locale", Context.MODE_PRIVATE)
        val saved = sp.getString("app_language", null)
        if (!saved.isNullOrBlank()) {
            return Language.fromStorage(saved)
        }

        val locale = Locale.getDefault()
        val detected: Language = when (locale.language.lowercase(Locale.ROOT)) {
            "zh" -> when (locale.country.uppercase(Locale.ROOT)) {
                "TW", "HK", "MO" -> Language.TraditionalChinese
                else -> Language.Chinese
            }
            "en" -> Language.English
            "ja" -> Language.Japanese
            "ko" -> Language.Korean
            else -> Language.Chinese
        }
        // Saving the detected code means later calls skip detection even if the device locale
        // changes.
        sp.edit().putString("app_language", detected.code).apply()
        return detected
    }

    /** Returns a ContextWrapper using the saved or detected app language, which also becomes the default locale. */
    @JvmStatic
    fun wrapWithLocale(original: Context): ContextWrapper {
        val lang = loadAppLanguage(original)
        val config = Configuration(original.resources.configuration)
        val locale = Locale.forLanguageTag(lang.tag)
        // This changes Locale.getDefault for the whole process, not only the returned context.
        Locale.setDefault(locale)
        config.setLocale(locale)
        config.setLocales(LocaleList(locale))
        return ContextWrapper(original.createConfigurationContext(config))
    }
}
