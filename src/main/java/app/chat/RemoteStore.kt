/*
 * Exposes AdminApi operations as suspend functions that each return a Result, all sharing one api
 * and one HttpClientHolder fixed at construction. Some methods call an api method directly in an
 * inline lambda. The rest build a small call object, such as ChatSuspendContinuation or
 * ChatWaitContinuation, from an integer selector, this store and the arguments, then hand its
 * execute or invoke reference to SuspendHelper.call cast to the expected result type. The class
 * holds no state of its own beyond those two references.
 */
package app.chat

import app.model.AdminApi
import app.model.AiConversationNotificationRequest
import app.model.BidAnalysisRecord
import app.model.BidAnalysisRequest
import app.model.ChatSessionRecord
import app.model.ClawbotChannelAccountRecord
import app.model.ClawbotStartLoginRequest
import app.model.ContentDraftGenerateRequest
import app.model.ContentDraftRecord
import app.model.CustomerAttachmentRecord
import app.model.CustomerOpinionRecord
import app.model.CustomerProfileRecord
import app.model.CustomerProfileRequest
import app.model.CustomerVisitRecord
import app.model.DealForecastRecord
import app.model.KbItem
import app.model.KbItemRequest
import app.model.LeadRecord
import app.model.OpportunityRadarRecord
import app.model.OpportunityRadarReportRecord
import app.model.OpportunityRadarRequest
import app.model.ProjectStats
import app.model.ProjectSummary
import app.model.ProjectUpdateRequest
import app.model.PromptProfile
import app.model.SiteNotificationRecord
import app.model.SpeechTranscriptionResponse
import app.model.UserSummary
import app.model.UserUpdateRequest
import app.model.VisitMonthlyReportRecord
import app.model.WechatAuthTicketRecord
import app.model.WechatAuthTicketRequest
import app.model.WechatConnectionRecord
import app.model.WorkWechatConnectionBindingRequest
import app.network.HttpClientHolder
import app.support.SuspendHelper
import app.ui2.SuspendCallContinuation
import java.io.File

/** Runs every API call through [SuspendHelper] on [runner] and hands back its result. */
class RemoteStore(val api: AdminApi, private val runner: HttpClientHolder) {
    /** The client whose cookie jar holds the signed-in session. */
    val session: HttpClientHolder get() = runner

    /**
     * Every method in this class has the same shape: the arguments go to the AdminApi method
     * named in its body, or run by the call object it hands on (ChatClearContinuation,
     * ChatWaitContinuation, ChatSuspendContinuation, ChatSendContinuation, ChatDispatchLambda,
     * SubmitChatLambda, SuspendCallContinuation), in the same order (built into the request body
     * where it takes one), and the call runs inside SuspendHelper.call on runner. Apart from the optional filters, where a
     * blank string is sent as no filter, none of them checks its arguments, so an empty id or blank
     * string reaches the api as given.
     */
    @JvmName("fetchText")
    suspend fun fetchText(id: String): Result<ContentDraftRecord> =
        SuspendHelper.call(runner) { api.approveContentDraft(id) }

    /**
     * Builds ChatSuspendContinuation with selector 0 and both strings. fetchMeta, fetchAlias,
     * fetchHeader and the later two-string methods use the same class with selectors 1 through 12,
     * and each number from 0 to 12 appears in exactly one method here.
     */
    @JvmName("fetchPair")
    suspend fun fetchPair(first: String, second: String): Result<CustomerProfileRecord> =
        SuspendHelper.call(runner, ChatSuspendContinuation(0, this, first, second)::execute as suspend () -> CustomerProfileRecord)

    /**
     * With a Unit result, callers only learn whether the Result holds success or failure; no data
     * from the deleted notification comes back.
     */
    @JvmName("fetchCount")
    suspend fun fetchCount(id: String): Result<Unit> =
        SuspendHelper.call(runner) { api.deleteNotification(id) }

    /**
     * fetchSubject creates a ticket, fetchLink refreshes one by id, and this method deletes one by
     * id.
     */
    @JvmName("fetchFlag")
    suspend fun fetchFlag(id: String): Result<Unit> =
        SuspendHelper.call(runner) { api.deleteWechatAuthTicket(id) }

    /**
     * Shares its single id and result type with fetchText; the two differ only in calling
     * discardContentDraft instead of approveContentDraft.
     */
    @JvmName("fetchLabel")
    suspend fun fetchLabel(id: String): Result<ContentDraftRecord> =
        SuspendHelper.call(runner) { api.discardContentDraft(id) }

