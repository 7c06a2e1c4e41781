/*
 * Dispatches one-argument UI callbacks to a WorkspaceViewModel: invoke casts p1 to the type that
 * the branch chosen by caseIndex expects. The branch then calls a view-model method, rewrites
 * WaicUiState through a MutableStateFlow slot, or launches a suspend CRM or call action on a
 * context's coroutine scope. Branches that record CRM data first check for a selected project and
 * post a warning instead of launching when there is none. The call-state branches share one
 * pattern: the string argument and a numeric tag are wrapped in StringContainsFilter and handed to
 * updateCallState. In every branch the p1 cast comes first, so an argument of the wrong type fails
 * with ClassCastException before any state changes.
 */
package app.business

import app.account.ActionContext
import app.account.CrmActions
import app.account.OpinionStateUpdate
import app.account.RecordStateUpdate
import app.account.TaskEntry
import app.compose.StringContainsFilter
import kotlin.jvm.functions.Function1
import app.model.CustomerOpinionRecord
import app.model.OpportunityRadarRecord
import app.model.OpportunityRadarReportRecord
import app.model.SiteNotificationRecord
import app.records.ReportStateUpdate
import app.state.DetailPage
import app.state.MessageLevel
import app.state.OverviewPanel
import app.state.ScheduleDisplayMode
import app.state.WaicUiState
import app.state.WorkspaceViewModel
import app.support.PinValidator
import app.support.updateCallState
import app.support.updateCrmState
import app.support.updateRecordState
import com.ralmelor.waic.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import kotlin.jvm.internal.FunctionReferenceImpl as o_2

