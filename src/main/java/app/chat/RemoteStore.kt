package app.chat

import app.model.AdminApi
import app.model.AiConversationNotificationRequest
import app.model.ClawbotStartLoginRequest
import app.model.ContentDraftRecord
import app.model.CustomerProfileRequest
import app.model.KbItemRequest
import app.model.OpportunityRadarRequest
import app.model.ProjectUpdateRequest
import app.model.PromptProfile
import app.model.UserUpdateRequest
import app.model.WechatAuthTicketRequest
import app.model.WorkWechatConnectionBindingRequest
import app.network.HttpClientHolder
import app.support.SuspendHelper
import java.io.File

/** Runs every API call through [SuspendHelper] on [runner] and hands back its result. */
class RemoteStore(private val api: AdminApi, private val runner: HttpClientHolder) {
    /**
     * Every method in this class has the same shape: the arguments go to the matching AdminApi
     * method unchanged and in the same order, and the call runs inside SuspendHelper.call on
     * runner. None of them checks its arguments, so an empty id or blank string reaches the api as
     * given.
     */
    suspend fun fetchText(id: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchText(id) }

    suspend fun fetchPair(first: String, second: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchPair(first, second) }

    suspend fun fetchCount(id: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchCount(id) }

    suspend fun fetchFlag(id: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchFlag(id) }

    suspend fun fetchLabel(id: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchLabel(id) }

