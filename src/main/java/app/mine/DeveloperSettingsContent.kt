/*
 * Draws the developer and integration settings as a composable lambda whose output depends on
 * kind. Kind 0 resolves the section title and hands SettingsSection a remembered copy of this
 * class built with kind 1, so the same fields flow into the rows. Any other kind draws a developer
 * mode toggle, a service URL editor and a public chat editor, separated by dividers. Both editors
 * read one shared modeState value, so at most one of them counts as expanded at a time. Click
 * handlers are kept in composer slots and rebuilt only when their inputs change or the slot holds
 * l2.k_2.a.
 */
package app.mine

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.state2.ComposeHelpers
import actions.StateTransform
import app.mine.ServiceUrlEditor as ScreenContentLambda2
import app.icons.AccountProvider
import app.icons.ConfigProvider
import app.state.WaicUiState
import com.ralmelor.waic.android.R
import handlers.StateAction
import localization.ResourceProvider
import w2.i_2 as RememberedLambda

class DeveloperSettingsContent(
    val strings: ResourceProvider,
    val settingsState: MineSettingsCallbacks,
    val serviceConfig: WaicUiState,
    val modeState: l2.v0_2,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Picks the content by kind, which is fixed at construction: 0 for the section wrapper and
     * anything else for the rows. The casts of composer and changed throw if the caller passes
     * other types.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        val composer = composer as l2.f0_2
        changed as Int
        when (kind) {
            0 -> {
                // composer.P gets bit 0 of changed and whether bits 0x11 differ from 16. For
                // example, changed 16 gives false, while 17 or 0 give true. When P returns false,
                // only S is called and nothing is drawn.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The section body is the same class with kind 1, wrapped through the private
                    // w2.i_2.d under a fixed key. The 48 passed as changed is not used, because
                    // sectionTitle always passes 0 to ComposeHelpers.compose.
                    sectionTitle(
                        strings.resolver.resolve(emptyArray(), R.string.waic_developer_and_integration),
                        w2.i_2.d(454196006, DeveloperSettingsContent(strings, settingsState, serviceConfig, modeState, 1), composer),
                        composer,
                        48,
                    )
                } else {
                    composer.S()
                }
                return Unit
            }

            else -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val modeIcon = ConfigProvider.icon()
                    val modeTitle = strings.resolver.resolve(emptyArray(), R.string.waic_developer_mode)
                    val modeSubtitle = strings.resolver.resolve(emptyArray(), R.string.waic_developer_mode_subtitle)
                    // The toggle handler is rebuilt when composer.f(settingsState) returns true or
                    // when the slot read by M holds l2.k_2.a. It is stored back with h0 so later
                    // passes reuse it.
                    val settingsChanged = composer.f(settingsState)
                    var onModeToggle = composer.M()
                    if (settingsChanged || onModeToggle === l2.k_2.a) {
                        onModeToggle = StateTransform(14, settingsState)
                        composer.h0(onModeToggle)
                    }
                    featureToggleRow(modeIcon, modeTitle, modeSubtitle, true, onModeToggle as (Boolean) -> Unit, composer, 3072)
                    divider(0, composer)
                    val serviceIcon = ConfigProvider.icon()
                    val serviceTitle = strings.resolver.resolve(emptyArray(), R.string.waic_service_settings)
                    val serviceSubtitle = strings.resolver.resolve(emptyArray(), R.string.waic_service_settings_subtitle)
                    val serviceUrl = serviceConfig.session.serviceUrl
                    // isBlank also covers whitespace-only URLs, so a URL of two spaces shows the
                    // unset text, while any other value is shown as typed.
                    val serviceSummary = if (serviceUrl.isBlank()) strings.resolver.resolve(emptyArray(), R.string.waic_unset) else serviceUrl
                    val serviceValue = serviceConfig.session.serviceUrl
                    val onServiceUrlChange = settingsState.onBaseUrlChange
                    val serviceLabel = strings.resolver.resolve(emptyArray(), R.string.waic_service_url)
                    val serviceAction = strings.resolver.resolve(emptyArray(), R.string.waic_save_service_url)
                    val onSaveServiceUrl = settingsState.onSaveBaseUrl
                    // The shared modeState value is compared with "service" here and with
                    // "public-chat" below. A null or any other value leaves both editors
                    // collapsed, and no single value can open both.
                    val serviceExpanded = (modeState.value as String?) == "service"
                    var onServiceToggle = composer.M()
                    // Unlike the mode toggle, this handler is checked only for the l2.k_2.a slot
                    // value. Once stored, the same StateAction over modeState is reused on every
                    // later pass, even if modeState changes.
                    if (onServiceToggle === l2.k_2.a) {
                        onServiceToggle = StateAction(modeState, 25)
                        composer.h0(onServiceToggle)
                    }
                    // The expanded editor body is ServiceUrlEditor, imported as
                    // ScreenContentLambda2 and built with the config, 10 and the callbacks. It is
                    // wrapped under its own key.
                    val serviceContent = w2.i_2.d(709265811, ScreenContentLambda2(serviceConfig, 10, settingsState), composer)

                    editableField(
                        serviceIcon,
                        serviceTitle,
                        serviceSubtitle,
                        serviceSummary,
                        serviceValue,
                        onServiceUrlChange,
                        serviceLabel,
                        serviceAction,
                        onSaveServiceUrl,
                        serviceExpanded,
                        onServiceToggle as () -> Unit,
                        serviceContent,
                        composer,
                        0,
                    )

                    divider(0, composer)

                    val chatIcon = AccountProvider.icon()
                    val chatTitle = strings.resolver.resolve(emptyArray(), R.string.waic_public_chat_settings)
                    val chatSubtitle = strings.resolver.resolve(emptyArray(), R.string.waic_public_embed_key)
                    // The chat summary never shows the key itself: a blank key reads as unset and
                    // any other key only as configured.
                    val chatSummary = if (serviceConfig.publicEmbedKey.isBlank()) {
                        strings.resolver.resolve(emptyArray(), R.string.waic_unset)
                    } else {
                        strings.resolver.resolve(emptyArray(), R.string.waic_configured)
                    }

                    val embedKey = serviceConfig.publicEmbedKey
                    val onEmbedKeyChange = settingsState.onPublicEmbedKeyChange
                    val embedKeyLabel = strings.resolver.resolve(emptyArray(), R.string.waic_public_embed_key)

                    val chatAction = strings.resolver.resolve(emptyArray(), R.string.waic_save_chat_config)
                    val onSaveChat = settingsState.onSavePublicChatSettings
                    val chatExpanded = (modeState.value as String?) == "public-chat"

                    var onChatToggle = composer.M()
                    if (onChatToggle === l2.k_2.a) {
                        onChatToggle = StateAction(modeState, 26)
                        composer.h0(onChatToggle)
                    }

                    // The chat editor body is SettingsPageContent over the config, callbacks and
                    // strings, wrapped under its own key. Unlike the service editor body, it also
                    // receives the strings.
                    val chatContent = w2.i_2.d(1746579452, SettingsPageContent(serviceConfig, settingsState, strings), composer)

                    editableField(
                        chatIcon,
                        chatTitle,
                        chatSubtitle,
                        chatSummary,
                        embedKey,
                        onEmbedKeyChange,
                        embedKeyLabel,
                        chatAction,
                        onSaveChat,
                        chatExpanded,
                        onChatToggle as () -> Unit,
                        chatContent,
                        composer,
                        0,
                    )
                } else {
                    composer.S()
                }
                return Unit
            }
        }
    }

    /** A titled settings section whose rows are drawn by [content] in the section's column. */
    private fun sectionTitle(title: String, content: @Composable ColumnScope.() -> Unit, composer: Composer, changed: Int) =
        ComposeHelpers.compose(composer, 0) { SettingsSection(title, content) }

    /**
     * w2.i_2.d typed as the column content this section's rows and editors take, so the remembered
     * lambdas kept in locals need no type argument.
     */
    private object w2 {
        object i_2 {
            fun d(key: Int, block: Any, composer: Composer): @Composable ColumnScope.() -> Unit = RememberedLambda.d(key, block, composer)
        }
    }
}
