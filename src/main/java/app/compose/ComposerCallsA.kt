package app.compose

import androidx.compose.runtime.Composer
import app.model.DealForecastRecord
import app.model.VisitMonthlyReportRecord
import app.resources.ResourceProvider
import app.state.BusinessUiState
import app.state2.ComposeHelpers

/*
 * The business sections in the call shape the list-item lambdas use: the composer and the changed
 * flags passed explicitly. Each runs the composable section with that composer.
 */

/** [ActionSection] with an explicit composer. */
fun ActionSection(state: BusinessUiState, onClick: () -> Unit, onAction: Function1<*, *>, composer: Composer, changed: Int) =
    ComposeHelpers.compose(composer, changed) { ActionSection(state, onClick, onAction) }

/** [ForecastDetailsSection] with an explicit composer. */
fun ForecastDetailsSection(details: DealForecastRecord?, resources: ResourceProvider, composer: Composer, changed: Int) =
    ComposeHelpers.compose(composer, changed) { ForecastDetailsSection(details, resources) }

/**
 * The monthly report section's detail pane for one [report] ([ReportDetails]) with an explicit
 * composer: the edit mode, draft, tablet flag and the close/draft/edit/cancel/save callbacks.
 */
fun MonthlyReportSection(
    report: VisitMonthlyReportRecord,
    editMode: Boolean,
    draft: String?,
    isTablet: Boolean?,
    onClose: () -> Unit,
    onDraftChange: (String) -> Unit,
    onEdit: () -> Unit,
    onCancel: () -> Unit,
    onSave: () -> Unit,
    composer: Composer,
    changed: Int,
) = ComposeHelpers.compose(composer, changed) {
    ReportDetails(report, editMode, draft.orEmpty(), isTablet, onClose, onDraftChange, onEdit, onCancel, onSave)
}