    /**
     * Takes no arguments, so ChatClearContinuation gets only selector 0 and this store;
     * fetchStatus uses selector 1 of the same class.
     */
    @JvmName("fetchDefault")
    suspend fun fetchDefault(): Result<Unit> =
        SuspendHelper.call(runner, ChatClearContinuation(0, this)::execute as suspend () -> Unit)

    /**
     * Uses the same call object as fetchPair, with selector 1 instead of 0 and a Unit result
     * instead of a CustomerProfileRecord.
     */
    @JvmName("fetchMeta")
    suspend fun fetchMeta(first: String, second: String): Result<Unit> =
        SuspendHelper.call(runner, ChatSuspendContinuation(1, this, first, second)::execute as suspend () -> Unit)

    /**
     * Reads the PromptProfile for one id, while fetchSetting sends a whole PromptProfile back for
     * an id through SuspendCallContinuation selector 8.
     */
    @JvmName("fetchTitle")
    suspend fun fetchTitle(id: String): Result<PromptProfile> =
        SuspendHelper.call(runner) { api.getProjectPrompt(id) }

    @JvmName("fetchStatus")
    suspend fun fetchStatus(): Result<UserSummary> =
        SuspendHelper.call(runner, ChatClearContinuation(1, this)::execute as suspend () -> UserSummary)

    @JvmName("fetchSummary")
    suspend fun fetchSummary(id: String): Result<ProjectStats> =
        SuspendHelper.call(runner) { api.getProjectStats(id) }

    /**
     * ChatWaitContinuation selectors map one to one onto methods: 0 in fetchTotal, 1 in
     * fetchIndex, 2 here and 3 in fetchRecordReset, with nothing but this store passed in.
     */
    @JvmName("fetchCursor")
    suspend fun fetchCursor(): Result<List<UserSummary>> =
        SuspendHelper.call(runner, ChatWaitContinuation(2, this)::execute as suspend () -> List<UserSummary>)

    @JvmName("fetchRecord")
    suspend fun fetchRecord(id: String): Result<List<BidAnalysisRecord>> =
        SuspendHelper.call(runner) { api.listBidAnalyses(id) }

    /**
     * The three strings are passed by position and are all the same type, so swapping two of them
     * at a call site still compiles. Keep the first, second, third order the same as in
     * AdminApi.listWechatConnections; a blank one is sent as no filter.
     */
    @JvmName("fetchTriple")
    suspend fun fetchTriple(first: String, second: String, third: String): Result<List<WechatConnectionRecord>> =
        SuspendHelper.call(runner, ChatSendContinuation(1, this, first, second, third)::execute as suspend () -> List<WechatConnectionRecord>)

    /**
     * Passes two strings and selector 10. Every SuspendCallContinuation use in this class has null
     * as its fourth argument, and only fetchFile puts a value before this store.
     */
    @JvmName("fetchEntry")
    suspend fun fetchEntry(first: String, second: String): Result<UserSummary> =
        SuspendHelper.call(runner, SuspendCallContinuation(this, first, second, null, 10) as suspend () -> UserSummary)

    @JvmName("fetchTotal")
    suspend fun fetchTotal(): Result<List<SiteNotificationRecord>> =
        SuspendHelper.call(runner, ChatWaitContinuation(0, this)::execute as suspend () -> List<SiteNotificationRecord>)

    @JvmName("fetchIndex")
    suspend fun fetchIndex(): Result<List<ProjectSummary>> =
        SuspendHelper.call(runner, ChatWaitContinuation(1, this)::execute as suspend () -> List<ProjectSummary>)

    /**
     * The second argument to listContentDrafts is the fixed value 80 on every call, and callers
     * cannot change it; fetchAsset passes the same 80 to listDealForecasts.
     */
    @JvmName("fetchToken")
    suspend fun fetchToken(id: String): Result<List<ContentDraftRecord>> =
        SuspendHelper.call(runner) { api.listContentDrafts(id, 80) }

    /**
     * Selector 3 of ChatWaitContinuation has a Unit result, so callers see only whether the Result
     * is a success or a failure.
     */
    @JvmName("fetchRecordReset")
    suspend fun fetchRecordReset(): Result<Unit> =
        SuspendHelper.call(runner, ChatWaitContinuation(3, this)::execute as suspend () -> Unit)

    /**
     * fetchBatch and fetchGroup take the same request and return the same record type. They differ
     * only in the ChatDispatchLambda selector, 0 here and 1 there, and both pass invoke rather
     * than execute.
     */
    @JvmName("fetchBatch")
    suspend fun fetchBatch(request: AiConversationNotificationRequest): Result<SiteNotificationRecord> =
        SuspendHelper.call(runner, ChatDispatchLambda(0, this, request)::invoke as suspend () -> SiteNotificationRecord)

