package app.account

import androidx.datastore.preferences.core.edit
import app.action.ActionBinder
import app.chat.RemoteStore
import app.settings.SettingsKeys
import app.settings.settingsDataStore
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
    RemoteStore(context.createApi(baseUrl), context.authStore).logout()
    context.authStore.session.clear()
    context.settingsStore.clear()
    context.sessionCache.loaded = false
    context.sessionCache.pendingResult = null
    context.sessionCache.restored = false
    context.stateFlow.update { current ->
        val session = current.session
        // Only the listed session fields, chat settings, appearance, notification, sound, display
        // and developer flags carry over; every other field of WaicUiState takes its constructor
        // default, so the signed-in user, projects and loaded data are dropped.
        WaicUiState(
            session = SessionUiState(
                baseUrl = session.baseUrl,
                deviceId = session.deviceId,
                serverHistory = session.serverHistory,
                lastLoginName = session.lastLoginName,
                savedLogins = session.savedLogins,
            ),
            minePage = MinePage.Overview,
            mainTab = MainTab.Home,
            publicChatName = current.publicChatName,
            publicChatGreeting = current.publicChatGreeting,
            publicChatInstructions = current.publicChatInstructions,
            publicChatEnabled = current.publicChatEnabled,
            appearance = current.appearance,
            notificationsEnabled = current.notificationsEnabled,
            soundEnabled = current.soundEnabled,
            displaySettings = current.displaySettings,
            developerMode = current.developerMode,
        )
    }
}

/** Stores the trimmed public chat settings and reports success. */
internal fun ActionBinder.savePublicChatConfigTask(): suspend CoroutineScope.() -> Unit = {
    val state = context.state.value
    val settingsStore = context.settingsStore
    val name = state.publicChatName.trim()
    val greeting = state.publicChatGreeting.trim()
    val instructions = state.publicChatInstructions.trim()
    settingsStore.appContext.settingsDataStore.edit { preferences ->
        preferences[SettingsKeys.publicChatName] = name
        // All three keys are written in one edit block, so the stored name, greeting and
        // instructions change together or not at all.
        preferences[SettingsKeys.publicChatGreeting] = greeting
        // Trimmed values are stored while the UI state keeps the untrimmed text; an all-whitespace
        // field is saved as an empty string.
        preferences[SettingsKeys.publicChatInstructions] = instructions
    }
    context.workspace.postMessage(
        context.resources().string(R.string.waic_public_chat_config_saved),
        MessageLevel.Success,
    )
}
