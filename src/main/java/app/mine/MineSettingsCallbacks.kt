/*
 * Bundles eighteen callbacks into one value so they travel as a single parameter. Five of them
 * take a String carrying edited text or a chosen history entry, and the rest take no arguments.
 * Because it is a data class, equality compares the lambda references.
 */
package app.mine

data class MineSettingsCallbacks(
    val onOpenAccountManagement: () -> Unit,
    val onOpenSecurity: () -> Unit,
    val onOpenPrivacy: () -> Unit,
    val onOpenNotificationSettings: () -> Unit,
    val onOpenGeneralSettings: () -> Unit,
    val onOpenLanguageSettings: () -> Unit,
    val onOpenStorage: () -> Unit,
    val onDisableDeveloperMode: () -> Unit,
    val onBaseUrlChange: (String) -> Unit,
    val onSaveBaseUrl: () -> Unit,
    val onSelectBaseUrlHistory: (String) -> Unit,
    val onRemoveBaseUrlHistory: (String) -> Unit,
    val onPublicEmbedKeyChange: (String) -> Unit,
    val onSavePublicChatSettings: () -> Unit,
    val onSourceUrlChange: (String) -> Unit,
    val onVisitorIdChange: (String) -> Unit,
    val onOpenHelpAbout: () -> Unit,
    val onLogout: () -> Unit
)
