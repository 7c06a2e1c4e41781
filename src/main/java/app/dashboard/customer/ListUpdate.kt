/*
 * Acts as a reducer. Invoked with the current BusinessUiState, it returns a copy in which one list
 * is replaced by the captured list and every other field is kept. An unknown kind throws
 * IllegalArgumentException. The element casts are unchecked, so a list of the wrong type fails
 * only later, when its elements are read.
 */
package app.dashboard.customer

import app.model.CustomerAttachmentRecord
import app.model.CustomerProfileRecord
import app.model.OpportunityRadarReportRecord
import app.model.VisitMonthlyReportRecord
import app.state.BusinessUiState

/**
 * Puts a freshly loaded [list] into the business state; [kind] names the list: 4 the bid-analysis
 * attachments, 5 and 8 the customers, 9 the radar reports (none stays open), 10 the monthly visit
 * reports.
 */
@Suppress("UNCHECKED_CAST")
class ListUpdate(
    private val kind: Int,
    private val list: List<*>,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val state = value as BusinessUiState
        return when (kind) {
            4 -> state.copy(bidAnalysisAttachments = list as List<CustomerAttachmentRecord>)
            5, 8 -> state.copy(customers = list as List<CustomerProfileRecord>)
            9 -> state.copy(opportunityRadarReports = list as List<OpportunityRadarReportRecord>, selectedOpportunityRadarReport = null)
            10 -> state.copy(visitMonthlyReports = list as List<VisitMonthlyReportRecord>)
            else -> throw IllegalArgumentException("ListUpdate has no list $kind")
        }
    }
}
