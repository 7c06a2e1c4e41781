/*
 * Fetches the signed-in user's site notifications into the view model's message state. refresh
 * checks the UI state and the polling flag on the calling thread, then does the network work in a
 * coroutine on the view model's scope. Two runtime flags carry state between rounds: one marks a
 * fetch in flight, and the other records that a first successful fetch has happened.
 */
package ui

import app.chat.RemoteStore
import app.chat.compose.BranchingLambda
import app.model.SiteNotificationRecord
import app.state.MessageUiState
import app.state.WorkspaceViewModel
import app.support.updateMessageState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The inbox poll of [viewModel] (started with the view model, run every 30 s by
 * SuspendBlockContinuation's last kind): fetches the site notifications of the signed-in user into
 * the message state. Items not seen before go into the batch that the dashboard posts as system
 * notifications; the first fetch of a session only sets that baseline.
 */
class MessagesController(val viewModel: WorkspaceViewModel) {

    /** Starts one fetch unless no user is signed in, the app is locked or a fetch is still running. */
    fun refresh() {
        val state = viewModel.uiState.value
        val flags = viewModel.runtimeFlags
        if (state.user == null || state.biometricUnlockRequired || flags.notificationPolling) return
        // The flag is set before launching, so a second refresh that arrives before the coroutine
        // starts already sees a fetch in progress.
        flags.notificationPolling = true
        viewModel.scope.launch {
            try {
                // While the service address is being edited it may be no address at all: skip this round.
                val api = runCatching { viewModel.createHttpClient(state.session.baseUrl) }.getOrNull() ?: return@launch
                val store = RemoteStore(api, viewModel.httpHolder)
                store.fetchTotal().onSuccess { notifications ->
                    val baseline = flags.notificationsBaselineReady
                    viewModel.mutableState.update { current ->
                        current.updateMessageState { messages ->
                            val known = messages.notifications.map { it.id }.toSet() + messages.hiddenNotificationIds
                            val batch: List<SiteNotificationRecord> =
                                if (baseline) notifications.filter { !it.read && it.id !in known } else emptyList()
                            BranchingLambda(notifications, 13, batch).invoke(messages) as MessageUiState
                        }
                    }
                    // Set only on success, so a failed first fetch leaves the next fetch still
                    // setting the baseline.
                    flags.notificationsBaselineReady = true
                }
            } finally {
                // Cleared on every exit, including the early return and exceptions, so a later
                // refresh can start.
                flags.notificationPolling = false
            }
        }
    }
}