    @JvmName("fetchGroup")
    suspend fun fetchGroup(request: AiConversationNotificationRequest): Result<SiteNotificationRecord> =
        SuspendHelper.call(runner, ChatDispatchLambda(1, this, request)::invoke as suspend () -> SiteNotificationRecord)

    /**
     * The second argument is always null here, so listCustomerOpinions gets only the id.
     */
    @JvmName("fetchNote")
    suspend fun fetchNote(id: String): Result<List<CustomerOpinionRecord>> =
        SuspendHelper.call(runner) { api.listCustomerOpinions(id, null) }

    @JvmName("fetchAlias")
    suspend fun fetchAlias(first: String, second: String): Result<Unit> =
        SuspendHelper.call(runner, ChatSuspendContinuation(2, this, first, second)::execute as suspend () -> Unit)

    /**
     * The request is handed to clawbotLogin unchanged; fetchOwner lists records of the same
     * ClawbotChannelAccountRecord type.
     */
    @JvmName("fetchBundle")
    suspend fun fetchBundle(request: ClawbotStartLoginRequest): Result<ClawbotChannelAccountRecord> =
        SuspendHelper.call(runner) { api.clawbotLogin(request) }

    /**
     * The File is sent as the multipart part "file" with type audio/wav whatever its extension; it
     * is not read here but when the request body is written, so a missing file fails the call.
     */
    @JvmName("fetchFile")
    suspend fun fetchFile(id: String, file: File): Result<SpeechTranscriptionResponse> =
        SuspendHelper.call(runner, SuspendCallContinuation(file, this, id, null, 5) as suspend () -> SpeechTranscriptionResponse)

    /**
     * The whole ContentDraftRecord comes first, then the id, with selector 6. fetchText,
     * fetchLabel and fetchQuery also return ContentDraftRecord.
     */
    @JvmName("fetchRange")
    suspend fun fetchRange(record: ContentDraftRecord, id: String): Result<ContentDraftRecord> =
        SuspendHelper.call(runner, SuspendCallContinuation(this, record, id, null, 6) as suspend () -> ContentDraftRecord)

    /**
     * The two leading strings come before the request body, matching AdminApi.updateCustomer.
     * fetchMapping takes the same request type but only one id, so the two are not
     * interchangeable.
     */
    @JvmName("fetchOption")
    suspend fun fetchOption(
        first: String,
        second: String,
        request: CustomerProfileRequest,
    ): Result<CustomerProfileRecord> =
        SuspendHelper.call(runner) {
            // Both strings and the request are passed straight through in that order, with no call
            // object in between.
            api.updateCustomer(
                first,
                second,
                request,
            )
        }

    /**
     * Uses the same fixed 80 as fetchToken. fetchTarget returns a single DealForecastRecord from
     * two strings through ChatSuspendContinuation selector 5.
     */
    @JvmName("fetchAsset")
    suspend fun fetchAsset(id: String): Result<List<DealForecastRecord>> =
        SuspendHelper.call(runner) { api.listDealForecasts(id, 80) }

    /**
     * Takes two leading strings before the request. fetchItem sends the same KbItemRequest with a
     * single id through SuspendCallContinuation selector 3, so choose between them by how many ids
     * the caller holds.
     */
    @JvmName("fetchOptionGroup")
    suspend fun fetchOptionGroup(first: String, second: String, request: KbItemRequest): Result<KbItem> =
        SuspendHelper.call(runner) {
            api.updateKbItem(
                first,
                second,
                request,
            )
        }

    @JvmName("fetchProfile")
    suspend fun fetchProfile(request: WorkWechatConnectionBindingRequest): Result<WechatConnectionRecord> =
        SuspendHelper.call(runner) { api.createWorkWechatBinding(request) }

    /**
     * Has the same two-string shape as fetchOptionGroup, here for OpportunityRadarRequest;
     * fetchSection is the one-id counterpart and uses SuspendCallContinuation selector 4.
     */
    @JvmName("fetchPreset")
    suspend fun fetchPreset(first: String, second: String, request: OpportunityRadarRequest): Result<OpportunityRadarRecord> =
        SuspendHelper.call(runner) {
            api.updateOpportunityRadar(
                first,
                second,
                request,
            )
        }

    @JvmName("fetchHeader")
    suspend fun fetchHeader(first: String, second: String): Result<Unit> =
        SuspendHelper.call(runner, ChatSuspendContinuation(3, this, first, second)::execute as suspend () -> Unit)

