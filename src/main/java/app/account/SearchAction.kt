/*
 * Each suspend function expects a binder whose primary is an ActionContext from the settings
 * constructor, since config is cast to SettingsRepository and cameraX to the MutableStateFlow of
 * WaicUiState. Each writes through the repository first, trimming URLs. All but saveServiceUrl
 * then fold the change into the state with update, which applies the lambda to the current value.
 */
package app.account

import app.settings.SettingsRepository
import app.state.MessageLevel
import app.state.MinePage
import app.state.WaicUiState
import app.state.WorkspaceViewModel
import app.core.ActionBinder
import app.util.reduceState
import com.ralmelor.waic.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Only stores the trimmed URL; unlike the functions below, it leaves the UI state untouched.
 */
suspend fun saveServiceUrl(component: ActionBinder, url: String) {
    val repo = (component.primary as ActionContext).config as SettingsRepository
    val trimmedUrl = url.trim()
    repo.saveServiceUrl(trimmedUrl)
}

suspend fun removeServiceUrl(component: ActionBinder, url: String) {
    val repo = (component.primary as ActionContext).config as SettingsRepository
    val trimmedUrl = url.trim()
    repo.removeServiceUrl(trimmedUrl)
    // Read only after the removal, so the reducer gets the settings as stored after it.
    val updatedSettings = ((component.primary as ActionContext).config as SettingsRepository).settingsFlow.first()
    ((component.primary as ActionContext).cameraX as MutableStateFlow<WaicUiState>).update { current: WaicUiState ->
        reduceState(current, SavedAccountsUpdate(current, url, updatedSettings, 0))
    }
}

/**
 * Drops a saved login name (the login-name history), then puts the stored history and last login
 * name into the state.
 */
suspend fun removeLoginName(component: ActionBinder, loginName: String) {
    val repo = (component.primary as ActionContext).config as SettingsRepository
    repo.removeLoginName(loginName)
    val updatedSettings = repo.settingsFlow.first()
    ((component.primary as ActionContext).cameraX as MutableStateFlow<WaicUiState>).update { current: WaicUiState ->
        val updated = current.copy(session = StateUpdater(0, current, loginName, updatedSettings).invoke(current.session))
        // Page and selection are read from current but applied on top of updated, so the session
        // change from StateUpdater is kept.
        var page = current.minePage
        val selected = current.selectedSavedLoginName
        // An empty string means no selection. It is used when the removed name was the selected
        // one.
        val remainingSelection = if (selected == loginName) "" else selected
        // Leave the saved-account page when the shown account is the one removed
        if (page == MinePage.SavedAccount && selected == loginName) {
            page = MinePage.AccountManagement
        }
        // For example, removing "ana" while "ana" is selected on MinePage.SavedAccount yields
        // AccountManagement and an empty selection; removing any other name keeps both.
        updated.copy(minePage = page, selectedSavedLoginName = remainingSelection)
    }
}

suspend fun updateBaseUrl(component: ActionBinder, url: String) {
    val repo = (component.primary as ActionContext).config as SettingsRepository
    val trimmedUrl = url.trim()
    repo.updateBaseUrl(trimmedUrl)
    val updatedSettings = ((component.primary as ActionContext).config as SettingsRepository).settingsFlow.first()
    ((component.primary as ActionContext).cameraX as MutableStateFlow<WaicUiState>).update { current: WaicUiState ->
        reduceState(current, SavedAccountsUpdate(current, url, updatedSettings, 1))
    }
}

suspend fun applyServiceUrl(component: ActionBinder, url: String) {
    val repo = (component.primary as ActionContext).config as SettingsRepository
    val trimmedUrl = url.trim()
    // No settings are read back here; ServiceUrlUpdate gets only the URL and the current state.
    repo.applyServiceUrl(trimmedUrl)
    ((component.primary as ActionContext).cameraX as MutableStateFlow<WaicUiState>).update { current: WaicUiState ->
        reduceState(current, ServiceUrlUpdate(url, current))
    }
    // The text is resolved in the state's language after the update above.
    val primary = component.primary as ActionContext
    (primary.statusSink as WorkspaceViewModel).showMessage(
        primary.getAppSettings().strings.getString(emptyArray<Any>(), R.string.waic_service_url_saved),
        MessageLevel.Success
    )
}
