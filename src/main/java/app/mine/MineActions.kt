package app.mine

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.account.ActionContext
import app.account.savePublicChatConfigTask
import app.model.UserUpdateRequest
import app.settings.Language
import app.settings.SettingsRepository
import app.state.BusinessFeature
import app.state.MessageLevel
import app.state.MinePage
import app.state.WorkspaceViewModel
import com.ralmelor.waic.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The actions of the Mine tab's pages (MineScreen), on the workspace view model.
 */

/** Back from a Mine sub page: to the page it was opened from. */
fun WorkspaceViewModel.openPreviousMineSection() = backFromMinePage()

/** Back from account management; the same as any other sub page. */
fun WorkspaceViewModel.openPreviousOrMine() = backFromMinePage()

fun WorkspaceViewModel.openMineAccountManagement() = openMinePage(MinePage.AccountManagement)

fun WorkspaceViewModel.openMineSecurity() = openMinePage(MinePage.SecuritySettings)

fun WorkspaceViewModel.openMinePrivacy() = openMinePage(MinePage.PrivacySettings)

fun WorkspaceViewModel.openMineNotificationSettings() = openMinePage(MinePage.NotificationSettings)

fun WorkspaceViewModel.openMineGeneralSettings() = openMinePage(MinePage.GeneralSettings)

fun WorkspaceViewModel.openMineLanguageSettings() = openMinePage(MinePage.LanguageSettings)

fun WorkspaceViewModel.openMineStorage() = openMinePage(MinePage.Storage)

fun WorkspaceViewModel.openMineHelpAbout() = openMinePage(MinePage.HelpAbout)

/** Tells the user developer mode is already on (a tap on the version row once it is). */
fun WorkspaceViewModel.showDeveloperModeEnabled() {
    val strings = strings()
    showMessage(strings.getString(R.string.waic_developer_mode) + ": " + strings.getString(R.string.waic_enabled), MessageLevel.Success)
}

/** Keeps [value] under [key] in the settings store, which the next start reads back. */
fun <T> WorkspaceViewModel.storeSetting(key: Preferences.Key<T>, value: T) {
    scope.launch { settingsRepository.store.edit { it[key] = value } }
}

fun WorkspaceViewModel.enableDeveloperMode() {
    mutableState.update { it.copy(developerModeEnabled = true) }
    storeSetting(SettingsRepository.developerModeEnabledKey, true)
    showDeveloperModeEnabled()
}

fun WorkspaceViewModel.disableDeveloperMode() {
    mutableState.update { it.copy(developerModeEnabled = false) }
    storeSetting(SettingsRepository.developerModeEnabledKey, false)
}

fun WorkspaceViewModel.updatePrivacyPersonalizedExperience(enabled: Boolean) {
    mutableState.update { it.copy(privacyPersonalizedExperience = enabled) }
    storeSetting(SettingsRepository.privacyPersonalizedExperienceKey, enabled)
}

fun WorkspaceViewModel.updateNotificationPushEnabled(enabled: Boolean) {
    mutableState.update { it.copy(notificationPushEnabled = enabled) }
    storeSetting(SettingsRepository.notificationPushEnabledKey, enabled)
}

fun WorkspaceViewModel.updateNotificationLeadEnabled(enabled: Boolean) {
    mutableState.update { it.copy(notificationLeadEnabled = enabled) }
    storeSetting(SettingsRepository.notificationLeadEnabledKey, enabled)
}

fun WorkspaceViewModel.updateNotificationAiReplyEnabled(enabled: Boolean) {
    mutableState.update { it.copy(notificationAiReplyEnabled = enabled) }
    storeSetting(SettingsRepository.notificationAiReplyEnabledKey, enabled)
}

fun WorkspaceViewModel.updateGeneralExitConfirmationEnabled(enabled: Boolean) {
    mutableState.update { it.copy(generalExitConfirmationEnabled = enabled) }
    storeSetting(SettingsRepository.generalExitConfirmationEnabledKey, enabled)
}

/**
 * Moves [feature] by [offset] places in the quick feature order (negative is up); a move past
 * either end stops there. The new order is stored.
 */
