/*
 * Fetches one of two lists for a customer and filter value from the admin repository, then either
 * merges it into the shared UI state flow or shows an error. Kind 0 and any other kind each pick
 * their own fetch method, fallback message and update code.
 */
package app.account

import app.core.ActionBinder
import app.dashboard.customer.ListUpdate
import app.support.applyUpdate
import com.ralmelor.waic.android.R
import kotlinx.coroutines.flow.update

class ContentLoader(
    private val kind: Int,
    private val holder: ActionBinder,
    private val customerId: String,
    private val filterValue: String,
) {
    suspend fun load() {
        // The cast throws a ClassCastException if the binder's context is not an ActionContext.
        val context = holder.context as ActionContext
        val repository = ActionContext.createAdminRepository(context)
        val uiState = context.stateFlow
        val vm = context.viewModel
        val result = when (kind) {
            0 -> repository.fetchField(customerId, filterValue)
            else -> repository.fetchGroupName(customerId, filterValue)
        }
        // The exception's own message is shown when it has one. Only a null message falls back to
        // the kind-specific string resource.
        result.exceptionOrNull()?.let { throwable ->
            val fallbackId = when (kind) {
                0 -> R.string.waic_load_customer_attachments_failed
                else -> R.string.waic_load_radar_reports_failed
            }
            vm.messages.showError(throwable.message ?: context.resources().strings.getString(emptyArray(), fallbackId))
        }
        // A Result is either success or failure, so only one of the error block and this update
        // runs.
        result.onSuccess { next ->
            uiState.update { state ->
                when (kind) {
                    0 -> state.applyUpdate(ListUpdate(4, next))
                    else -> state.applyUpdate(ListUpdate(9, next))
                }
            }
        }
    }
}
