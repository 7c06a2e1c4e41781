/*
 * Builds the blocks of the settings page from one lambda class, and the section field picks what
 * invoke draws. Sections 2 and 3 are titled headers whose bodies are remembered copies of this
 * class: 2 wraps section 4 (account, security and privacy rows), and 3 wraps section 0
 * (notification, general, language and storage rows). Section 1 draws two text fields for the
 * source URL and the visitor id. Every row reads its trailing value from the shared WaicUiState
 * and ResourceProvider and sends taps to MineSettingsCallbacks, so the class keeps no state of its
 * own.
 */
package app.mine

import app.compose.ComposableLambdas
import app.fields.FieldLabelContent
import app.icons.ChatIcons
import app.icons.LanguageIcons
import app.icons.MicIcons
import app.icons.NotificationIcons
import app.icons.PrivacyIcons
import app.icons.SettingsIcons
import app.icons.StorageIcons
import app.layout.LayoutSpecs
import app.layout.SizeModifiers
import app.modifier.ModifierCompanion
import app.resources.ResourceProvider
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.state2.ComposeHelpers
import app.state.WaicUiState
import app.state2.Composer
import app.ui2.AppTextField
import com.ralmelor.waic.android.R

/**
 * Any section value other than 0 to 3 falls to the account and security rows, so the nested copy
 * built with 4 lands there.
 */
