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

    /** This provider itself, under the names callers reach it by (strings.resolver, strings.provider). */
    val resolver: ResourceProvider get() = this

    val provider: ResourceProvider get() = this

    val strings: ResourceProvider get() = this

    val source: ResourceProvider get() = this

    /** [getString] under the name some callers use (strings.resolver.format(args, id)). */
    fun format(args: Array<out Any?>, id: Int): String = getString(args, id)

    val stringResolver: ResourceProvider get() = this

    /** [getString] under the short name some callers use (resources.string(id)). */
    fun string(id: Int): String = getString(id)

    /** The name shown for a customer that has none. */
    fun defaultCustomerName(): String = getString(com.ralmelor.waic.android.R.string.waic_unnamed_customer)

    /** The state of something switched on, such as a running radar. */
    fun enabledLabel(): String = getString(com.ralmelor.waic.android.R.string.waic_enabled)

    /** The state of something switched off for now, such as a paused radar. */
    fun pausedLabel(): String = getString(com.ralmelor.waic.android.R.string.waic_paused)

    /** The label of save buttons. */
    fun saveLabel(): String = getString(com.ralmelor.waic.android.R.string.waic_save)

    /** The label of cancel buttons. */
    fun cancelLabel(): String = getString(com.ralmelor.waic.android.R.string.waic_cancel)

    /** The text shown for a value that isn't known. */
    fun unknownText(): String = getString(com.ralmelor.waic.android.R.string.waic_unknown)

    /** The project-settings subtitle when no project or assistant is set: the edit prompt. */
    fun defaultProjectSettingsText(): String = getString(com.ralmelor.waic.android.R.string.waic_edit_project_settings)

    /** The label of a customer's or lead's phone field. */
    fun phoneLabel(): String = getString(com.ralmelor.waic.android.R.string.waic_phone_number)

    /** The label of a customer's WeChat field. */
    fun wechatLabel(): String = getString(com.ralmelor.waic.android.R.string.waic_wechat)

    /** The label of a customer's or lead's email field. */
    fun emailLabel(): String = getString(com.ralmelor.waic.android.R.string.waic_email)

    /** [getString] under the name some callers use (strings.resolver.get(args, id)). */
    fun get(args: Array<out Any?>, id: Int): String = getString(args, id)

    /** The warning shown when an action needs a project and none is selected. */
    fun noProjectMessage(): String = getString(com.ralmelor.waic.android.R.string.waic_no_project_selected)

    /** The formatter some callers reach the strings through (strings.formatter.g(args, id)): this provider. */
    val formatter: ResourceProvider get() = this

    /** [getString] under the name the formatter's callers use (formatter.g(args, id)). */
    fun g(args: Array<out Any?>, id: Int): String = getString(args, id)

    /** The label of an opportunity radar's sources. */
    fun sourcesLabel(): String = getString(com.ralmelor.waic.android.R.string.waic_info_source)

    /** The mark of a pinned list entry, shown before its state (pinned reports and cards). */
    fun highlightLabel(): String = getString(com.ralmelor.waic.android.R.string.waic_pin)

    /** [highlightLabel] under the name the sentiment report cards use. */
    fun pinnedLabel(): String = highlightLabel()

    /** The title of the smart assistant screen while no clawbot credential is logged in. */
    fun clawbotLoginNeeded(): String = getString(com.ralmelor.waic.android.R.string.waic_request_clawbot_credential)

    /** The smart assistant screen's line when the credential has nothing else to say. */
    fun clawbotLoginSubtitle(): String = getString(com.ralmelor.waic.android.R.string.waic_complete_clawbot_then_bind_channel)

    /** The button that starts the clawbot login (it fetches the QR code). */
    fun clawbotStartLogin(): String = getString(com.ralmelor.waic.android.R.string.waic_get_qr_code)

    /** The title of a location card whose place has no name. */
    fun fallbackName(): String = getString(com.ralmelor.waic.android.R.string.waic_custom_customer_location)

    /** The header title when the screen gives none: the app's name. */
    fun defaultTitle(): String = getString(com.ralmelor.waic.android.R.string.app_name)
}
