/*
 * Declares the backend HTTP contract as a Retrofit interface. Each method maps one endpoint to a
 * verb and a path relative to the base URL. It fills path segments, query parameters or a body
 * from its arguments, and the response decodes into a model type from this package. Every method
 * takes a trailing Continuation and returns Object, so Retrofit runs it as a Kotlin suspend call
 * whose result reaches that continuation. Many admin routes put the project id in the path; deal
 * forecasts, content drafts, wechat connections and clawbot accounts take project or tenant as
 * query filters instead.
 */
package app.model;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import okhttp3.MultipartBody;

/**
 * Instances come from Retrofit.create. None of the methods return a Response wrapper, so a non-2xx
 * status makes the suspend call throw instead of returning a value.
 */
public interface AdminApi {

    /**
     * Posts the credentials as the request body. It decodes the same AuthMeResponse type that
     * getCurrentUser returns, so a login result and a later session check can be handled alike.
     */
    @retrofit2.http.POST(value = "api/auth/login")
    Object login(@retrofit2.http.Body
    AuthLoginRequest request, Continuation<? super AuthMeResponse> $completion);

    /**
     * Nothing is sent and no body is read. Success is shown only by the call completing without
     * throwing.
     */
    @retrofit2.http.POST(value = "api/auth/logout")
    Object logout(Continuation<? super Unit> $completion);

    /**
     * Takes no arguments, so which user comes back depends on credentials the underlying HTTP
     * client attaches, not on anything passed here.
     */
    @retrofit2.http.GET(value = "api/auth/me")
    Object getCurrentUser(Continuation<? super AuthMeResponse> $completion);

    @retrofit2.http.GET(value = "api/admin/projects")
    Object listProjects(Continuation<? super List<ProjectSummary>> $completion);

    /**
     * Retrofit URL-encodes the {projectId} value, so an id holding a slash stays one path segment.
     * The updated ProjectSummary is returned.
     */
    @retrofit2.http.PUT(value = "api/admin/projects/{projectId}")
    Object updateProject(@retrofit2.http.Path(value = "projectId")
    String projectId, @retrofit2.http.Body
    ProjectUpdateRequest request, Continuation<? super ProjectSummary> $completion);

    /**
     * Sits under api/public instead of api/admin, as initVisitor does. Each posts its own request
     * type and decodes a dedicated response type.
     */
    @retrofit2.http.POST(value = "api/public/embed-token")
    Object fetchEmbedToken(@retrofit2.http.Body
    EmbedTokenRequest request, Continuation<? super EmbedTokenResponse> $completion);

    @retrofit2.http.POST(value = "api/public/visitor/init")
    Object initVisitor(@retrofit2.http.Body
    VisitorInitRequest request, Continuation<? super VisitorInitResponse> $completion);

    @retrofit2.http.GET(value = "api/admin/projects/{projectId}/stats")
    Object getProjectStats(@retrofit2.http.Path(value = "projectId")
    String projectId, Continuation<? super ProjectStats> $completion);

    /**
     * Pairs with updateProjectPrompt below, which sends and receives the same PromptProfile type.
     * A caller can edit the fetched object and PUT it back whole.
     */
    @retrofit2.http.GET(value = "api/admin/projects/{projectId}/prompt")
    Object getProjectPrompt(@retrofit2.http.Path(value = "projectId")
    String projectId, Continuation<? super PromptProfile> $completion);

    @retrofit2.http.PUT(value = "api/admin/projects/{projectId}/prompt")
    Object updateProjectPrompt(@retrofit2.http.Path(value = "projectId")
    String projectId, @retrofit2.http.Body
    PromptProfile request, Continuation<? super PromptProfile> $completion);

    @retrofit2.http.GET(value = "api/admin/projects/{projectId}/chat-sessions")
    Object listChatSessions(@retrofit2.http.Path(value = "projectId")
    String projectId, Continuation<? super List<ChatSessionRecord>> $completion);

    /**
     * List, create, update and delete of kb items follow. Create and update share KbItemRequest;
     * update differs only in addressing an existing {itemId}.
     */
    @retrofit2.http.GET(value = "api/admin/projects/{projectId}/kb-items")
    Object listKbItems(@retrofit2.http.Path(value = "projectId")
    String projectId, Continuation<? super List<KbItem>> $completion);

