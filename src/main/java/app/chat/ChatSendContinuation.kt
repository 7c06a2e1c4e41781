/*
 * Runs one of three API calls, chosen by variant, with the stored ownerId, periodKey and content,
 * and returns the raw API result; any variant other than 0 or 1 updates the monthly report.
 */
package app.chat

import app.model.CustomerVisitRequest
import app.model.VisitMonthlyReportUpdateRequest

internal class ChatSendContinuation(
    private val variant: Int,
    private val owner: RemoteStore,
    private val ownerId: String,
    private val periodKey: String,
    private val content: String,
) {
    suspend fun execute(): Any? = when (variant) {
        // The content string is carried as the visit request's content.
        0 -> owner.api.createCustomerVisit(ownerId, periodKey, CustomerVisitRequest(content = content))
        // Blank strings become null here, so an empty field is sent as absent rather than as an
        // empty value.
        1 -> owner.api.listWechatConnections(
            ownerId.takeIf { it.isNotBlank() },
            periodKey.takeIf { it.isNotBlank() },
            content.takeIf { it.isNotBlank() },
        )
        else -> owner.api.updateVisitMonthlyReport(
            ownerId,
            periodKey,
            VisitMonthlyReportUpdateRequest(content = content),
        )
    }
}
