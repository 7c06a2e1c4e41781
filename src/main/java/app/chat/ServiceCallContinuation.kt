/*
 * Each builder captures a RemoteStore and one id, passed as projectId, and returns a suspend block
 * that makes a single call on its api only when invoked. Blocks without a declared type return
 * whatever that api method returns, while those typed suspend () -> Unit drop any result.
 */
package app.chat

// Each builder captures the store and an id and returns a suspend block that performs one remote call.

fun synthesizeChatLeadCall(service: RemoteStore, projectId: String) = suspend { service.api.approveContentDraft(projectId) }

/**
 * Because the type is Unit, the caller learns only that deleteNotification finished or threw.
 */
fun deleteNotificationCall(service: RemoteStore, projectId: String): suspend () -> Unit = { service.api.deleteNotification(projectId) }

/**
 * Typed as Unit, so only completion or a thrown error reaches the caller.
 */
fun getItemCall(service: RemoteStore, projectId: String): suspend () -> Unit = { service.api.deleteWechatAuthTicket(projectId) }

/**
 * The result type is inferred from discardContentDraft, unlike the Unit-typed builders.
 */
fun discardContentDraftCall(service: RemoteStore, projectId: String) = suspend { service.api.discardContentDraft(projectId) }

fun getProjectPromptCall(service: RemoteStore, projectId: String) = suspend { service.api.getProjectPrompt(projectId) }

fun getProjectStatsCall(service: RemoteStore, projectId: String) = suspend { service.api.getProjectStats(projectId) }

fun listBidAnalysesCall(service: RemoteStore, projectId: String) = suspend { service.api.listBidAnalyses(projectId) }

/**
 * Passes a fixed 80 as the second argument, and callers of this builder cannot change it.
 */
fun listContentDraftsCall(service: RemoteStore, projectId: String) = suspend { service.api.listContentDrafts(projectId, 80) }

/**
 * Sends null as the second argument instead of a number.
 */
fun listCustomerOpinionsCall(service: RemoteStore, projectId: String) = suspend { service.api.listCustomerOpinions(projectId, null) }

/**
 * Uses the same fixed 80 as listContentDraftsCall.
 */
fun listDealForecastsCall(service: RemoteStore, projectId: String) = suspend { service.api.listDealForecasts(projectId, 80) }

fun listKbItemsCall(service: RemoteStore, projectId: String) = suspend { service.api.listKbItems(projectId) }

fun listLeadsCall(service: RemoteStore, projectId: String) = suspend { service.api.listLeads(projectId) }

fun listOpportunityRadarsCall(service: RemoteStore, projectId: String) = suspend { service.api.listOpportunityRadars(projectId) }

fun listChatSessionsCall(service: RemoteStore, projectId: String) = suspend { service.api.listChatSessions(projectId) }

fun listVisitMonthlyReportsCall(service: RemoteStore, projectId: String) = suspend { service.api.listVisitMonthlyReports(projectId) }

/**
 * This builder is Unit-typed like deleteNotificationCall, so any response body is discarded.
 */
fun markNotificationReadCall(service: RemoteStore, projectId: String): suspend () -> Unit = { service.api.markNotificationRead(projectId) }

fun refreshWechatAuthTicketCall(service: RemoteStore, projectId: String) = suspend { service.api.refreshWechatAuthTicket(projectId) }
