package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.model.BidAnalysisRecord
import app.model.CustomerOpinionRecord
import app.model.OpportunityRadarRecord
import app.model.OpportunityRadarReportRecord
import app.model.VisitMonthlyReportRecord
import app.state.BusinessUiState

/**
 * Renders one list row; [kind] selects the record type and whether [selection]
 * is a plain set of marked ids or a state holding that set.
 */
class RowActionHandler : @Composable (Modifier, Boolean, () -> Unit) -> Unit {
    val kind: Int
    val row: Any
    val state: BusinessUiState
    val selection: Any
    val actions: ((Any) -> Unit)?

    constructor(
        row: Any,
        state: BusinessUiState,
        selection: Set<String>,
        actions: ((Any) -> Unit)?,
        kind: Int
    ) {
        this.kind = kind
        this.row = row
        this.state = state
        this.selection = selection
        this.actions = actions
    }

    /**
     * Used for kinds 4 and 5, which read the set through the state's value, so the marks shown
     * follow the current contents of the holder. The other constructor stores a plain set, which
     * kinds 0 to 3 and the else branch cast to Set<String>. Pairing a kind with the wrong
     * constructor fails with a ClassCastException at render time.
     */
    constructor(
        row: Any,
        state: BusinessUiState,
        actions: ((Any) -> Unit)?,
        selection: MutableState<Set<String>>,
        kind: Int
    ) {
        this.kind = kind
        this.row = row
        this.state = state
        this.actions = actions
        this.selection = selection
    }

    /**
     * The erased entry that a composable lambda holding this row calls: the Compose compiler gives a
     * class implementing a composable function type only a bridge typed with Composer and Int.
     */
    fun invoke(rowModifier: Any?, collapsed: Any?, close: Any?, composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        RowActionRender.render(this, rowModifier as Modifier, collapsed as Boolean, close as () -> Unit, composer as Composer, changed as Int)
        return Unit
    }

    /**
     * On click, actions runs first and close() runs only when collapsed is true. A null actions
     * still closes a collapsed row.
     */
    // Not restartable: the composable lambda holding this row restarts it, and a skippable invoke
    // would keep drawing the record it was first given after the lambda is updated with a new one.
    @Composable
    @NonRestartableComposable
    override fun invoke(
        rowModifier: Modifier,
        collapsed: Boolean,
        close: () -> Unit
    ) = when (kind) {
        0 -> {
            // The kind must match the row's type. A BidAnalysisRecord passed with any other kind
            // fails this unchecked cast only when the row is drawn.
            val record = row as BidAnalysisRecord
            AttachmentSummary(
                record = record,
                isSelected = record.recordId == state.selectedBidAnalysis?.recordId,
                isMarked = record.recordId in selection as Set<String>,
                modifier = rowModifier,
                onClick = {
                    actions?.invoke(record)
                    if (collapsed) close()
                }
            )
        }
        1 -> {
            val record = row as CustomerOpinionRecord
            ReportCard(
                record = record,
                isSelected = record.recordId == state.selectedCustomerOpinion?.recordId,
                isMarked = record.recordId in selection as Set<String>,
                modifier = rowModifier,
                onClick = {
                    actions?.invoke(record)
                    if (collapsed) close()
                }
            )
        }
        2 -> {
            val record = row as OpportunityRadarReportRecord
            ReportCard(
                record = record,
                isSelected = record.id == state.selectedOpportunityRadarReport?.id,
                isMarked = record.id in selection as Set<String>,
                modifier = rowModifier,
                onClick = {
                    actions?.invoke(record)
                    if (collapsed) close()
                }
            )
        }
        // Kinds 3 and 4 draw the same card and differ only in how the selection is read. The same
        // holds for kinds 2 and 5.
        3 -> {
            val record = row as OpportunityRadarRecord
            radarCard(
                record,
                record.id == state.selectedOpportunityRadarId,
                record.id in selection as Set<String>,
                rowModifier,
                {
                    actions?.invoke(record)
                    if (collapsed) close()
                },
                currentComposer,
                0
            )
        }
        4 -> {
            val record = row as OpportunityRadarRecord
            radarCard(
                record,
                record.id == state.selectedOpportunityRadarId,
                record.id in (selection as MutableState<Set<String>>).value,
                rowModifier,
                {
                    actions?.invoke(record)
                    if (collapsed) close()
                },
                currentComposer,
                0
            )
        }
        5 -> {
            val record = row as OpportunityRadarReportRecord
            ReportCard(
                record = record,
                isSelected = record.id == state.selectedOpportunityRadarReport?.id,
                isMarked = record.id in (selection as MutableState<Set<String>>).value,
                modifier = rowModifier,
                onClick = {
                    actions?.invoke(record)
                    if (collapsed) close()
                }
            )
        }
        else -> {
            val record = row as VisitMonthlyReportRecord
            ReportCard(
                record = record,
                isSelected = record.id == state.selectedVisitMonthlyReport?.id,
                isMarked = record.id in selection as Set<String>,
                modifier = rowModifier,
                onClick = {
                    actions?.invoke(record)
                    if (collapsed) close()
                }
            )
        }
    }
}