    @retrofit2.http.POST(value = "api/admin/projects/{projectId}/kb-items")
    Object createKbItem(@retrofit2.http.Path(value = "projectId")
    String projectId, @retrofit2.http.Body
    KbItemRequest request, Continuation<? super KbItem> $completion);

    @retrofit2.http.PUT(value = "api/admin/projects/{projectId}/kb-items/{itemId}")
    Object updateKbItem(@retrofit2.http.Path(value = "projectId")
    String projectId, @retrofit2.http.Path(value = "itemId")
    String itemId, @retrofit2.http.Body
    KbItemRequest request, Continuation<? super KbItem> $completion);

    /**
     * Returns Unit, so the caller gets no record back. The item is named only by the two path
     * segments.
     */
    @retrofit2.http.DELETE(value = "api/admin/projects/{projectId}/kb-items/{itemId}")
    Object deleteKbItem(@retrofit2.http.Path(value = "projectId")
    String projectId, @retrofit2.http.Path(value = "itemId")
    String itemId, Continuation<? super Unit> $completion);

    /**
     * Opportunity radars follow the same list/create/update/delete pattern. listRadarReports and
     * runOpportunityRadar at the end of the interface work on the same {projectId}/{radarId} path.
     */
    @retrofit2.http.GET(value = "api/admin/projects/{projectId}/opportunity-radars")
    Object listOpportunityRadars(@retrofit2.http.Path(value = "projectId")
    String projectId, Continuation<? super List<OpportunityRadarRecord>> $completion);

    @retrofit2.http.POST(value = "api/admin/projects/{projectId}/opportunity-radars")
    Object createOpportunityRadar(@retrofit2.http.Path(value = "projectId")
    String projectId, @retrofit2.http.Body
    OpportunityRadarRequest request, Continuation<? super OpportunityRadarRecord> $completion);

    @retrofit2.http.PUT(value = "api/admin/projects/{projectId}/opportunity-radars/{radarId}")
    Object updateOpportunityRadar(@retrofit2.http.Path(value = "projectId")
    String projectId, @retrofit2.http.Path(value = "radarId")
    String radarId, @retrofit2.http.Body
    OpportunityRadarRequest request, Continuation<? super OpportunityRadarRecord> $completion);

    @retrofit2.http.DELETE(value = "api/admin/projects/{projectId}/opportunity-radars/{radarId}")
    Object deleteOpportunityRadar(@retrofit2.http.Path(value = "projectId")
    String projectId, @retrofit2.http.Path(value = "radarId")
    String radarId, Continuation<? super Unit> $completion);

    /**
     * Bid analyses offer only list and create here; there is no update or delete route.
     */
    @retrofit2.http.GET(value = "api/admin/projects/{projectId}/bid-analyses")
    Object listBidAnalyses(@retrofit2.http.Path(value = "projectId")
    String projectId, Continuation<? super List<BidAnalysisRecord>> $completion);

    @retrofit2.http.POST(value = "api/admin/projects/{projectId}/bid-analyses")
    Object createBidAnalysis(@retrofit2.http.Path(value = "projectId")
    String projectId, @retrofit2.http.Body
    BidAnalysisRequest request, Continuation<? super BidAnalysisRecord> $completion);

    /**
     * The lead ids in these records are what convertLeadToCustomer takes as {leadId}.
     */
    @retrofit2.http.GET(value = "api/admin/projects/{projectId}/leads")
    Object listLeads(@retrofit2.http.Path(value = "projectId")
    String projectId, Continuation<? super List<LeadRecord>> $completion);

    /**
     * Reports are not created with a plain POST to this collection. generateVisitMonthlyReport
     * posts to the /generate sub-path and returns the new record, which updateVisitMonthlyReport
     * then edits by {reportId}.
     */
    @retrofit2.http.GET(value = "api/admin/projects/{projectId}/visit-monthly-reports")
    Object listVisitMonthlyReports(@retrofit2.http.Path(value = "projectId")
    String projectId, Continuation<? super List<VisitMonthlyReportRecord>> $completion);

    @retrofit2.http.POST(value = "api/admin/projects/{projectId}/visit-monthly-reports/generate")
    Object generateVisitMonthlyReport(@retrofit2.http.Path(value = "projectId")
    String projectId, @retrofit2.http.Body
    VisitMonthlyReportGenerateRequest request, Continuation<? super VisitMonthlyReportRecord> $completion);

