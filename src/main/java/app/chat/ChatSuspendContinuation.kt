/*
 * Dispatches one of thirteen API calls by variant, each fed the stored ownerId and periodKey, and
 * returns the API result, or Unit for the three delete calls; any variant above 11 or below 0 runs
 * the opportunity radar.
 */
package app.chat

import app.model.CustomerOpinionRequest
import app.model.DealForecastGenerateRequest
import app.model.VisitMonthlyReportGenerateRequest

internal class ChatSuspendContinuation(
    private val variant: Int,
    private val owner: RemoteStore,
    private val ownerId: String,
    private val periodKey: String,
) {
    suspend fun execute(): Any? = when (variant) {
        0 -> owner.api.convertLeadToCustomer(ownerId, periodKey)
        // The delete response is dropped and Unit returned, so callers get no body back.
        1 -> {
            owner.api.deleteCustomerOpinion(ownerId, periodKey)
            Unit
        }
        2 -> {
            owner.api.deleteKbItem(ownerId, periodKey)
            Unit
        }
        3 -> {
            owner.api.deleteOpportunityRadar(ownerId, periodKey)
            Unit
        }
        4 -> owner.api.createCustomerOpinion(ownerId, CustomerOpinionRequest(periodKey))
        // Here ownerId becomes the request's projectId and periodKey its customerId, not what the
        // names suggest.
        5 -> owner.api.generateDealForecast(DealForecastGenerateRequest(projectId = ownerId, customerId = periodKey))
        6 -> owner.api.generateVisitMonthlyReport(ownerId, VisitMonthlyReportGenerateRequest(periodKey))
        7 -> owner.api.getCustomer(ownerId, periodKey)
        // Blank keys are sent as null, and the third argument is always null.
        8 -> owner.api.listClawbotChannelAccounts(
            ownerId.takeIf { it.isNotBlank() },
            periodKey.takeIf { it.isNotBlank() },
            null,
        )
        9 -> owner.api.listCustomerAttachments(ownerId, periodKey)
        // Only periodKey is made nullable; a blank ownerId is still passed as it is.
        10 -> owner.api.searchCustomers(ownerId, periodKey.takeIf { it.isNotBlank() })
        11 -> owner.api.listRadarReports(ownerId, periodKey)
        else -> owner.api.runOpportunityRadar(ownerId, periodKey)
    }
}
