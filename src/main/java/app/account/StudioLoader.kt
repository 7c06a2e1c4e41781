package app.account

import app.binding.ActionBinder
import app.dashboard.customer.ListUpdate
import app.workspace.actions.ClassificationDispatcher
import app.chat.compose.BranchingLambda
import app.support.applyListUpdate
import app.support.applyUpdate
import com.ralmelor.waic.android.R
import kotlinx.coroutines.flow.update

class StudioLoader(
    private val kind: Int,
    private val holder: ActionBinder,
    private val label: String,
) {
    suspend fun load() {
        val context = holder.context as ActionContext
        val vm = context.workspace
        val uiState = context.mutableUiState
        // Loading is switched off in finally, so it is cleared even when a load throws or the
        // coroutine is cancelled.
        vm.setLoading(true)
        try {
            val repository = ActionContext.repositoryOf(context)
            var drafts = context.uiState.value.catalog.entries
            // Fetch the catalog only when none is cached in the current state.
            if (drafts.isEmpty()) {
                // Both kinds request the same catalog, but each writes it to a different list slot
                // below.
                when (kind) {
                    0 -> repository.loadCatalog(label, "")
                    else -> repository.loadCatalog(label, "")
                }.onSuccess { nextDrafts ->
                    drafts = nextDrafts
                    uiState.update { state ->
                        when (kind) {
                            0 -> state.applyListUpdate(ListUpdate(5, nextDrafts))
                            else -> state.applyListUpdate(ListUpdate(8, nextDrafts))
                        }
                    }
                }
            }
            // Runs whether or not the catalog fetch succeeded; a catalog failure shows no error.
            val result = when (kind) {
                0 -> repository.loadContentStudio(label)
                else -> repository.loadDealForecasts(label)
            }
            result.onSuccess { accounts ->
                when (kind) {
                    0 -> {
                        // Null when the list is empty; it is passed on as the initial account.
                        val firstAccount = accounts.firstOrNull()
                        uiState.update { state ->
                            state.applyUpdate(ClassificationDispatcher(accounts, firstAccount, drafts, 15))
                        }
                    }
                    else -> uiState.update { state -> state.applyUpdate(BranchingLambda(accounts, 9, drafts)) }
                }
            }.exceptionOrNull()?.let { throwable ->
                val fallbackId = when (kind) {
                    0 -> R.string.waic_load_content_studio_failed
                    else -> R.string.waic_load_deal_forecasts_failed
                }
                vm.showError(throwable.message ?: context.resources().strings.getString(emptyArray(), fallbackId))
            }
        } finally {
            vm.setLoading(false)
        }
    }
}