    suspend fun fetchDefault(): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchDefault() }

    suspend fun fetchMeta(first: String, second: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchMeta(first, second) }

    suspend fun fetchTitle(id: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchTitle(id) }

    suspend fun fetchStatus(): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchStatus() }

    suspend fun fetchSummary(id: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchSummary(id) }

    suspend fun fetchCursor(): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchCursor() }

    suspend fun fetchRecord(id: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchRecord(id) }

    /**
     * The three strings are passed by position and are all the same type, so swapping two of them
     * at a call site still compiles. Keep the first, second, third order the same as in
     * AdminApi.fetchTriple.
     */
    suspend fun fetchTriple(first: String, second: String, third: String): Result<Any?> =
        SuspendHelper.call(runner) {
            api.fetchTriple(
                first,
                second,
                third,
            )
        }

    suspend fun fetchEntry(first: String, second: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchEntry(first, second) }

    suspend fun fetchTotal(): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchTotal() }

    suspend fun fetchIndex(): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchIndex() }

    suspend fun fetchToken(id: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchToken(id) }

    suspend fun fetchRecordReset(): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchRecordReset() }

    suspend fun fetchBatch(request: AiConversationNotificationRequest): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchBatch(request) }

    suspend fun fetchGroup(request: AiConversationNotificationRequest): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchGroup(request) }

    suspend fun fetchNote(id: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchNote(id) }

    suspend fun fetchAlias(first: String, second: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchAlias(first, second) }

    suspend fun fetchBundle(request: ClawbotStartLoginRequest): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchBundle(request) }

    /**
     * The File is handed to the api as the same object, not read or opened here. Whether it must
     * exist, and what happens if it does not, depends on AdminApi.fetchFile.
     */
    suspend fun fetchFile(id: String, file: File): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchFile(id, file) }

    suspend fun fetchRange(record: ContentDraftRecord, id: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchRange(record, id) }

    /**
     * The two leading strings come before the request body, matching AdminApi.fetchOption.
     * fetchMapping takes the same request type but only one id, so the two are not
     * interchangeable.
     */
    suspend fun fetchOption(
        first: String,
        second: String,
        request: CustomerProfileRequest,
    ): Result<Any?> =
        SuspendHelper.call(runner) {
            api.fetchOption(
                first,
                second,
                request,
            )
        }

    suspend fun fetchAsset(id: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchAsset(id) }

    suspend fun fetchOptionGroup(first: String, second: String, request: KbItemRequest): Result<Any?> =
        SuspendHelper.call(runner) {
            api.fetchOptionGroup(
                first,
                second,
                request,
            )
        }

    suspend fun fetchProfile(request: WorkWechatConnectionBindingRequest): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchProfile(request) }

    suspend fun fetchPreset(first: String, second: String, request: OpportunityRadarRequest): Result<Any?> =
        SuspendHelper.call(runner) {
            api.fetchPreset(
                first,
                second,
                request,
            )
        }

    suspend fun fetchHeader(first: String, second: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchHeader(first, second) }

    suspend fun fetchLimit(id: String, request: ProjectUpdateRequest): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchLimit(id, request) }

    /**
     * items is typed List<*>, so the compiler does not check what it holds. An empty list is
     * passed through like any other. The last string comes after the list, not beside the other
     * strings.
     */
    suspend fun fetchList(
        first: String,
        second: String,
        items: List<*>,
        last: String,
    ): Result<Any?> =
        SuspendHelper.call(runner) {
            api.fetchList(
                first,
                second,
                items,
                last,
            )
        }

    suspend fun fetchSetting(id: String, profile: PromptProfile): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchSetting(id, profile) }

    suspend fun fetchMapping(id: String, request: CustomerProfileRequest): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchMapping(id, request) }

    suspend fun fetchCatalog(id: String, request: UserUpdateRequest): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchCatalog(id, request) }

    /**
     * fetchPath and fetchResource both take three plain strings. Only the method name tells them
     * apart, so look at the AdminApi method before reordering arguments.
     */
    suspend fun fetchPath(first: String, second: String, third: String): Result<Any?> =
        SuspendHelper.call(runner) {
            api.fetchPath(
                first,
                second,
                third,
            )
        }

    suspend fun fetchResource(first: String, second: String, third: String): Result<Any?> =
        SuspendHelper.call(runner) {
            api.fetchResource(
                first,
                second,
                third,
            )
        }

    suspend fun fetchItem(id: String, request: KbItemRequest): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchItem(id, request) }

    suspend fun fetchSection(id: String, request: OpportunityRadarRequest): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchSection(id, request) }

    suspend fun fetchSubject(request: WechatAuthTicketRequest): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchSubject(request) }

    suspend fun fetchSource(first: String, second: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchSource(first, second) }

    suspend fun fetchTarget(first: String, second: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchTarget(first, second) }

    suspend fun fetchVersion(id: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchVersion(id) }

    suspend fun fetchKey(first: String, second: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchKey(first, second) }

    suspend fun fetchCode(id: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchCode(id) }

    suspend fun fetchLabelSet(id: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchLabelSet(id) }

    /**
     * This method takes five positional strings with no types to tell them apart. Callers must
     * follow AdminApi.fetchQuery's order exactly, because a mix-up still compiles and only shows
     * up at run time.
     */
    suspend fun fetchQuery(
        first: String,
        second: String,
        third: String,
        fourth: String,
        fifth: String,
    ): Result<Any?> =
        SuspendHelper.call(runner) {
            api.fetchQuery(
                first,
                second,
                third,
                fourth,
                fifth,
            )
        }

    suspend fun fetchSchema(first: String, second: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchSchema(first, second) }

    suspend fun fetchField(first: String, second: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchField(first, second) }

    suspend fun fetchUnit(first: String, second: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchUnit(first, second) }

    suspend fun fetchGroupName(first: String, second: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchGroupName(first, second) }

    suspend fun fetchHint(id: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchHint(id) }

    suspend fun fetchNotice(id: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchNotice(id) }

    suspend fun fetchFilter(id: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchFilter(id) }

    suspend fun fetchOwner(first: String, second: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchOwner(first, second) }

    suspend fun fetchLink(id: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchLink(id) }

    suspend fun fetchStamp(first: String, second: String): Result<Any?> =
        SuspendHelper.call(runner) { api.fetchStamp(first, second) }
}