    @retrofit2.http.PUT(value = "api/admin/projects/{projectId}/visit-monthly-reports/{reportId}")
    Object updateVisitMonthlyReport(@retrofit2.http.Path(value = "projectId")
    String projectId, @retrofit2.http.Path(value = "reportId")
    String reportId, @retrofit2.http.Body
    VisitMonthlyReportUpdateRequest request, Continuation<? super VisitMonthlyReportRecord> $completion);

    @retrofit2.http.GET(value = "api/admin/deal-forecasts")
    Object listDealForecasts(@retrofit2.http.Query(value = "projectId")
    String projectId, @retrofit2.http.Query(value = "limit")
    int limit, Continuation<? super List<DealForecastRecord>> $completion);

    /**
     * Generation is a POST to /generate with the project details in the body, not in the path.
     */
    @retrofit2.http.POST(value = "api/admin/deal-forecasts/generate")
    Object generateDealForecast(@retrofit2.http.Body
    DealForecastGenerateRequest request, Continuation<? super DealForecastRecord> $completion);

    @retrofit2.http.GET(value = "api/admin/users")
    Object listUsers(Continuation<? super List<UserSummary>> $completion);

    /**
     * Returns the updated UserSummary, the same type listUsers yields.
     */
    @retrofit2.http.PUT(value = "api/admin/users/{userId}")
    Object updateUser(@retrofit2.http.Path(value = "userId")
    String userId, @retrofit2.http.Body
    UserUpdateRequest request, Continuation<? super UserSummary> $completion);

    /**
     * keyword goes in the query string, and a null keyword drops the parameter from the URL
     * entirely.
     */
    @retrofit2.http.GET(value = "api/admin/projects/{projectId}/customers")
    Object searchCustomers(@retrofit2.http.Path(value = "projectId")
    String projectId, @retrofit2.http.Query(value = "keyword")
    String keyword, Continuation<? super List<CustomerProfileRecord>> $completion);

    @retrofit2.http.GET(value = "api/admin/projects/{projectId}/customers/{customerId}")
    Object getCustomer(@retrofit2.http.Path(value = "projectId")
    String projectId, @retrofit2.http.Path(value = "customerId")
    String customerId, Continuation<? super CustomerProfileRecord> $completion);

    /**
     * updateCustomer PUTs to one customer's path, while createCustomer POSTs to the collection.
     * Both send CustomerProfileRequest and return the saved CustomerProfileRecord.
     */
    @retrofit2.http.PUT(value = "api/admin/projects/{projectId}/customers/{customerId}")
    Object updateCustomer(@retrofit2.http.Path(value = "projectId")
    String projectId, @retrofit2.http.Path(value = "customerId")
    String customerId, @retrofit2.http.Body
    CustomerProfileRequest request, Continuation<? super CustomerProfileRecord> $completion);

    @retrofit2.http.POST(value = "api/admin/projects/{projectId}/customers")
    Object createCustomer(@retrofit2.http.Path(value = "projectId")
    String projectId, @retrofit2.http.Body
    CustomerProfileRequest request, Continuation<? super CustomerProfileRecord> $completion);

    /**
     * Sends no body. The lead is named by {leadId}, and the result is the customer profile created
     * from it.
     */
    @retrofit2.http.POST(value = "api/admin/projects/{projectId}/leads/{leadId}/convert-to-customer")
    Object convertLeadToCustomer(@retrofit2.http.Path(value = "projectId")
    String projectId, @retrofit2.http.Path(value = "leadId")
    String leadId, Continuation<? super CustomerProfileRecord> $completion);

    @retrofit2.http.GET(value = "api/admin/projects/{projectId}/customers/{customerId}/attachments")
    Object listCustomerAttachments(@retrofit2.http.Path(value = "projectId")
    String projectId, @retrofit2.http.Path(value = "customerId")
    String customerId, Continuation<? super List<CustomerAttachmentRecord>> $completion);

    @retrofit2.http.Multipart
    @retrofit2.http.POST(value = "api/admin/projects/{projectId}/speech/transcriptions")
    Object transcribeSpeech(@retrofit2.http.Path(value = "projectId")
    String projectId, @retrofit2.http.Part
    MultipartBody.Part audio, Continuation<? super SpeechTranscriptionResponse> $completion);