    /**
     * SuspendCallContinuation selector 7 receives the id and then the request. The ProjectSummary
     * it returns is the same type that fetchIndex lists.
     */
    @JvmName("fetchLimit")
    suspend fun fetchLimit(id: String, request: ProjectUpdateRequest): Result<ProjectSummary> =
        SuspendHelper.call(runner, SuspendCallContinuation(this, id, request, null, 7) as suspend () -> ProjectSummary)

    /**
     * Only first goes to createBidAnalysis as its own argument. second, items and last become the
     * three BidAnalysisRequest arguments in that order, so the list always fills the middle slot.
     */
    @JvmName("fetchList")
    suspend fun fetchList(
        first: String,
        second: String,
        items: List<*>,
        last: String,
    ): Result<BidAnalysisRecord> =
        SuspendHelper.call(runner) {
            api.createBidAnalysis(
                first,
                BidAnalysisRequest(second, items as List<String>, last),
            )
        }

    @JvmName("fetchSetting")
    suspend fun fetchSetting(id: String, profile: PromptProfile): Result<PromptProfile> =
        SuspendHelper.call(runner, SuspendCallContinuation(this, id, profile, null, 8) as suspend () -> PromptProfile)

    @JvmName("fetchMapping")
    suspend fun fetchMapping(id: String, request: CustomerProfileRequest): Result<CustomerProfileRecord> =
        SuspendHelper.call(runner, SuspendCallContinuation(this, id, request, null, 2) as suspend () -> CustomerProfileRecord)

    /**
     * Selector 9 carries the id and a UserUpdateRequest. fetchStatus, fetchEntry and this method
     * all yield a UserSummary.
     */
    @JvmName("fetchCatalog")
    suspend fun fetchCatalog(id: String, request: UserUpdateRequest): Result<UserSummary> =
        SuspendHelper.call(runner, SuspendCallContinuation(this, id, request, null, 9) as suspend () -> UserSummary)

    /**
     * ChatSendContinuation takes three strings, with selector 0 here, 1 in fetchTriple and 2 in
     * fetchResource; the strings keep the caller's order.
     */
    @JvmName("fetchPath")
    suspend fun fetchPath(first: String, second: String, third: String): Result<CustomerVisitRecord> =
        SuspendHelper.call(runner, ChatSendContinuation(0, this, first, second, third)::execute as suspend () -> CustomerVisitRecord)

    @JvmName("fetchResource")
    suspend fun fetchResource(first: String, second: String, third: String): Result<VisitMonthlyReportRecord> =
        SuspendHelper.call(runner, ChatSendContinuation(2, this, first, second, third)::execute as suspend () -> VisitMonthlyReportRecord)

    @JvmName("fetchItem")
    suspend fun fetchItem(id: String, request: KbItemRequest): Result<KbItem> =
        SuspendHelper.call(runner, SuspendCallContinuation(this, id, request, null, 3) as suspend () -> KbItem)

    @JvmName("fetchSection")
    suspend fun fetchSection(id: String, request: OpportunityRadarRequest): Result<OpportunityRadarRecord> =
        SuspendHelper.call(runner, SuspendCallContinuation(this, id, request, null, 4) as suspend () -> OpportunityRadarRecord)

    @JvmName("fetchSubject")
    suspend fun fetchSubject(request: WechatAuthTicketRequest): Result<WechatAuthTicketRecord> =
        SuspendHelper.call(runner) { api.createWechatAuthTicket(request) }

    /**
     * Selectors 4 here and 5 in fetchTarget each return a single record, while fetchNote lists
     * opinions for one id without any call object.
     */
    @JvmName("fetchSource")
    suspend fun fetchSource(first: String, second: String): Result<CustomerOpinionRecord> =
        SuspendHelper.call(runner, ChatSuspendContinuation(4, this, first, second)::execute as suspend () -> CustomerOpinionRecord)

    @JvmName("fetchTarget")
    suspend fun fetchTarget(first: String, second: String): Result<DealForecastRecord> =
        SuspendHelper.call(runner, ChatSuspendContinuation(5, this, first, second)::execute as suspend () -> DealForecastRecord)

    @JvmName("fetchVersion")
    suspend fun fetchVersion(id: String): Result<List<KbItem>> =
        SuspendHelper.call(runner) { api.listKbItems(id) }

