package app.compose

import app.runtime.CompositionState
import app.snapshot.StateHolder
import app.snapshot.StateSnapshot
import app.request.AsyncHolder
import app.request.RequestKey
import app.request.RequestOptions
import app.request.TextMeasurer
import app.ui.coroutines.ItemUiState
import app.runtime.SelectionHelper
import app.view.ViewRequester
import app.workspace.actions.ActionCoroutine
import app.model.VisitMonthlyReportRecord
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Either adds an item to a lazy list or reacts to an expanded-state change, chosen by caseIndex.
class StateToggleLambda private constructor(
    val appState: Any?,
    val itemKey: Boolean,
    val itemValue: Any?,
    val expandedItem: Any?,
    val asyncHolder: Any?,
    val key: Any?,
    val requestOptions: Any?,
    val textMeasurer: Any?,
    val handler: Any?,
    val caseIndex: Int
) : Function1<Any?, Unit> {

    /**
     * Case 0 constructor. The callbacks are moved between slots: onExpandToggle goes to
     * asyncHolder, requestOptions to handler, onDelete to key, onEdit to requestOptions and
     * onToggleVisibility to textMeasurer.
     */
    constructor(
        customer: VisitMonthlyReportRecord,
        itemKey: Boolean,
        colorDotAddressString: String,
        customerList: Boolean?,
        onExpandToggle: Function0<Unit>,
        requestOptions: Function1<Any?, Unit>,
        onDelete: Function0<Unit>,
        onEdit: Function0<Unit>,
        onToggleVisibility: Function0<Unit>
    ) : this(customer, itemKey, colorDotAddressString, customerList, onExpandToggle, onDelete, onEdit, onToggleVisibility, requestOptions, 0)

    /**
     * Case 1 constructor. The arguments are stored in order, so each name here differs from the
     * role that case 1 gives its slot.
     */
    constructor(
        customerDashboardState: CompositionState,
        requestHelper: Boolean,
        errorLog: AsyncHolder,
        colorDotAddressKey: RequestKey,
        itemLabel: RequestOptions,
        key: TextMeasurer,
        itemValue: ItemUiState,
        onExpandToggle: CoroutineScope,
        requester: ViewRequester
    ) : this(customerDashboardState, requestHelper, errorLog, colorDotAddressKey, itemLabel, key, itemValue, onExpandToggle, requester, 1)

    override fun invoke(p1: Any?){
        when (caseIndex) {
            0 -> {
                val customer = appState as VisitMonthlyReportRecord
                val colorDotAddressString = itemValue as String
                val customerList = expandedItem as Boolean?
                val onExpandToggle = asyncHolder as Function0<Unit>
                val onTabChange = handler as Function1<Any?, Unit>
                val onDelete = key as Function0<Unit>
                val onEdit = requestOptions as Function0<Unit>
                val onToggleVisibility = textMeasurer as Function0<Unit>
                (p1 as LazyListScope).apply {
                    // The handler slot holds the Function1 callback, and it is passed on as
                    // onTabChange.
                    item(content = composableLambdaInstance(-571294189, true, ItemContent(customer, itemKey, colorDotAddressString, customerList, onExpandToggle, onTabChange, onDelete, onEdit, onToggleVisibility)))
                }
            }
            else -> {
                val customerDashboardState = appState as CompositionState
                val requestHelper = itemValue as AsyncHolder
                val errorLog = expandedItem as RequestKey
                val colorDotAddressKey = asyncHolder as RequestOptions
                val itemLabel = key as TextMeasurer
                val expandedToggle = requestOptions as ItemUiState
                val onExpandToggle = textMeasurer as CoroutineScope
                val requester = handler as ViewRequester
                // p1 must be a StateHolder that is also a StateSnapshot. Otherwise the second cast
                // throws.
                val requestHelper2 = p1 as StateHolder
                val isExpandedTarget = customerDashboardState.isExpanded()
                val stateHolderSnapshot = requestHelper2 as StateSnapshot
                // The code acts only when the snapshot disagrees with the stored expanded state,
                // so repeated values do nothing. The snapshot is read again below rather than
                // cached.
                if (isExpandedTarget != (stateHolderSnapshot.current() as Boolean)) {
                    val isExpandedTarget = stateHolderSnapshot.current() as Boolean
                    // The new value is written before the select or clear decision so that
                    // isExpanded() reflects it. Selection needs both expanded and itemKey; in
                    // every other case the selection is cleared.
                    customerDashboardState.expandedState.value = isExpandedTarget
                    if (customerDashboardState.isExpanded() && itemKey) {
                        SelectionHelper.select(requestHelper, customerDashboardState, errorLog, colorDotAddressKey, itemLabel)
                    } else {
                        SelectionHelper.clear(customerDashboardState)
                    }
                    // The coroutine is started only when the snapshot is true and something is
                    // selected.
                    if (stateHolderSnapshot.current()) {
                        customerDashboardState.selectedItem()?.let {
                            onExpandToggle.launch(block = ActionCoroutine(requester, errorLog, customerDashboardState, it, itemLabel, null, 17))
                        }
                    }
                    // Collapsing resets the item UI state. The snapshot is read again here, so a
                    // value that changes between reads can cause both blocks, or neither, to run.
                    if (!stateHolderSnapshot.current()) {
                        expandedToggle.reset(null)
                    }
                }
            }
        }
    }
}
