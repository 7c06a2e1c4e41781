/*
 * Holds the seven arguments of a report list and passes them unchanged to ReportListContent each
 * time a lazy item draws it.
 */
package app.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.resources.ResourceProvider
import app.state.BusinessUiState

/**
 * A report list (ReportListContent, whose kind picks the list: 2 the radar reports) as the
 * content of a lazy list item; the item scope is not used, and the list always runs its body.
 */
class ReportItemsLambda(
    val kind: Int,
    val resources: ResourceProvider,
    val state: BusinessUiState,
    val pinnedIds: Set<String>,
    val onSelect: (Any?) -> Unit,
    val onDeselect: (Any?) -> Unit,
    val onRowAction: (Any?) -> Unit,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // A new ReportListContent is built on every call, and 0 is passed in place of the changed
        // flags that invoke received.
        ReportListContent(kind, resources, state, pinnedIds, onSelect, onDeselect, onRowAction).invoke(composer, 0)
    }
}