/** Bound one-argument reference to a [WorkspaceViewModel] member; [caseIndex] selects the member. */
class PresenterFunction1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val caseIndex: Int,
) : o_2(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Returns Unit for every case; any caseIndex other than 0 to 28 runs the final branch.
     */
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                val page = p1 as DetailPage
                val viewModel = receiver as WorkspaceViewModel
                viewModel.selectPage(page)
            }
            1 -> {
                val keywords = p1 as String
                val viewModel = receiver as WorkspaceViewModel
                val crm = viewModel.crmActions
                (crm.host.slot as MutableStateFlow<WaicUiState>).update {
                    // The keywords go to updateCrmState wrapped with tag 15; the lambda builds its
                    // result only from the value passed in, so it can be rerun safely when update
                    // retries.
                    updateCrmState(it, StringContainsFilter(keywords, 15))
                }
            }
            2 -> {
                val report = p1 as OpportunityRadarRecord
                val viewModel = receiver as WorkspaceViewModel
                // The task entry's key supplies the state slot and its value shows info. The
                // record is stored in state before showInfo is called with its recordId.
                val taskEntry = viewModel.container.taskEntry as TaskEntry
                (taskEntry.key.slot as MutableStateFlow<WaicUiState>).update {
                    updateRecordState(it, RecordStateUpdate(report, 0))
                }
                taskEntry.value.showInfo(report.recordId)
            }
            3 -> {
                val file = p1 as File
                val viewModel = receiver as WorkspaceViewModel
                val crm = viewModel.crmActions
                val host = crm.host
                // The state is read through the host's StateFlow; nothing is written here, and the
                // recording itself happens in the launched coroutine.
                val state = host.state as StateFlow<WaicUiState>
                // Falls back to the selected customer's project when no project is selected.
                val projectId = state.value.selectedProject?.id
                    ?: state.value.recordsState.selectedCustomer?.projectId.orEmpty()
                // Example: with no selected project and a selected customer whose projectId is
                // "p1", the record goes under "p1"; with neither, orEmpty yields "" and the
                // no-project warning is posted.
                if (projectId.isBlank()) {
                    (host.viewModel as WorkspaceViewModel).postMessage(host.resources().noProjectMessage(), MessageLevel.Warning)
                } else {
                    (host.scope as CoroutineScope).launch { crm.recordOpportunityRadar(projectId, file) }
                }
            }
            4 -> {
                val report = p1 as OpportunityRadarReportRecord
                val viewModel = receiver as WorkspaceViewModel
                val taskEntry = viewModel.container.taskEntry as TaskEntry
                (taskEntry.key.slot as MutableStateFlow<WaicUiState>).update {
                    // Uses ReportStateUpdate with tag 1, where case 2 uses RecordStateUpdate with
                    // tag 0, and no info is shown afterwards.
                    updateRecordState(it, ReportStateUpdate(report, 1))
                }
            }
            5 -> {
                val recordId = p1 as String
                val viewModel = receiver as WorkspaceViewModel
                // Marks a single record read by its id string; the same call is reachable through
                // case 12.
                viewModel.markRead(recordId)
            }
            6 -> {
                val notification = p1 as SiteNotificationRecord
                val viewModel = receiver as WorkspaceViewModel
                viewModel.deleteMessage(notification)
            }
            7 -> {
                val notification = p1 as SiteNotificationRecord
                val viewModel = receiver as WorkspaceViewModel
                viewModel.chatActions.markNotificationRead(notification)
            }
            8 -> {
                val query = p1 as String
                val viewModel = receiver as WorkspaceViewModel
                viewModel.setPublicChatQuery(query)
            }
            9 -> {
                val reference = p1 as String
                val viewModel = receiver as WorkspaceViewModel
                // Here the CRM actions come from container.slot, not from viewModel.crmActions as
                // in case 3.
                val crm = viewModel.container.slot as CrmActions
                val host = crm.host
                val hostViewModel = host.viewModel as WorkspaceViewModel
                val current = (host.state as StateFlow<WaicUiState>).value
                val resources = host.resources()
                val projectId = current.selectedProject?.id
                // Unlike case 3, there is no fallback to the selected customer's project: a null
                // project id warns at once.
                if (projectId == null) {
                    hostViewModel.postMessage(resources.noProjectMessage(), MessageLevel.Warning)
                } else if (reference.isBlank()) {
                    hostViewModel.postMessage(
                        resources.strings.format(emptyArray<Any>(), R.string.waic_select_customer),
                        MessageLevel.Warning,
                    )
                } else {
                    (host.scope as CoroutineScope).launch {
                        // Reached only with a project id and a non-blank reference. When both are
                        // missing, only the no-project warning is shown, because that check runs
                        // first.
                        crm.recordCustomerView(projectId, reference, resources)
                    }
                }
            }
            10 -> {
                val opinion = p1 as CustomerOpinionRecord
                val viewModel = receiver as WorkspaceViewModel
                val crm = viewModel.container.slot as CrmActions
                val host = crm.host
                val resources = host.resources()
                val projectId = (host.state as StateFlow<WaicUiState>).value.selectedProject?.id
                // A missing project posts a warning, while blank opinion content is dropped
                // without any message.
                if (projectId == null) {
                    (host.viewModel as WorkspaceViewModel).postMessage(resources.noProjectMessage(), MessageLevel.Warning)
                } else if (opinion.content.isNotBlank()) {
                    (host.scope as CoroutineScope).launch {
                        crm.recordCustomerOpinion(projectId, opinion, resources)
                    }
                }
            }
            11 -> {
                val opinion = p1 as CustomerOpinionRecord
                val viewModel = receiver as WorkspaceViewModel
                val crm = viewModel.container.slot as CrmActions
                (crm.host.slot as MutableStateFlow<WaicUiState>).update {
                    // Updates the opinion in record state with tag 0; no project check is made
                    // here, unlike case 10.
                    updateRecordState(it, OpinionStateUpdate(opinion, 0))
                }
            }
            // Cases 12 to 15 behave exactly like cases 5 to 8.
            12 -> {
                val recordId = p1 as String
                val viewModel = receiver as WorkspaceViewModel
                viewModel.markRead(recordId)
            }
            13 -> {
                val notification = p1 as SiteNotificationRecord
                val viewModel = receiver as WorkspaceViewModel
                viewModel.deleteMessage(notification)
            }
            14 -> {
                val notification = p1 as SiteNotificationRecord
                val viewModel = receiver as WorkspaceViewModel
                viewModel.chatActions.markNotificationRead(notification)
            }
            15 -> {
                val query = p1 as String
                val viewModel = receiver as WorkspaceViewModel
                viewModel.setPublicChatQuery(query)
            }
            16 -> {
                val panel = p1 as OverviewPanel
                val viewModel = receiver as WorkspaceViewModel
                // Picking a panel always hides the switcher. The schedule display mode is kept
                // only when the panel is Schedule; any other panel resets it to Timeline. Example:
                // choosing Schedule in a non-Timeline mode keeps that mode, and choosing any other
                // panel stores Timeline.
                val context = viewModel.navigation.context as ActionContext
                (context.slot as MutableStateFlow<WaicUiState>).update { current ->
                    current.copy(
                        overviewSwitcherVisible = false,
                        overviewPanel = panel,
                        scheduleDisplayMode = if (panel == OverviewPanel.Schedule) {
                            current.scheduleDisplayMode
                        } else {
                            ScheduleDisplayMode.Timeline
                        },
                    )
                }
            }
            17 -> {
                val granted = p1 as Boolean
                val viewModel = receiver as WorkspaceViewModel
                val chat = viewModel.chatActions
                // A granted permission does nothing; only a refusal posts a warning.
                if (!granted) {
                    ((chat.context as ActionContext).viewModel as WorkspaceViewModel).postMessage(
                        chat.resources().strings.format(emptyArray<Any>(), R.string.waic_notification_permission_disabled),
                        MessageLevel.Warning,
                    )
                }
            }
            18 -> {
                val page = p1 as DetailPage
                val viewModel = receiver as WorkspaceViewModel
                // Same behaviour as case 0.
                viewModel.selectPage(page)
            }
            19 -> {
                // The cast is to a nullable String, so a null scan result reaches onQrCodeScanned
                // instead of failing the cast.
                val token = p1 as String?
                val viewModel = receiver as WorkspaceViewModel
                viewModel.onQrCodeScanned(token)
            }
            20 -> {
                val token = p1 as String
                val viewModel = receiver as WorkspaceViewModel
                val context = viewModel.callActions.context as ActionContext
                (context.slot as MutableStateFlow<WaicUiState>).update {
                    // Cases 20, 22, 27 and the final branch differ only in the tag sent with the
                    // string (18, 19, 22 and 16); updateCallState decides what each tag does.
                    updateCallState(it, StringContainsFilter(token, 18))
                }
            }
            21 -> {
                val query = p1 as String
                val viewModel = receiver as WorkspaceViewModel
                val call = viewModel.callActions
                ((call.context as ActionContext).scope as CoroutineScope).launch {
                    // The directory search is launched without waiting, so results arrive later
                    // through whatever state searchDirectory writes.
                    call.searchDirectory(query)
                }
            }
            22 -> {
                val token = p1 as String
                val viewModel = receiver as WorkspaceViewModel
                val context = viewModel.callActions.context as ActionContext
                (context.slot as MutableStateFlow<WaicUiState>).update {
                    updateCallState(it, StringContainsFilter(token, 19))
                }
            }
            23 -> {
                val query = p1 as String
                val viewModel = receiver as WorkspaceViewModel
                viewModel.setSearchQuery(query)
            }
            24 -> {
                val filter = p1 as String
                val viewModel = receiver as WorkspaceViewModel
                viewModel.setSearchFilter(filter)
            }
            25 -> {
                val token = p1 as String
                val viewModel = receiver as WorkspaceViewModel
                viewModel.sendMessage(token)
            }
            26 -> {
                val pin = p1 as String
                val viewModel = receiver as WorkspaceViewModel
                val call = viewModel.callActions
                val binderContext = call.context as ActionContext
                val resources = binderContext.resources()
                // A PIN that PinValidator.isValid rejects never reaches loginWithPin; the
                // resources fetched above are also handed to the login for its own messages.
                if (!PinValidator.isValid(pin)) {
                    (binderContext.viewModel as WorkspaceViewModel).postMessage(
                        resources.strings.format(emptyArray<Any>(), R.string.waic_enter_four_digit_pin),
                        MessageLevel.Warning,
                    )
                } else {
                    (binderContext.scope as CoroutineScope).launch {
                        // Runs on the call context's scope, so invoke returns before the PIN login
                        // completes.
                        call.loginWithPin(pin, resources)
                    }
                }
            }
            27 -> {
                val formatted = p1 as String
                val viewModel = receiver as WorkspaceViewModel
                val context = viewModel.callActions.context as ActionContext
                (context.slot as MutableStateFlow<WaicUiState>).update {
                    updateCallState(it, StringContainsFilter(formatted, 22))
                }
            }
            28 -> {
                val results = p1 as String
                val viewModel = receiver as WorkspaceViewModel
                // The argument is passed unchanged as the search text for searchMessages.
                viewModel.searchMessages(results)
            }
            else -> {
                val formatted = p1 as String
                val viewModel = receiver as WorkspaceViewModel
                val context = viewModel.callActions.context as ActionContext
                (context.slot as MutableStateFlow<WaicUiState>).update {
                    // Default branch: any unlisted caseIndex stores the string in call state with
                    // tag 16.
                    updateCallState(it, StringContainsFilter(formatted, 16))
                }
            }
        }
        return Unit
    }
}
