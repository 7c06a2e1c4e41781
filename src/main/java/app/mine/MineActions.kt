package app.mine

import androidx.datastore.preferences.core.edit
import app.account.ActionContext
import app.model.UserUpdateRequest
import app.settings.Language
import app.settings.SettingsRepository
import app.settings.SettingsUpdateContinuation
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

/** Back from a Mine sub page: to its parent page, Home for most. */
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

fun WorkspaceViewModel.enableDeveloperMode() {
    mutableState.update { it.copy(developerModeEnabled = true) }
    showDeveloperModeEnabled()
}

fun WorkspaceViewModel.disableDeveloperMode() {
    mutableState.update { it.copy(developerModeEnabled = false) }
}

fun WorkspaceViewModel.updatePrivacyPersonalizedExperience(enabled: Boolean) {
    mutableState.update { it.copy(privacyPersonalizedExperience = enabled) }
}

fun WorkspaceViewModel.updateNotificationPushEnabled(enabled: Boolean) {
    mutableState.update { it.copy(notificationPushEnabled = enabled) }
}

fun WorkspaceViewModel.updateNotificationLeadEnabled(enabled: Boolean) {
    mutableState.update { it.copy(notificationLeadEnabled = enabled) }
}

fun WorkspaceViewModel.updateNotificationAiReplyEnabled(enabled: Boolean) {
    mutableState.update { it.copy(notificationAiReplyEnabled = enabled) }
}

fun WorkspaceViewModel.updateGeneralExitConfirmationEnabled(enabled: Boolean) {
    mutableState.update { it.copy(generalExitConfirmationEnabled = enabled) }
}

/**
 * Moves [feature] by [offset] places in the quick feature order (negative is up); a move past
 * either end stops there.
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
}

/** Shows the app in [language] from now on and stores the choice. */
fun WorkspaceViewModel.updateAppLanguage(language: Language) {
    mutableState.update { it.copy(appLanguage = language) }
    scope.launch {
        settingsRepository.store.edit { it[SettingsRepository.appLanguageKey] = language.tag }
        showMessage(strings().getString(R.string.waic_language_updated), MessageLevel.Success)
    }
}

/** Measures the app's cache folders into the state. */
fun WorkspaceViewModel.refreshStorageUsage() {
    scope.launch {
        val bytes = withContext(Dispatchers.IO) { actionContext.getCacheDirs().sumOf { dir -> dir.walkBottomUp().filter { it.isFile }.sumOf { it.length() } } }
        mutableState.update { it.copy(storageCacheBytes = bytes) }
    }
}

/** Deletes what the cache folders hold (not the folders), then measures them again. */
fun WorkspaceViewModel.clearAppCache() {
    scope.launch {
        withContext(Dispatchers.IO) { actionContext.getCacheDirs().forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } } }
        refreshStorageUsage()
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

/** Keeps the public chat settings; the visitor id is the one of them that is stored. */
fun WorkspaceViewModel.savePublicChatSettings() {
    val visitorId = uiState.value.visitorId.trim()
    scope.launch {
        if (visitorId.isNotEmpty()) settingsRepository.store.edit(SettingsUpdateContinuation(visitorId, 0))
        showMessage(strings().getString(R.string.waic_public_chat_config_saved), MessageLevel.Success)
    }
}

/** Saves one field of the signed-in user's account info on the backend. */
fun WorkspaceViewModel.updateMineUserInfo(field: AccountInfoField, value: String) {
    val user = uiState.value.user ?: return
    val request = UserUpdateRequest(
        tenantId = user.tenantId,
        loginName = user.loginName,
        displayName = if (field == AccountInfoField.DisplayName) value.trim() else user.displayName,
        email = if (field == AccountInfoField.Email) value.trim() else user.email,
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
