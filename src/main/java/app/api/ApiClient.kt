/*
 * Wraps each AdminApi call of the workspace in one shared helper, which turns a thrown exception
 * into a failed Result so callers branch on success or failure instead of catching. Every public
 * method is a one-line delegation, and all error handling lives in call.
 */
package app.api

import app.model.AdminApi
import app.model.AiConversationNotificationRequest
import app.model.EmbedTokenRequest
import app.model.EmbedTokenResponse
import app.model.KbItem
import app.model.KbItemRequest
import app.model.LeadRecord
import app.model.OpportunityRadarReportRecord
import app.model.SiteNotificationRecord
import app.model.UserSummary
import app.model.VisitorInitRequest
import kotlin.coroutines.cancellation.CancellationException

/**
 * The backend calls of the workspace, each returning a [Result] instead of throwing: a failed call
 * (no connection, a non-2xx answer as retrofit2.HttpException, a body that does not decode) is a
 * failure holding that exception. Cancellation is passed on.
 */
class ApiClient(private val api: AdminApi) {

    /** The signed-in user, GET api/auth/me. */
    suspend fun fetchProfile(): Result<UserSummary> = call { api.getCurrentUser().user }

    suspend fun fetchLeads(projectId: String): Result<List<LeadRecord>> = call { api.listLeads(projectId) }

    /** Tells the backend an AI reply is complete; the answer is the inbox entry it made for it. */
    suspend fun sendAiReplyNotification(request: AiConversationNotificationRequest): Result<SiteNotificationRecord> =
        call { api.completeAiConversationReply(request) }

    suspend fun markNotificationRead(notificationId: String): Result<Unit> = call { api.markNotificationRead(notificationId) }

    suspend fun fetchRadarReports(projectId: String, radarId: String): Result<List<OpportunityRadarReportRecord>> =
        call { api.listRadarReports(projectId, radarId) }

    suspend fun updateKbItem(projectId: String, itemId: String, request: KbItemRequest): Result<KbItem> =
        call { api.updateKbItem(projectId, itemId, request) }

    /** A token for the public chat of the site with this embed key. */
    suspend fun fetchEmbedToken(request: EmbedTokenRequest): Result<EmbedTokenResponse> = call { api.fetchEmbedToken(request) }

    /**
     * The value initVisitor returns is dropped; the trailing Unit makes the success value Unit
     * whatever the API gives back.
     */
    suspend fun initVisitor(request: VisitorInitRequest): Result<Unit> = call { api.initVisitor(request); Unit }

    /**
     * Runs block in the caller's coroutine. Only Exception subclasses become failures, so an Error
     * still propagates.
     */
    private suspend fun <T> call(block: suspend () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
