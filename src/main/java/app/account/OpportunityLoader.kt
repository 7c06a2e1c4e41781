/*
 * Loads a label-keyed result while the shared loading flag is raised, then merges it into the UI
 * state flow. For kind 0 the result is treated as a list of radar records, and a radar to select
 * is chosen from it. That radar is opened through a new ActionBinder, or a state operation is
 * applied when no id is available. Any other kind applies a plain list update. A failed fetch
 * shows its message or a kind-specific fallback string.
 */
package app.account

import app.core.ActionBinder
import app.dashboard.customer.ListUpdate
import app.chat.compose.BranchingLambda
import app.model.OpportunityRadarRecord
import app.state.StateOperation
import app.support.applyUpdate
import com.ralmelor.waic.android.R
import kotlinx.coroutines.flow.update

@Suppress("UNCHECKED_CAST")
class OpportunityLoader(
    private val kind: Int,
    private val holder: ActionBinder,
    private val label: String,
) {
    suspend fun load() {
        val context = holder.context as ActionContext
        val vm = context.viewModel
        val uiState = context.stateFlow
        // The finally block below clears this flag even if a fetch or state update throws, so the
        // indicator cannot be left on.
        vm.messages.setLoading(true)
        try {
            val repository = ActionContext.createAdminRepository(context)
            val result = when (kind) {
                0 -> repository.fetchLabelSet(label)
                else -> repository.fetchNotice(label)
            }
            // onSuccess returns the same Result, so the chained exceptionOrNull handles the
            // failure case of this single fetch.
            result.onSuccess { next ->
                when (kind) {
                    0 -> {
                        // Keep the current selection while it is still listed, else fall back to the first entry.
                        val selectedId = context.state.value.businessState.selectedOpportunityRadarId
                        val radars = next as List<OpportunityRadarRecord>
                        // For example, a selected id "b" with radars [a, b] keeps "b". With [a, c]
                        // the selection becomes "a", and an empty list yields the empty string.
                        val nextSelected = radars.firstOrNull { it.id == selectedId }?.id
                            ?: radars.firstOrNull()?.id
                            ?: ""
                        uiState.update { state -> state.applyUpdate(BranchingLambda(next, 10, nextSelected)) }
                        // A blank id means the list was empty or its first id was blank, so no
                        // radar is opened.
                        if (!nextSelected.isBlank()) {
                            ActionBinder(vm).openRadar(nextSelected)
                        } else {
                            uiState.update { state -> state.applyUpdate(StateOperation(5)) }
                        }
                    }
                    else -> uiState.update { state -> state.applyUpdate(ListUpdate(10, next)) }
                }
            }.exceptionOrNull()?.let { throwable ->
                val fallbackId = when (kind) {
                    0 -> R.string.waic_load_opportunity_radar_failed
                    else -> R.string.waic_load_visit_monthly_reports_failed
                }
                vm.messages.showError(throwable.message ?: context.resources().strings.getString(emptyArray(), fallbackId))
            }
        } finally {
            vm.messages.setLoading(false)
        }
    }
}
