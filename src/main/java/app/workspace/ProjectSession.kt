package app.workspace

import app.account.WaicRuntimeFlags
import app.chat.RemoteStore
import app.core.ActionBinder
import app.navigation.NavigationTarget
import app.state.WorkspaceViewModel
import app.support.updateMessageState
import app.support.updateRecordsState
import kotlinx.coroutines.flow.update

/**
 * The project part of a session: loads the selected project's data into the state of [viewModel]
 * once the project list is in, and runs a navigation that waited for it.
 */
class ProjectSession(val viewModel: WorkspaceViewModel) {

    /** The runtime flags of the session; they hold the id of the project to prefer. */
    val preferences: WaicRuntimeFlags
        get() = viewModel.actionContext.runtimeFlags

    /**
     * Loads the stats, prompt, knowledge items, chat sessions, leads, customers and inbox of the
     * project [projectId], one call after the other. Each part is put into the state as it arrives;
     * a part that fails to load keeps what the state had.
     */
    suspend fun loadProjectDetails(repository: RemoteStore, projectId: String) {
        repository.fetchSummary(projectId).onSuccess { stats -> viewModel.mutableState.update { it.copy(stats = stats) } }
        repository.fetchTitle(projectId).onSuccess { prompt -> viewModel.mutableState.update { it.copy(prompt = prompt) } }
        repository.fetchVersion(projectId).onSuccess { items -> viewModel.mutableState.update { it.copy(kbItems = items) } }
        repository.fetchHint(projectId).onSuccess { sessions -> viewModel.mutableState.update { it.copy(sessions = sessions) } }
        repository.fetchCode(projectId).onSuccess { leads ->
            viewModel.mutableState.update { state -> state.updateRecordsState { it.copy(leads = leads) } }
        }
        repository.fetchUnit(projectId, "").onSuccess { customers ->
            viewModel.mutableState.update { state -> state.updateRecordsState { it.copy(customers = customers) } }
        }
        repository.fetchTotal().onSuccess { notifications ->
            viewModel.mutableState.update { state -> state.updateMessageState { it.copy(notifications = notifications) } }
        }
    }

    /** Opens the lead a notification pointed at before the projects were loaded. */
    suspend fun onPendingNavigation(target: NavigationTarget) {
        ActionBinder(viewModel).navigateToLead(target)
    }
}