    /**
     * customerId is an optional query filter. Passing null omits it from the URL and lists the
     * project's opinions unfiltered by customer.
     */
    @retrofit2.http.GET(value = "api/admin/projects/{projectId}/customer-opinions")
    Object listCustomerOpinions(@retrofit2.http.Path(value = "projectId")
    String projectId, @retrofit2.http.Query(value = "customerId")
    String customerId, Continuation<? super List<CustomerOpinionRecord>> $completion);

    @retrofit2.http.POST(value = "api/admin/projects/{projectId}/customer-opinions")
    Object createCustomerOpinion(@retrofit2.http.Path(value = "projectId")
    String projectId, @retrofit2.http.Body
    CustomerOpinionRequest request, Continuation<? super CustomerOpinionRecord> $completion);

    @retrofit2.http.DELETE(value = "api/admin/projects/{projectId}/customer-opinions/{reportId}")
    Object deleteCustomerOpinion(@retrofit2.http.Path(value = "projectId")
    String projectId, @retrofit2.http.Path(value = "reportId")
    String reportId, Continuation<? super Unit> $completion);

    /**
     * The visit is posted under the customer's own path, so both ids must refer to an existing
     * project and customer.
     */
    @retrofit2.http.POST(value = "api/admin/projects/{projectId}/customers/{customerId}/visits")
    Object createCustomerVisit(@retrofit2.http.Path(value = "projectId")
    String projectId, @retrofit2.http.Path(value = "customerId")
    String customerId, @retrofit2.http.Body
    CustomerVisitRequest request, Continuation<? super CustomerVisitRecord> $completion);

    /**
     * All three filters are query parameters, and each one is dropped from the URL when null. Any
     * combination, including none, can be sent.
     */
    @retrofit2.http.GET(value = "api/admin/clawbot-channel-accounts")
    Object listClawbotChannelAccounts(@retrofit2.http.Query(value = "tenantId")
    String tenantId, @retrofit2.http.Query(value = "accountUserId")
    String accountUserId, @retrofit2.http.Query(value = "runnerInstanceId")
    String runnerInstanceId, Continuation<? super List<ClawbotChannelAccountRecord>> $completion);

    /**
     * Same optional-filter behaviour as listClawbotChannelAccounts: a null tenantId, projectId or
     * accountUserId is left out of the query string.
     */
    @retrofit2.http.GET(value = "api/admin/wechat-connections")
    Object listWechatConnections(@retrofit2.http.Query(value = "tenantId")
    String tenantId, @retrofit2.http.Query(value = "projectId")
    String projectId, @retrofit2.http.Query(value = "accountUserId")
    String accountUserId, Continuation<? super List<WechatConnectionRecord>> $completion);

    /**
     * Auth tickets follow a create, refresh and delete cycle. Refresh takes no body and returns
     * the updated WechatAuthTicketRecord for the same {ticketId}.
     */
    @retrofit2.http.POST(value = "api/admin/wechat-connections/auth-tickets")
    Object createWechatAuthTicket(@retrofit2.http.Body
    WechatAuthTicketRequest request, Continuation<? super WechatAuthTicketRecord> $completion);

    @retrofit2.http.POST(value = "api/admin/wechat-connections/auth-tickets/{ticketId}/refresh")
    Object refreshWechatAuthTicket(@retrofit2.http.Path(value = "ticketId")
    String ticketId, Continuation<? super WechatAuthTicketRecord> $completion);

    @retrofit2.http.DELETE(value = "api/admin/wechat-connections/auth-tickets/{ticketId}")
    Object deleteWechatAuthTicket(@retrofit2.http.Path(value = "ticketId")
    String ticketId, Continuation<? super Unit> $completion);

    /**
     * Returns a WechatConnectionRecord, the same type listWechatConnections yields, so a new
     * binding can be added straight to that list.
     */
    @retrofit2.http.POST(value = "api/admin/wechat-connections/work-wechat-bindings")
    Object createWorkWechatBinding(@retrofit2.http.Body
    WorkWechatConnectionBindingRequest request, Continuation<? super WechatConnectionRecord> $completion);

