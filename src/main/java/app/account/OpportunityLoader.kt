package app.account

import app.binding.ActionBinder
import app.dashboard.customer.ListUpdate
import app.chat.compose.BranchingLambda
import app.state.StateOperation
import app.support.applyUpdate
import com.ralmelor.waic.android.R
import kotlinx.coroutines.flow.update

class OpportunityLoader(
    private val kind: Int,
    private val holder: ActionBinder,
    private val label: String,
) {
    suspend fun load() {
        val context = holder.context as ActionContext
        val vm = context.workspace
        val uiState = context.mutableUiState
        // Loading is reset in finally on every exit path, including exceptions.
        vm.setLoading(true)
        try {
            val repository = ActionContext.repositoryOf(context)
            val result = when (kind) {
                0 -> repository.loadOpportunityRadar(label)
                else -> repository.loadVisitMonthlyReports(label)
            }
            result.onSuccess { next ->
                when (kind) {
                    0 -> {
                        // Keep the current selection while it is still listed, else fall back to the first entry.
                        val selectedId = context.uiState.value.opportunity.selectedId
                        // If the old selection is gone, the first entry is used; an empty list
                        // gives an empty id.
                        val nextSelected = next.firstOrNull { it.id == selectedId }?.id
                            ?: next.firstOrNull()?.id
                            ?: ""
                        // The list and chosen id are stored before selectOpportunity runs, so that
                        // call sees the new list.
                        uiState.update { state -> state.applyUpdate(BranchingLambda(next, 10, nextSelected)) }
                        // A blank id means nothing can be selected, so the state operation runs
                        // instead of a selection.
                        if (!nextSelected.isBlank()) {
                            holder.selectOpportunity(nextSelected)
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
                vm.showError(throwable.message ?: context.resources().strings.getString(emptyArray(), fallbackId))
            }
        } finally {
            vm.setLoading(false)
        }
    }
}