class SettingsPageContent(
    @JvmField val settingsContext: ResourceProvider,
    @JvmField val userState: WaicUiState,
    @JvmField val clickActions: MineSettingsCallbacks,
    // Selects which settings block this lambda renders
    @JvmField val section: Int
) : Function3<Any, Composer, Int, Unit> {

    /**
     * Takes the arguments in a different order and fixes section to 1, which gives the block with
     * the two text fields.
     */
    constructor(
        userState: WaicUiState,
        clickActions: MineSettingsCallbacks,
        settingsContext: ResourceProvider
    ) : this(settingsContext, userState, clickActions, 1)

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (section) {
            0 -> {
                // Same gate as every branch: changed = 17 passes 1 and true, changed = 16 passes 0
                // and false, and a declined check skips the whole group.
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    // The trailing value shows the enabled or disabled label, depending on whether
                    // push notifications are on in the state.
                    labeledField(
                        icon = NotificationIcons.filledNotifications,
                        title = settingsContext.stringResolver.resolve(id = R.string.waic_notification_settings),
                        subtitle = settingsContext.stringResolver.resolve(id = R.string.waic_notification_settings_subtitle),
                        value = if (userState.notificationPushEnabled) settingsContext.enabledLabel() else settingsContext.disabledLabel(),
                        onClick = clickActions.onOpenNotificationSettings,
                        composer, 0, 0
                    )
                    // Dividers come only between rows, so the four rows of this block have three
                    // dividers.
                    divider(0, composer)
                    // The trailing value is always the connected string, whatever the state holds.
                    labeledField(
                        icon = SettingsIcons.settings,
                        title = settingsContext.stringResolver.resolve(id = R.string.waic_general_settings),
                        subtitle = settingsContext.stringResolver.resolve(id = R.string.waic_general_settings_subtitle),
                        value = settingsContext.stringResolver.resolve(id = R.string.waic_connected),
                        onClick = clickActions.onOpenGeneralSettings,
                        composer, 0, 0
                    )
                    divider(0, composer)
                    // The trailing label is chosen by the language's position in its enum, not by
                    // a lookup on the language itself.
                    labeledField(
                        icon = LanguageIcons.language,
                        title = settingsContext.stringResolver.resolve(id = R.string.waic_app_language),
                        subtitle = settingsContext.stringResolver.resolve(id = R.string.waic_language_subtitle),
                        // Label chosen by the language's position in the enum
                        value = userState.appLanguage.let { language ->
                            when (language.ordinal) {
                                // Ordinals 1 to 4 map to the second through fifth labels. Ordinal
                                // 0, and any ordinal past 4, falls to the else branch and shows
                                // firstLabel; for example, ordinal 2 gives thirdLabel.
                                1 -> language.secondLabel
                                2 -> language.thirdLabel
                                3 -> language.fourthLabel
                                4 -> language.fifthLabel
                                else -> language.firstLabel
                            }
                        },
                        onClick = clickActions.onOpenLanguageSettings,
                        composer, 0, 0
                    )
                    divider(0, composer)
                    // The cache size in bytes from the state goes through formatFileSize to give
                    // the display string.
                    labeledField(
                        icon = StorageIcons.storage,
                        title = settingsContext.stringResolver.resolve(id = R.string.waic_storage_space),
                        subtitle = settingsContext.stringResolver.resolve(id = R.string.waic_storage_space_subtitle),
                        value = formatFileSize(userState.storageCacheBytes),
                        onClick = clickActions.onOpenStorage,
                        composer, 0, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    // One spacing value is used for both spacers, so each text field has the same
                    // gap above it.
                    val spacing = 10f
                    val modifier = ModifierCompanion
                    // The spacer is built from the bare modifier companion with only a height, so
                    // it takes up vertical space and draws nothing.
                    LayoutSpecs.spacer(SizeModifiers.height(modifier, spacing), composer)
                    // Binds the source URL from the state to its change callback, and the field
                    // fills the full width. Edits go back only through the callback, so the state
                    // holder must update sourceUrl for the text to change.
                    AppTextField(
                        userState.sourceUrl, clickActions.onSourceUrlChange, SizeModifiers.fillMaxWidth(modifier, 1f),
                        false, null,
                        ComposableLambdas.remember(1668295074, FieldLabelContent(settingsContext, 25), composer),
                        null, null, null, null, null, null, true,
                        0, 0, null, null, composer, 1573248, 12582912, 8257464
                    )
                    LayoutSpecs.spacer(SizeModifiers.height(modifier, spacing), composer)
                    // The same field setup as the one above, bound to the visitor id and its own
                    // callback, with a different label block.
                    AppTextField(
                        userState.visitorId, clickActions.onVisitorIdChange, SizeModifiers.fillMaxWidth(modifier, 1f),
                        false, null,
                        ComposableLambdas.remember(1879702283, FieldLabelContent(settingsContext, 26), composer),
                        null, null, null, null, null, null, true,
                        0, 0, null, null, composer, 1573248, 12582912, 8257464
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    // The account-and-security header nests section 4 of this class as its body,
                    // built from the same resources, state and callbacks.
                    sectionTitle(
                        settingsContext.stringResolver.resolve(id = R.string.waic_account_and_security),
                        ComposableLambdas.remember(
                            -1461937461,
                            SettingsPageContent(settingsContext, userState, clickActions, 4),
                            composer
                        ),
                        composer, 48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    // The notifications-and-general header nests section 0 as its body, so its
                    // four rows share this instance's inputs.
                    sectionTitle(
                        settingsContext.stringResolver.resolve(id = R.string.waic_notifications_and_general),
                        ComposableLambdas.remember(
                            319514882,
                            SettingsPageContent(settingsContext, userState, clickActions, 0),
                            composer
                        ),
                        composer, 48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    // The trailing value passes the number of accounts in the session to a count
                    // string, so the text follows the list size.
                    labeledField(
                        icon = ChatIcons.person,
                        title = settingsContext.stringResolver.resolve(id = R.string.waic_account_management),
                        subtitle = settingsContext.stringResolver.resolve(id = R.string.waic_account_management_subtitle),
                        value = settingsContext.stringResolver.resolve(userState.session.accounts.size, id = R.string.waic_account_count),
                        onClick = clickActions.onOpenAccountManagement,
                        composer, 0, 0
                    )
                    divider(0, composer)
                    labeledField(
                        icon = MicIcons.mic,
                        title = settingsContext.stringResolver.resolve(id = R.string.waic_security_settings),
                        subtitle = settingsContext.stringResolver.resolve(id = R.string.waic_security_settings_subtitle),
                        value = when {
                            // The unavailable status is checked first, so a device without
                            // biometric unlock shows it even when the enabled flag is set.
                            !userState.biometricUnlockAvailable -> settingsContext.stringResolver.resolve(id = R.string.waic_biometric_status_unavailable)
                            // Only when biometrics are available does the enabled flag choose
                            // between the enabled and disabled labels.
                            userState.biometricUnlockEnabled -> settingsContext.enabledLabel()
                            else -> settingsContext.disabledLabel()
                        },
                        onClick = clickActions.onOpenSecurity,
                        composer, 0, 0
                    )
                    divider(0, composer)
                    // Like the general settings row, the privacy row always shows the connected
                    // string as its value.
                    labeledField(
                        icon = PrivacyIcons.privacy,
                        title = settingsContext.stringResolver.resolve(id = R.string.waic_privacy_settings),
                        subtitle = settingsContext.stringResolver.resolve(id = R.string.waic_privacy_settings_subtitle),
                        value = settingsContext.stringResolver.resolve(id = R.string.waic_connected),
                        onClick = clickActions.onOpenPrivacy,
                        composer, 0, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    // The rows and section wrappers in the shape this class calls them; members are found before
    // the package's top-level functions of the same name.

    /** A settings row: [icon], [title] over [subtitle], and the trailing [value]. */
    private fun labeledField(icon: ImageVector, title: String, subtitle: String, value: String, onClick: (() -> Unit)?, composer: Composer, changed: Int, defaults: Int) =
        ComposeHelpers.compose(composer, 0) { app.mine.labeledField(icon, title, subtitle, value, onClick) }

    /** A titled settings section whose rows are drawn by [content] in the section's column. */
    private fun sectionTitle(title: String, content: @Composable ColumnScope.() -> Unit, composer: Composer, changed: Int) =
        ComposeHelpers.compose(composer, 0) { SettingsSection(title, content) }

    /** The notifications icon as the property this class reads; the Java class has only its getter. */
    private object NotificationIcons {
        /**
         * Reads the icon through the Java getter on each access, so the member name used in
         * section 0 resolves here.
         */
        val filledNotifications: ImageVector get() = app.icons.NotificationIcons.getFilledNotifications()
    }

    /** Block 1 (the two text fields), with the Java copy of the resource provider. */
    constructor(
        userState: WaicUiState,
        clickActions: MineSettingsCallbacks,
        settingsContext: localization.ResourceProvider
    ) : this(settingsContext.provider, userState, clickActions, 1)
}
