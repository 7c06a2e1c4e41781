/*
 * Maps the names that the dashboard's bound references use onto WorkspaceViewModel members, either
 * as extension functions and properties or through two small wrapper classes. Every wrapper keeps
 * only the view model and reaches it afresh on each call, so the wrappers share no state of their
 * own and can be created freely. The property getters here build a new wrapper or action object on
 * every access, so callers that keep one or compare identities get a separate instance each time.
 */
package app.business

import app.account.ActionContext
import app.account.CrmActions
import app.account.TaskEntry
import app.account.login as loginTask
import app.account.unlockWithPin
import app.core.ActionBinder
import app.model.OpportunityRadarRecord
import app.model.SiteNotificationRecord
import app.resources.ResourceProvider
import app.state.DetailPage
import app.state.MessageLevel
import app.state.MessageUiState
import app.state.WaicUiState
import app.state.WorkspaceFunction1
import app.state.WorkspaceViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The names the dashboard's bound references (PresenterFunction0/1) reach the view model by. Each
 * is a thin stand-in for the view model member that does the work.
 */

/**
 * The actions run on the view model's account [context]; one group serves the chat, public chat,
 * navigation and call slots of the references.
 */
class PresenterActions(private val viewModel: WorkspaceViewModel) {
    /**
     * This is read through the view model on each access, so it always reflects the view model's
     * current actionContext.
     */
    val context: ActionContext
        get() = viewModel.actionContext

    fun resources(): ResourceProvider = context.resources()

    /** Opens an inbox notification. */
    val openChat: Any
        get() = WorkspaceFunction1(viewModel)

    suspend fun forwardSelected() = viewModel.markAllNotificationsRead()

    fun markNotificationRead(notification: SiteNotificationRecord) = viewModel.openMessageNotification(notification)

    /** No visible AI thread is there to reuse: the backend makes a new one for the project. */
    suspend fun createConversation(state: WaicUiState, embedKey: String) = viewModel.createAiConversationMessage()

    suspend fun ensurePhoneEndpointReady() = viewModel.saveBaseUrl()

    /**
     * Runs the app.account login extension in the view model's scope, with its account actions,
     * the entered service address and the current state.
     */
    suspend fun login(baseUrl: String, state: WaicUiState) =
        viewModel.scope.loginTask(viewModel.accountActions, baseUrl, state)

    suspend fun searchDirectory(loginName: String) = viewModel.removeLoginNameHistory(loginName)

    suspend fun loginWithPin(pin: String, resources: ResourceProvider) = viewModel.accountActions.unlockWithPin(pin)
}

/** The business tools' records ([taskEntry]) and customer actions ([slot]) of the view model. */
class PresenterContainer(private val viewModel: WorkspaceViewModel) {
    /**
     * Returns a new TaskEntry on each read, built from the action context and an ActionBinder
     * around this view model. It is typed Any, so callers cast it.
     */
    val taskEntry: Any
        get() = TaskEntry(viewModel.actionContext, ActionBinder(viewModel))

    /**
     * Returns a new CrmActions on each read, the same kind that crmActions returns.
     */
    val slot: Any
        get() = CrmActions(viewModel.actionContext)
}

val WorkspaceViewModel.crmActions: CrmActions
    get() = CrmActions(actionContext)

/**
 * chatActions, publicChatActions, navigation and callActions each return a fresh PresenterActions
 * over this view model. They differ only in the name the references use.
 */
val WorkspaceViewModel.chatActions: PresenterActions
    get() = PresenterActions(this)

val WorkspaceViewModel.publicChatActions: PresenterActions
    get() = PresenterActions(this)

val WorkspaceViewModel.navigation: PresenterActions
    get() = PresenterActions(this)

val WorkspaceViewModel.callActions: PresenterActions
    get() = PresenterActions(this)

val WorkspaceViewModel.container: PresenterContainer
    get() = PresenterContainer(this)

fun WorkspaceViewModel.showError(text: String) = messages.showError(text)

fun WorkspaceViewModel.postMessage(text: String, level: MessageLevel) = showMessage(text, level)

fun WorkspaceViewModel.startPublicChat() = sendChatMessage()

fun WorkspaceViewModel.refreshCallStatus() = closeOpportunityRadarReport()

fun WorkspaceViewModel.requestCall() = closeVisitMonthlyReportDetail()

fun WorkspaceViewModel.declineVoiceCall() = declineOrganizationVoiceCall()

fun WorkspaceViewModel.normalizeSection() = closeCustomerOpinionDetail()

fun WorkspaceViewModel.openOrganizationChat() = backFromMinePage()

fun WorkspaceViewModel.resetSearch() = dismissLogin()

fun WorkspaceViewModel.selectPage(page: DetailPage) = selectCustomerDetailPage(page)

fun WorkspaceViewModel.markRead(notificationId: String) = togglePinnedNotification(notificationId)

fun WorkspaceViewModel.deleteMessage(notification: SiteNotificationRecord) = deleteMessageNotification(notification)

fun WorkspaceViewModel.setPublicChatQuery(text: String) = updateChatInput(text)

fun WorkspaceViewModel.setSearchQuery(phone: String) = updateLoginPhone(phone)

fun WorkspaceViewModel.setSearchFilter(phone: String) = removeLoginPhoneHistory(phone)

fun WorkspaceViewModel.sendMessage(code: String) = updateLoginCode(code)

fun WorkspaceViewModel.searchMessages(url: String) = selectBaseUrlHistory(url)

/** Opens the radar [radarId] and loads its reports. */
fun ActionBinder.showInfo(radarId: String) = openRadar(radarId)

/**
 * Returns the context's state flow itself rather than a new flow, so a value set here replaces the
 * whole WaicUiState that every collector sees.
 */
val ActionContext.slot: MutableStateFlow<WaicUiState>
    get() = stateFlow

/** The checked service address, or null (an error is shown) when it is blank or has no host. */
fun ActionContext.normalizeBaseUrl(url: String): String? = validateServiceUrl(url)

/**
 * These are read-only renames of the message state's fields, so the references can use messages
 * and hiddenIds.
 */
val MessageUiState.messages: List<SiteNotificationRecord>
    get() = notifications

val MessageUiState.hiddenIds: Set<String>
    get() = hiddenNotificationIds

val OpportunityRadarRecord.recordId: String
    get() = id
