/*
 * Fills a lazy list with a scan item and a report item, then adds a third item only when a radar
 * report is selected. Captured state and callbacks are passed straight into each item's content
 * lambda.
 */
package app.compose

import app.lambdas.RecomposableLambda
import app.lazy.ListContentScope
import app.model.OpportunityRadarRecord
import app.resources.ResourceProvider
import app.state.BusinessUiState

class SettingsLazyContent(
    val state: BusinessUiState,
    val settings: OpportunityRadarRecord,
    val onBack: () -> Unit,
    val resources: ResourceProvider,
    val enterpriseEnabled: Boolean,
    val onDismiss: () -> Unit,
    val onRetry: () -> Unit,
    val onToggle: () -> Unit,
    val expandedItems: Set<String>,
    val onRowAction: (Any?) -> Unit,
    val onRowEdit: (Any?) -> Unit,
    val onRowSelect: (Any?) -> Unit,
) : (ListContentScope) -> Unit {
    /**
     * Items are added in fixed order. The selected report is read when invoke runs, so the list
     * holds two or three items.
     */
    override fun invoke(listScope: ListContentScope) {
        listScope.item(
            content = RecomposableLambda(
                330533391,
                ScanItemContent(settings, onBack, resources, enterpriseEnabled, onDismiss, onRetry, onToggle),
                true
            )
        )
        listScope.item(
            content = RecomposableLambda(
                -1813923962,
                ReportItemsLambda(2, resources, state, expandedItems, onRowAction, onRowEdit, onRowSelect),
                true
            )
        )
        val radarReport = state.selectedOpportunityRadarReport
        // A null selection adds nothing, so no empty section is shown.
        if (radarReport != null) {
            listScope.item(content = RecomposableLambda(-1347488874, SectionContent(radarReport, 0), true))
        }
    }
}
