/*
 * One load pass for the sentiment feature: it shows loading, builds an admin repository from the
 * binder's context, fills the customer list if it is empty, fetches the opinions into business
 * state, and always clears loading.
 */
package app.account

import app.core.ActionBinder
import app.support.updateBusinessState
import com.ralmelor.waic.android.R
import kotlinx.coroutines.flow.update

/**
 * Loads what the customer sentiment feature shows for the project [projectId]: the customers to
 * pick from (only when none are held yet) and the project's customer opinions.
 */
class CustomerOpinionLoader(
    private val holder: ActionBinder,
    private val projectId: String,
) {
    suspend fun load() {
        // Every state read and write goes through the binder's shared context.
        val context = holder.context
        val vm = context.viewModel
        val uiState = context.stateFlow
        // Loading is switched off in finally, so it is cleared even when a load throws or the
        // coroutine is cancelled.
        vm.messages.setLoading(true)
        try {
            val repository = ActionContext.createAdminRepository(context)
            // The customers are searched with an empty query only when none are held; a failed
            // search is dropped without a message and does not stop the opinions' load.
            if (context.state.value.businessState.customers.isEmpty()) {
                // With Kotlin's Result, onSuccess runs only on success, so a failed search leaves
                // the customer list empty.
                repository.fetchUnit(projectId, "").onSuccess { customers ->
                    uiState.update { state -> state.updateBusinessState { it.copy(customers = customers) } }
                }
            }
            // A failure shows its own message, or the stored fallback text when that message is
            // null.
            repository.fetchNote(projectId)
                .onSuccess { opinions ->
                    uiState.update { state -> state.updateBusinessState { it.copy(customerOpinions = opinions) } }
                }
                .onFailure { error ->
                    vm.messages.showError(error.message ?: context.resources().getString(R.string.waic_load_customer_opinions_failed))
                }
        } finally {
            vm.messages.setLoading(false)
        }
    }
}
