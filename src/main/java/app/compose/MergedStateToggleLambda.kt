/*
 * Keeps a CompositionState's expanded flag in step with a Boolean snapshot. On each change it
 * selects or clears the item, starts an ActionCoroutine when expanding with a selection, and
 * resets the ItemUiState when collapsing. The public constructor packs its nine arguments in order
 * into Any? slots with case 1, and invoke casts every slot back to its type before use. The
 * argument to invoke must be both a StateHolder and a StateSnapshot. A snapshot value equal to the
 * stored flag changes nothing.
 */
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The library kind R8 merged into [StateToggleLambda], moved here unchanged: the focus-change
 * handler of `CoreTextField` over its internal `LegacyTextFieldState` and private
 * `startInputSession`, so this file is kept out of the build (excluded sources). Nothing in the
 * app creates it.
 */
class MergedStateToggleLambda private constructor(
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
        // The only branch is else, so every caseIndex runs this code, including the 1 that the
        // constructor sets.
        when (caseIndex) {
            else -> {
                val customerDashboardState = appState as CompositionState
                // itemValue holds the constructor's third argument, the AsyncHolder it calls
                // errorLog.
                val requestHelper = itemValue as AsyncHolder
                // expandedItem holds the fourth argument, the RequestKey, and asyncHolder holds
                // the fifth, the RequestOptions.
                val errorLog = expandedItem as RequestKey
                val colorDotAddressKey = asyncHolder as RequestOptions
                val itemLabel = key as TextMeasurer
                // requestOptions holds the seventh argument, the ItemUiState, and textMeasurer
                // holds the eighth, the CoroutineScope.
                val expandedToggle = requestOptions as ItemUiState
                val onExpandToggle = textMeasurer as CoroutineScope
                val requester = handler as ViewRequester
                // p1 must be a StateHolder that is also a StateSnapshot. Otherwise the second cast
                // throws.
                val requestHelper2 = p1 as StateHolder
                // This is the flag as it stood before the update, and it is compared with the
                // snapshot below.
                val isExpandedTarget = customerDashboardState.isExpanded()
                val stateHolderSnapshot = requestHelper2 as StateSnapshot
                // The code acts only when the snapshot disagrees with the stored expanded state,
                // so repeated values do nothing. The snapshot is read again below rather than
                // cached.
                if (isExpandedTarget != (stateHolderSnapshot.current() as Boolean)) {
                    // This inner value shadows the old flag and is the target that gets written.
                    val isExpandedTarget = stateHolderSnapshot.current() as Boolean
                    // The new value is written before the select or clear decision so that
                    // isExpanded() reflects it. Selection needs both expanded and itemKey; in
                    // every other case the selection is cleared.
                    customerDashboardState.expandedState.value = isExpandedTarget
                    // For example, a stored false, a snapshot true and itemKey true select the
                    // item. The same change with itemKey false clears it, and so does any
                    // collapse.
                    if (customerDashboardState.isExpanded() && itemKey) {
                        SelectionHelper.select(requestHelper, customerDashboardState, errorLog, colorDotAddressKey, itemLabel)
                    } else {
                        SelectionHelper.clear(customerDashboardState)
                    }
                    // The coroutine is started only when the snapshot is true and something is
                    // selected.
                    if (stateHolderSnapshot.current()) {
                        // selectedItem() is read after the select or clear above, so an item
                        // chosen on this same change is the one handed to the coroutine. With no
                        // selection, nothing is launched.
                        customerDashboardState.selectedItem()?.let {
                            // launch does not wait for the block, so the collapse check below runs
                            // without waiting for the coroutine.
                            onExpandToggle.launch(block = ActionCoroutine(requester, errorLog, customerDashboardState, it, itemLabel, null, 17))
                        }
                    }
                    // Collapsing resets the item UI state. The snapshot is read again here, so a
                    // value that changes between reads can cause both blocks, or neither, to run.
                    if (!stateHolderSnapshot.current()) {
                        // The reset gets null. On a collapse it runs after the clear above.
                        expandedToggle.reset(null)
                    }
                }
            }
        }
    }
}