    /**
     * fetchKey and fetchResource both return a VisitMonthlyReportRecord. fetchKey uses two strings
     * with ChatSuspendContinuation selector 6, and fetchResource uses three strings with
     * ChatSendContinuation selector 2; fetchNotice lists these reports by a single id.
     */
    @JvmName("fetchKey")
    suspend fun fetchKey(first: String, second: String): Result<VisitMonthlyReportRecord> =
        SuspendHelper.call(runner, ChatSuspendContinuation(6, this, first, second)::execute as suspend () -> VisitMonthlyReportRecord)

    @JvmName("fetchCode")
    suspend fun fetchCode(id: String): Result<List<LeadRecord>> =
        SuspendHelper.call(runner) { api.listLeads(id) }

    @JvmName("fetchLabelSet")
    suspend fun fetchLabelSet(id: String): Result<List<OpportunityRadarRecord>> =
        SuspendHelper.call(runner) { api.listOpportunityRadars(id) }

    /**
     * This method takes five positional strings with no types to tell them apart. Callers must
     * follow ContentDraftGenerateRequest's order exactly, because a mix-up still compiles and only shows
     * up at run time.
     */
    @JvmName("fetchQuery")
    suspend fun fetchQuery(
        first: String,
        second: String,
        third: String,
        fourth: String,
        fifth: String,
    ): Result<ContentDraftRecord> =
        SuspendHelper.call(runner, SubmitChatLambda(this, first, second, third, fourth, fifth)::invoke as suspend () -> ContentDraftRecord)

    /**
     * Selector 7 returns one CustomerProfileRecord. fetchPair, with selector 0, also returns one
     * from two strings, and fetchUnit, with selector 10, returns a list.
     */
    @JvmName("fetchSchema")
    suspend fun fetchSchema(first: String, second: String): Result<CustomerProfileRecord> =
        SuspendHelper.call(runner, ChatSuspendContinuation(7, this, first, second)::execute as suspend () -> CustomerProfileRecord)

    /**
     * Selector 9 returns a list of attachments. The selector numbers do not follow the order of
     * methods in this file, so match methods by number, not by position.
     */
    @JvmName("fetchField")
    suspend fun fetchField(first: String, second: String): Result<List<CustomerAttachmentRecord>> =
        SuspendHelper.call(runner, ChatSuspendContinuation(9, this, first, second)::execute as suspend () -> List<CustomerAttachmentRecord>)

    @JvmName("fetchUnit")
    suspend fun fetchUnit(first: String, second: String): Result<List<CustomerProfileRecord>> =
        SuspendHelper.call(runner, ChatSuspendContinuation(10, this, first, second)::execute as suspend () -> List<CustomerProfileRecord>)

    @JvmName("fetchGroupName")
    suspend fun fetchGroupName(first: String, second: String): Result<List<OpportunityRadarReportRecord>> =
        SuspendHelper.call(runner, ChatSuspendContinuation(11, this, first, second)::execute as suspend () -> List<OpportunityRadarReportRecord>)

    @JvmName("fetchHint")
    suspend fun fetchHint(id: String): Result<List<ChatSessionRecord>> =
        SuspendHelper.call(runner) { api.listChatSessions(id) }

    @JvmName("fetchNotice")
    suspend fun fetchNotice(id: String): Result<List<VisitMonthlyReportRecord>> =
        SuspendHelper.call(runner) { api.listVisitMonthlyReports(id) }

    /**
     * Like fetchCount, this sends only the id and returns only success or failure in the Result.
     */
    @JvmName("fetchFilter")
    suspend fun fetchFilter(id: String): Result<Unit> =
        SuspendHelper.call(runner) { api.markNotificationRead(id) }

    /**
     * Selector 8 appears in this file after selectors 9 through 11, another case where position
     * does not give the number.
     */
    @JvmName("fetchOwner")
    suspend fun fetchOwner(first: String, second: String): Result<List<ClawbotChannelAccountRecord>> =
        SuspendHelper.call(runner, ChatSuspendContinuation(8, this, first, second)::execute as suspend () -> List<ClawbotChannelAccountRecord>)

    @JvmName("fetchLink")
    suspend fun fetchLink(id: String): Result<WechatAuthTicketRecord> =
        SuspendHelper.call(runner) { api.refreshWechatAuthTicket(id) }

    /**
     * Selector 12 is the highest ChatSuspendContinuation number here and returns one report, while
     * fetchGroupName with selector 11 returns a list of the same record type.
     */
    @JvmName("fetchStamp")
    suspend fun fetchStamp(first: String, second: String): Result<OpportunityRadarReportRecord> =
        SuspendHelper.call(runner, ChatSuspendContinuation(12, this, first, second)::execute as suspend () -> OpportunityRadarReportRecord)
}
