/*
 * Loads label-keyed records while the loading flag is raised. If the state holds no customers, it
 * first fetches that list and stores it. The customer list, either cached or freshly fetched, is
 * then passed with the main records into one state update. The catalog step therefore has to
 * finish before the main fetch is applied. Kind 0 and other kinds differ in fetch method, update
 * codes and fallback error string.
 */
package app.account

import app.core.ActionBinder
import app.dashboard.customer.ListUpdate
import app.workspace.actions.ClassificationDispatcher
import app.chat.compose.BranchingLambda
import app.model.ContentDraftRecord
import app.model.CustomerProfileRecord
import app.support.applyUpdate as applyListUpdate
import app.support.applyUpdate
import kotlin.jvm.internal.Ref
import com.ralmelor.waic.android.R
import kotlinx.coroutines.flow.update

@Suppress("UNCHECKED_CAST")
class StudioLoader(
    private val kind: Int,
    private val holder: ActionBinder,
    private val label: String,
) {
    suspend fun load() {
        val context = holder.context as ActionContext
        val vm = context.viewModel
        val uiState = context.stateFlow
        vm.messages.setLoading(true)
        try {
            val repository = ActionContext.createAdminRepository(context)
            // This is a var so that a successful catalog fetch can replace the empty cached list
            // before it reaches the final update.
            var drafts = context.state.value.businessState.customers
            // Fetch the catalog only when none is cached in the current state.
            if (drafts.isEmpty()) {
                when (kind) {
                    0 -> repository.fetchUnit(label, "")
                    else -> repository.fetchUnit(label, "")
                }.onSuccess { nextDrafts ->
                    drafts = nextDrafts
                    // A failed catalog fetch is ignored here, so drafts stays empty and the main
                    // fetch still runs.
                    uiState.update { state ->
                        when (kind) {
                            0 -> state.applyListUpdate(ListUpdate(5, nextDrafts))
                            else -> state.applyListUpdate(ListUpdate(8, nextDrafts))
                        }
                    }
                }
            }
            val result = when (kind) {
                0 -> repository.fetchToken(label)
                else -> repository.fetchAsset(label)
            }
            // Both branches receive drafts as it stood after the catalog step, not whatever the
            // state flow holds at update time.
            result.onSuccess { accounts ->
                when (kind) {
                    0 -> {
                        val contentDrafts = accounts as List<ContentDraftRecord>
                        // firstAccount is null when the fetch returned no drafts.
                        val firstAccount = contentDrafts.firstOrNull()
                        uiState.update { state ->
                            state.applyUpdate(ClassificationDispatcher(contentDrafts, firstAccount, drafts, 15))
                        }
                    }
                    else -> uiState.update { state ->
                        state.applyUpdate(BranchingLambda(accounts, 9, Ref.ObjectRef<List<CustomerProfileRecord>>().also { it.element = drafts }))
                    }
                }
            }.exceptionOrNull()?.let { throwable ->
                val fallbackId = when (kind) {
                    0 -> R.string.waic_load_content_studio_failed
                    else -> R.string.waic_load_deal_forecasts_failed
                }
                // A null exception message falls back to the kind-specific string resource.
                vm.messages.showError(throwable.message ?: context.resources().strings.getString(emptyArray(), fallbackId))
            }
        } finally {
            // This runs even when a fetch throws, so the loading flag is cleared on every exit
            // path.
            vm.messages.setLoading(false)
        }
    }
}
