package app.records

import app.model.CustomerOpinionRecord
import app.model.OpportunityRadarRecord
import app.model.OpportunityRadarReportRecord
import app.state.BusinessUiState

/**
 * Opens [record] in the business tools (BusinessUiState): a radar (its reports are loaded
 * afterwards), a radar report or a customer sentiment report. [kind] is the bound reference's
 * slot and does not change the update.
 */
class ReportStateUpdate(private val record: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        val business = state as BusinessUiState
        return when (record) {
            is OpportunityRadarRecord -> business.copy(
                selectedOpportunityRadarId = record.id,
                opportunityRadarReports = emptyList(),
                selectedOpportunityRadarReport = null,
            )
            is OpportunityRadarReportRecord -> business.copy(selectedOpportunityRadarReport = record)
            is CustomerOpinionRecord -> business.copy(selectedCustomerOpinion = record)
            else -> throw IllegalArgumentException("ReportStateUpdate cannot open ${record::class.java.name}")
        }
    }
}