fun WorkspaceViewModel.moveBusinessFeature(feature: BusinessFeature, offset: Int) {
    mutableState.update { state ->
        val features = state.businessState.businessFeatures.toMutableList()
        val from = features.indexOf(feature)
        if (from < 0) return@update state
        features.removeAt(from)
        features.add((from + offset).coerceIn(0, features.size), feature)
        state.copy(businessState = state.businessState.copy(businessFeatures = features))
    }
    storeSetting(SettingsRepository.quickFeatureOrderKey, uiState.value.businessState.businessFeatures.joinToString(",") { it.name })
}

/** Shows the app in [language] from now on and stores the choice. */
fun WorkspaceViewModel.updateAppLanguage(language: Language) {
    mutableState.update { it.copy(appLanguage = language) }
    scope.launch {
        settingsRepository.store.edit { it[SettingsRepository.appLanguageKey] = language.tag }
        showMessage(strings().getString(R.string.waic_language_updated), MessageLevel.Success)
    }
}

/** Measures the app's cache folders into the state ([CacheSizeTask], mode 1). */
fun WorkspaceViewModel.refreshStorageUsage() {
    scope.launch {
        val bytes = withContext(Dispatchers.IO, app.account.CacheSizeTask(app.account.AccountBinder(actionContext), null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Long)
        mutableState.update { it.copy(storageCacheBytes = bytes) }
    }
}

/** Deletes what the cache folders hold (not the folders), then measures what is left ([CacheSizeTask], mode 0). */
fun WorkspaceViewModel.clearAppCache() {
    scope.launch {
        val bytes = withContext(Dispatchers.IO, app.account.CacheSizeTask(app.account.AccountBinder(actionContext), null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Long)
        mutableState.update { it.copy(storageCacheBytes = bytes) }
    }
}

fun WorkspaceViewModel.updatePublicEmbedKey(value: String) {
    mutableState.update { it.copy(publicEmbedKey = value) }
}

fun WorkspaceViewModel.updateSourceUrl(value: String) {
    mutableState.update { it.copy(sourceUrl = value) }
}

fun WorkspaceViewModel.updateVisitorId(value: String) {
    mutableState.update { it.copy(visitorId = value) }
}

/** Stores the public chat settings (embed key, source URL and visitor id together). */
fun WorkspaceViewModel.savePublicChatSettings() {
    scope.launch(block = accountActions.savePublicChatConfigTask())
}

/** Saves the signed-in user's display name and email on the backend. */
fun WorkspaceViewModel.updateMineUserInfo(displayName: String, email: String) {
    val user = uiState.value.user ?: return
    val request = UserUpdateRequest(
        tenantId = user.tenantId,
        loginName = user.loginName,
        displayName = displayName.trim(),
        email = email.trim(),
        roleCode = user.roleCode,
        status = user.status,
    )
    scope.launch {
        ActionContext.createAdminRepository(actionContext).fetchCatalog(user.recordId, request)
            .onSuccess { saved ->
                mutableState.update { it.copy(user = saved) }
                showMessage(strings().getString(R.string.waic_account_info_updated), MessageLevel.Success)
            }
            .onFailure { showMessage(it.message ?: strings().getString(R.string.waic_update_account_info_failed), MessageLevel.Error) }
    }
}

/**
 * Saves the current project's enterprise settings on the backend: display name, industry, official
 * domain, allowed embed domains, assistant name, widget theme code and JSON, monthly API limit.
 */
fun WorkspaceViewModel.updateCurrentProject(
    displayName: String,
    industry: String,
    officialDomain: String,
    allowedEmbedDomains: String,
    assistantName: String,
    widgetThemeCode: String,
    widgetThemeJson: String,
    monthlyApiLimit: Int,
) {
    EnterpriseSaveReference(
        8, 0, WorkspaceViewModel::class.java, this, "saveProjectSettings",
        "saveProjectSettings(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;I)V",
    ).invoke(displayName, industry, officialDomain, allowedEmbedDomains, assistantName, widgetThemeCode, widgetThemeJson, monthlyApiLimit)
}
