package app.account

import androidx.datastore.preferences.core.edit
import app.core.ActionBinder
import app.chat.RemoteStore
import app.settings.SettingsRepository.Companion as SettingsKeys
import app.settings.dataStore as settingsDataStore
import app.state.MainTab
import app.state.MessageLevel
import app.state.MinePage
import app.state.SessionUiState
import app.state.WaicUiState
import com.ralmelor.waic.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Block that refreshes the binder's data. */
internal fun ActionBinder.refreshTask(): suspend CoroutineScope.() -> Unit = {
    refresh()
}

/** Block that refreshes the binder's data again. */
internal fun ActionBinder.reloadTask(): suspend CoroutineScope.() -> Unit = {
    refresh()
}

/** Signs out and resets the UI state, keeping the server address and device-level values. */
internal fun ActionBinder.logoutTask(): suspend CoroutineScope.() -> Unit = {
    val baseUrl = context.state.value.session.baseUrl
    RemoteStore(context.getApi(baseUrl), context.http).fetchDefault()
    context.session.credentials.clear()
    context.settings.clearSettings()
    context.runtimeFlags.notificationsBaselineReady = false
    context.runtimeFlags.pendingNotificationTarget = null
    context.runtimeFlags.pendingBiometricSessionRestore = false
    context.stateFlow.update { current ->
        val session = current.session
        // Only the listed session fields, public chat settings, language, notification, display
        // and developer flags carry over; every other field of WaicUiState takes its constructor
        // default, so the signed-in user, projects and loaded data are dropped.
        WaicUiState(
            session = SessionUiState(
                baseUrl = session.baseUrl,
                baseUrlHistory = session.baseUrlHistory,
                loginName = session.loginName,
                loginNameHistory = session.loginNameHistory,
            ),
            minePage = MinePage.Home,
            selectedTab = MainTab.Overview,
            publicEmbedKey = current.publicEmbedKey,
            sourceUrl = current.sourceUrl,
            visitorId = current.visitorId,
            appLanguage = current.appLanguage,
            notificationPushEnabled = current.notificationPushEnabled,
            notificationAiReplyEnabled = current.notificationAiReplyEnabled,
            notificationLeadEnabled = current.notificationLeadEnabled,
            timelineCentered = current.timelineCentered,
            developerModeEnabled = current.developerModeEnabled,
        )
    }
}

/** Stores the trimmed public chat settings and reports success. */
internal fun ActionBinder.savePublicChatConfigTask(): suspend CoroutineScope.() -> Unit = {
    val state = context.state.value
    val settingsStore = context.settings
    val embedKey = state.publicEmbedKey.trim()
    val sourceUrl = state.sourceUrl.trim()
    val visitorId = state.visitorId.trim()
    settingsStore.appContext.settingsDataStore.edit { preferences ->
        preferences[SettingsKeys.publicEmbedKeyKey] = embedKey
        // All three keys are written in one edit block, so the stored embed key, source URL and
        // visitor id change together or not at all.
        preferences[SettingsKeys.sourceUrlKey] = sourceUrl
        // Trimmed values are stored while the UI state keeps the untrimmed text; an all-whitespace
        // field is saved as an empty string.
        preferences[SettingsKeys.visitorIdKey] = visitorId
    }
    context.viewModel.showMessage(
        context.resources().getString(R.string.waic_public_chat_config_saved),
        MessageLevel.Success,
    )
}
