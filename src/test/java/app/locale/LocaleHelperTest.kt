/*
 * Checks LocaleHelper against the waic_locale shared preferences. A saved app_language code makes
 * wrapWithLocale return a context whose first configured locale is that language. With nothing
 * saved, loadAppLanguage maps the system default, here zh-HK to Traditional Chinese, and writes
 * that code back. The default locale is restored after each test.
 */
package app.locale

import android.content.Context
import app.settings.Language
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/** LocaleHelper wraps a context in the app's chosen language. */
@RunWith(RobolectricTestRunner::class)
class LocaleHelperTest {
    private val app = RuntimeEnvironment.getApplication()
    private val systemDefault = Locale.getDefault()

    // wrapWithLocale changes the process default locale.
    @After
    fun restoreDefaultLocale() {
        Locale.setDefault(systemDefault)
    }

    @Test
    fun wrappedContextUsesTheSavedLanguage() {
        app.getSharedPreferences("waic_locale", Context.MODE_PRIVATE).edit()
            .putString("app_language", Language.Japanese.code).commit()

        val wrapped = LocaleHelper.wrapWithLocale(app)

        assertEquals(Locale.forLanguageTag("ja"), wrapped.resources.configuration.locales[0])
    }

    @Test
    fun firstRunTakesTheSystemLanguageAndKeepsIt() {
        Locale.setDefault(Locale.forLanguageTag("zh-HK"))

        assertEquals(Language.TraditionalChinese, LocaleHelper.loadAppLanguage(app))
        val saved = app.getSharedPreferences("waic_locale", Context.MODE_PRIVATE).getString("app_language", null)
        assertEquals(Language.TraditionalChinese.code, saved)
    }
}