    /**
     * Content drafts move through generate, update, approve and discard. Approve and discard send
     * no body and return the draft record as it stands afterwards.
     */
    @retrofit2.http.GET(value = "api/admin/content-drafts")
    Object listContentDrafts(@retrofit2.http.Query(value = "projectId")
    String projectId, @retrofit2.http.Query(value = "limit")
    int limit, Continuation<? super List<ContentDraftRecord>> $completion);

    @retrofit2.http.POST(value = "api/admin/content-drafts/generate")
    Object generateContentDraft(@retrofit2.http.Body
    ContentDraftGenerateRequest request, Continuation<? super ContentDraftRecord> $completion);

    @retrofit2.http.PUT(value = "api/admin/content-drafts/{draftId}")
    Object updateContentDraft(@retrofit2.http.Path(value = "draftId")
    String draftId, @retrofit2.http.Body
    ContentDraftUpdateRequest request, Continuation<? super ContentDraftRecord> $completion);

    @retrofit2.http.POST(value = "api/admin/content-drafts/{draftId}/approve")
    Object approveContentDraft(@retrofit2.http.Path(value = "draftId")
    String draftId, Continuation<? super ContentDraftRecord> $completion);

    @retrofit2.http.POST(value = "api/admin/content-drafts/{draftId}/discard")
    Object discardContentDraft(@retrofit2.http.Path(value = "draftId")
    String draftId, Continuation<? super ContentDraftRecord> $completion);

    /**
     * limit is a primitive int and is always included in the query string.
     */
    @retrofit2.http.GET(value = "api/admin/notifications")
    Object listNotifications(@retrofit2.http.Query(value = "limit")
    int limit, Continuation<? super List<SiteNotificationRecord>> $completion);

    /**
     * This call and completeAiConversationReply post the same AiConversationNotificationRequest
     * type to different paths. Each returns the resulting SiteNotificationRecord.
     */
    @retrofit2.http.POST(value = "api/admin/notifications/ai-conversation")
    Object createAiConversation(@retrofit2.http.Body
    AiConversationNotificationRequest request, Continuation<? super SiteNotificationRecord> $completion);

    @retrofit2.http.POST(value = "api/admin/notifications/ai-conversation/reply-complete")
    Object completeAiConversationReply(@retrofit2.http.Body
    AiConversationNotificationRequest request, Continuation<? super SiteNotificationRecord> $completion);

    /**
     * Marks one notification read and returns nothing. markAllNotificationsRead below needs no id.
     */
    @retrofit2.http.POST(value = "api/admin/notifications/{notificationId}/read")
    Object markNotificationRead(@retrofit2.http.Path(value = "notificationId")
    String notificationId, Continuation<? super Unit> $completion);

    @retrofit2.http.POST(value = "api/admin/notifications/read-all")
    Object markAllNotificationsRead(Continuation<? super Unit> $completion);

    @retrofit2.http.DELETE(value = "api/admin/notifications/{notificationId}")
    Object deleteNotification(@retrofit2.http.Path(value = "notificationId")
    String notificationId, Continuation<? super Unit> $completion);

    /**
     * Returns a ClawbotChannelAccountRecord, the same type listClawbotChannelAccounts returns.
     */
    @retrofit2.http.POST(value = "api/admin/clawbot-channel-accounts/login")
    Object clawbotLogin(@retrofit2.http.Body
    ClawbotStartLoginRequest request, Continuation<? super ClawbotChannelAccountRecord> $completion);

    @retrofit2.http.GET(value = "api/admin/projects/{projectId}/opportunity-radars/{radarId}/reports")
    Object listRadarReports(@retrofit2.http.Path(value = "projectId")
    String projectId, @retrofit2.http.Path(value = "radarId")
    String radarId, Continuation<? super List<OpportunityRadarReportRecord>> $completion);

    /**
     * Sends no body and returns a single OpportunityRadarReportRecord, the same type
     * listRadarReports lists for this radar.
     */
    @retrofit2.http.POST(value = "api/admin/projects/{projectId}/opportunity-radars/{radarId}/run")
    Object runOpportunityRadar(@retrofit2.http.Path(value = "projectId")
    String projectId, @retrofit2.http.Path(value = "radarId")
    String radarId, Continuation<? super OpportunityRadarReportRecord> $completion);
}
