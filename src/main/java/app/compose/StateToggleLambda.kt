/*
 * Adds one item for a monthly visit report to a lazy list, passing along the record, flags and
 * callbacks held by this object. Only caseIndex 0 has a branch. Because the primary constructor is
 * private and the public one always passes 0, invoke always takes that branch.
 */
package app.compose

import app.model.VisitMonthlyReportRecord
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Adds a monthly visit report's item to a lazy list (caseIndex 0); the text field kinds R8 had
// merged into this class stand in MergedStateToggleLambda.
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
     * Arguments are stored out of order: onDelete goes to key, onEdit to requestOptions,
     * onToggleVisibility to textMeasurer and requestOptions to handler. invoke reads them back
     * from those same slots.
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


    override fun invoke(p1: Any?){
        when (caseIndex) {
            0 -> {
                val customer = appState as VisitMonthlyReportRecord
                val colorDotAddressString = itemValue as String
                // customerList is nullable, so the item content receives null whenever the
                // constructor was given null.
                val customerList = expandedItem as Boolean?
                val onExpandToggle = asyncHolder as Function0<Unit>
                // onTabChange is the function that was passed to the constructor as
                // requestOptions.
                val onTabChange = handler as Function1<Any?, Unit>
                val onDelete = key as Function0<Unit>
                val onEdit = requestOptions as Function0<Unit>
                val onToggleVisibility = textMeasurer as Function0<Unit>
                (p1 as LazyListScope).apply {
                    item(content = composableLambdaInstance(-571294189, true, ItemContent(customer, itemKey, colorDotAddressString, customerList, onExpandToggle, onTabChange, onDelete, onEdit, onToggleVisibility)))
                }
            }
        }
    }
}
