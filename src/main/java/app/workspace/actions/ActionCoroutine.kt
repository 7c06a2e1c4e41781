/*
 * Bundles several workspace suspend blocks behind one callable type: each instance holds a case
 * index and up to five captured arguments, and invoke dispatches on the index to one private
 * block. Most repository-backed blocks follow one pattern: raise the loading flag, build an admin
 * repository from the action context, call it, fold a success into viewModel.mutableState and show
 * a message, show an error on failure, then clear loading. Customer and project loading read the
 * live uiState before writing, so their results depend on what earlier blocks stored. The last
 * block mirrors a Flow into Compose produced state while a lifecycle is active.
 */
package app.workspace.actions

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.account.AccountBinder as BusinessActions
import app.account.AccountBinder as OutreachActions
import app.account.ActionContext
import app.chat.RemoteStore
import app.resources.ResourceProvider
import app.account.EntityReplaceMapper
import app.account.MemberListUpdater
import app.account.ProfileUpdater
import app.model.UserUpdateRequest as AccountUpdateRequest
import app.model.OpportunityRadarRequest as OpportunityRadarDraft
import app.model.OpportunityRadarRecord
import app.model.UserSummary
import app.model.VisitMonthlyReportRecord
import app.pipeline.PipelineStep
import app.state.BusinessUiState
import app.state.MessageLevel
import app.state.WaicUiState
import app.support.updateBusinessState as updateBusiness
import app.support.updateRecordsState as updateCustomers
import app.workspace.ProjectSession
import com.ralmelor.waic.android.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Suspend blocks run by the workspace screens and their UI. [caseIndex] selects the block;
 * the other arguments are the values that block captured.
 */
class ActionCoroutine(
    private val caseIndex: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
    private val fifthArg: Any?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The shape the screens build it in, to launch it as a coroutine body: the acting object first,
     * then the first argument, the others, the unused completion and the case index.
     */
    constructor(
        secondArg: Any?,
        firstArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        fifthArg: Any?,
        completion: Continuation<*>?,
        caseIndex: Int,
    ) : this(caseIndex, firstArg, secondArg, thirdArg, fourthArg, fifthArg)

    /** Runs the block with the launching scope as its receiver. */
    override suspend fun invoke(scope: CoroutineScope) {
        // Forwards to the dispatching overload with the scope as receiver; only cases 0, 9 and 15
        // read it, so for case 15 the launching scope must itself be a ProduceStateScope or the
        // cast fails.
        invoke(scope as Any?)
    }

    /**
     * Each case casts the captured arguments to the types its block needs, so a caseIndex paired
     * with arguments of other types throws ClassCastException here. An index not listed below is
     * refused.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(receiver: Any?): Any? = when (caseIndex) {
        // The receiver is the value fed into the first step; firstArg, secondArg and thirdArg are
        // not read in this case.
        0 -> runSteps(receiver, fourthArg as List<PipelineStep>, fifthArg as ArrayList<suspend () -> Unit>)
        // In cases 5, 6, 7, 10 and 11 the acting object sits in secondArg and the project id or
        // account in firstArg, matching the secondary constructor's order.
        5 -> generateBidAnalysis(
            secondArg as BusinessActions,
            firstArg as String,
            thirdArg as String,
            fourthArg as WaicUiState,
            fifthArg as ResourceProvider,
        )
        6 -> saveOpportunityRadar(
            secondArg as BusinessActions,
            firstArg as String,
            thirdArg as OpportunityRadarRecord,
            fourthArg as OpportunityRadarDraft,
            fifthArg as ResourceProvider,
        )
        7 -> saveVisitMonthlyReport(
            secondArg as OutreachActions,
            firstArg as String,
            thirdArg as VisitMonthlyReportRecord,
            fourthArg as WaicUiState,
            fifthArg as ResourceProvider,
        )
        // Only fourthArg and fifthArg are read here; the receiver is ignored.
        8 -> loadCustomerWorkspace(fourthArg as ActionContext, fifthArg as String)
        // The receiver must itself be a CoroutineScope because loadProjects is an extension on it.
        9 -> (receiver as CoroutineScope).loadProjects(fourthArg as RemoteStore, fifthArg as ProjectSession)
        10 -> updateAccountInfo(
            secondArg as ActionContext,
            firstArg as UserSummary,
            thirdArg as String,
            fourthArg as String,
            fifthArg as ResourceProvider,
        )
        11 -> createWechatConnection(
            secondArg as BusinessActions,
            firstArg as String,
            thirdArg as String,
            fourthArg as String,
            fifthArg as ResourceProvider,
        )
        // Unlike cases 5 to 11, the acting object here is taken from thirdArg, so the screens must
        // place it there.
        12 -> refreshWechatAuthStatus(thirdArg as BusinessActions, fourthArg as String, fifthArg as String)
        15 -> (receiver as ProduceStateScope<Any?>).collectWithLifecycle(
            secondArg as Lifecycle,
            thirdArg as Lifecycle.State,
            fourthArg as CoroutineContext,
            fifthArg as Flow<Any?>,
        )
        // The other blocks (text input, gestures, drag scrolling, recomposer, snapshot flow, text
        // field) are Compose library code and stand in MergedComposeCoroutine.
        else -> throw IllegalArgumentException("ActionCoroutine has no block $caseIndex")
    }

    // Passes the value through every step that accepts it.
    private suspend fun runSteps(
        initial: Any?,
        steps: List<PipelineStep>,
        completions: ArrayList<suspend () -> Unit>,
    ): Any? {
        // Steps run in list order and each sees the output of the last accepted step; a step that
        // rejects the current value is skipped and leaves it unchanged. With no steps, or none
        // accepting, the receiver comes back as is. For example, step A accepting and step B
        // rejecting on x gives A.process(x).
        var value = initial
        for (step in steps) {
            if (step.accepts(value)) {
                // One entry is appended per accepted step, before that step processes, so the list
                // grows by the number of accepted steps.
                completions.add(suspend {})
                value = step.process(value)
            }
        }
        return value
    }

    /**
     * Sends the business state's selected attachment ids and note for the given project and
     * customer, then folds the returned analysis into business state through
     * EntityReplaceMapper(analysis, 1).
     */
    private suspend fun generateBidAnalysis(
        actions: BusinessActions,
        projectId: String,
        customerId: String,
        state: WaicUiState,
        resources: ResourceProvider,
    ) {
        val strings = resources.strings
        val viewModel = actions.context.viewModel
        // Loading is raised before the try, so a throw from createAdminRepository or the request
        // still reaches the finally that clears it.
        viewModel.messages.setLoading(true)
        try {
            val repository = ActionContext.createAdminRepository(actions.context)
            val business = state.businessState
            // The attachment ids and note come from the state snapshot captured when the block was
            // built, not from the live uiState, so edits made after launch are not sent.
            repository.fetchList(projectId, customerId, business.selectedBidAttachmentIds, business.bidAnalysisNote)
                .onSuccess { analysis ->
                    viewModel.mutableState.update { current ->
                        current.updateBusiness { EntityReplaceMapper(analysis, 1).invoke(it) as BusinessUiState }
                    }
                    // The success message follows the state update, so the screen already holds
                    // the new analysis when it appears.
                    viewModel.messages.showMessage(
                        strings.getString(arrayOf(), R.string.waic_bid_analysis_generated),
                        MessageLevel.Success,
                    )
                }
                .onFailure { error ->
                    viewModel.messages.showError(
                        error.message ?: strings.getString(arrayOf(), R.string.waic_generate_bid_analysis_failed)
                    )
                }
        } finally {
            // Runs on success, on failure and on a thrown exception or cancellation, so none of
            // these leaves this block's loading flag set.
            viewModel.messages.setLoading(false)
        }
    }

    /**
     * Saves the draft against the radar's id within the project and hands the saved record to
     * MemberListUpdater(saved, 2), which updateBusiness applies to the business state.
     */
    private suspend fun saveOpportunityRadar(
        actions: BusinessActions,
        projectId: String,
        radar: OpportunityRadarRecord,
        draft: OpportunityRadarDraft,
        resources: ResourceProvider,
    ) {
        val strings = resources.strings
        val viewModel = actions.context.viewModel
        viewModel.messages.setLoading(true)
        try {
            // Only radar.id is read from the record; the content sent comes from draft.
            ActionContext.createAdminRepository(actions.context).fetchPreset(projectId, radar.id, draft)
                .onSuccess { saved ->
                    viewModel.mutableState.update { current ->
                        current.updateBusiness(MemberListUpdater(saved, 2))
                    }
                    viewModel.messages.showMessage(
                        strings.getString(arrayOf(), R.string.waic_opportunity_radar_saved),
                        MessageLevel.Success,
                    )
                }
                .onFailure { error ->
                    viewModel.messages.showError(
                        error.message ?: strings.getString(arrayOf(), R.string.waic_save_opportunity_radar_failed)
                    )
                }
        } finally {
            viewModel.messages.setLoading(false)
        }
    }

    /**
     * Unlike the radar save, the draft is read from the captured state's business state rather
     * than passed separately, and ProfileUpdater(saved, 4) applies the result.
     */
    private suspend fun saveVisitMonthlyReport(
        actions: OutreachActions,
        projectId: String,
        report: VisitMonthlyReportRecord,
        state: WaicUiState,
        resources: ResourceProvider,
    ) {
        val strings = resources.strings
        val viewModel = actions.context.viewModel
        viewModel.messages.setLoading(true)
        try {
            // The report supplies only its id; the draft sent is the one in the snapshot taken
            // when the block was built.
            ActionContext.createAdminRepository(actions.context).fetchResource(projectId, report.id, state.businessState.monthlyReportDraft)
                .onSuccess { saved ->
                    viewModel.mutableState.update { current ->
                        current.updateBusiness(ProfileUpdater(saved, 4))
                    }
                    viewModel.messages.showMessage(
                        strings.getString(arrayOf(), R.string.waic_visit_monthly_report_saved),
                        MessageLevel.Success,
                    )
                }
                .onFailure { error ->
                    viewModel.messages.showError(
                        error.message ?: strings.getString(arrayOf(), R.string.waic_save_visit_monthly_report_failed)
                    )
                }
        } finally {
            viewModel.messages.setLoading(false)
        }
    }

    /**
     * Fills the bid analysis workspace in three repository calls: customers when none are held,
     * then the project's analyses, then the chosen customer's attachments. A failure in one call
     * is shown as an error but does not stop the next.
     */
    private suspend fun loadCustomerWorkspace(context: ActionContext, projectId: String) {
        val viewModel = context.viewModel
        // Starts blank so that, with no customers at all, the blank id is what ends up selected
        // and the attachment load is skipped.
        var customerId = ""
        viewModel.messages.setLoading(true)
        try {
            val repository = ActionContext.createAdminRepository(context)
            // Customers already in records state are reused; the list is fetched only when it is
            // empty, and a fetched list is also written back to records state.
            var customers = viewModel.uiState.value.recordsState.customers
            if (customers.isEmpty()) {
                // On failure customers stays empty, so the later steps run with a blank customer
                // id.
                repository.fetchUnit(projectId, "")
                    .onSuccess { list ->
                        customers = list
                        viewModel.mutableState.update { current ->
                            current.updateCustomers { it.copy(customers = list) }
                        }
                    }
                    .onFailure { error ->
                        viewModel.messages.showError(
                            error.message
                                ?: viewModel.strings().getString(arrayOf(), R.string.waic_load_customers_failed)
                        )
                    }
            }
            // Keep the selected customer if it is still listed, otherwise fall back to the first one.
            val selectedId = viewModel.uiState.value.recordsState.selectedCustomer?.id
                ?.takeIf { id -> customers.any { it.id == id } }
            // With no customers listed, the blank id is stored as the selection. The customer
            // selector of the bid analysis lists the business state's customers.
            customerId = selectedId ?: customers.firstOrNull()?.id ?: customerId
            // Example: selected c9 with customers [c1, c2] gives c1, selected c2 gives c2, and no
            // customers gives the blank id. The business state receives the chosen id together
            // with the same customer list.
            viewModel.mutableState.update { current ->
                current.updateBusiness { it.copy(bidAnalysisCustomerId = customerId, customers = customers) }
            }
            // Bid analyses load for the project however the customer step went.
            repository.fetchRecord(projectId)
                .onSuccess { list ->
                    viewModel.mutableState.update { current ->
                        current.updateBusiness { it.copy(bidAnalyses = list) }
                    }
                }
                .onFailure { error ->
                    viewModel.messages.showError(
                        error.message
                            ?: viewModel.strings().getString(arrayOf(), R.string.waic_load_bid_analyses_failed)
                    )
                }
            // A blank id means no customer could be chosen, so no attachment request is made.
            if (!customerId.isBlank()) {
                repository.fetchField(projectId, customerId)
                    .onSuccess { list ->
                        viewModel.mutableState.update { current ->
                            current.updateBusiness { it.copy(bidAnalysisAttachments = list) }
                        }
                    }
                    .onFailure { error ->
                        viewModel.messages.showError(
                            error.message ?: viewModel.strings().getString(
                                arrayOf(),
                                R.string.waic_load_customer_attachments_failed,
                            )
                        )
                    }
            }
        } finally {
            viewModel.messages.setLoading(false)
        }
    }

    /**
     * Returns null when no navigation is pending and Unit otherwise, whether or not the pending
     * navigation was actually run.
     */
    private suspend fun CoroutineScope.loadProjects(repository: RemoteStore, session: ProjectSession): Unit? {
        val viewModel = session.viewModel
        repository.fetchIndex()
            .onSuccess { projects ->
                val preferences = session.preferences
                // Both values are read before the state update below, so the comparison uses the
                // project selected before this refresh.
                val previousProjectId = viewModel.uiState.value.selectedProject?.id
                val currentProject = viewModel.uiState.value.selectedProject
                // Prefer the current project, then the saved one, then the first listed.
                val selectedProject = currentProject?.let { current -> projects.firstOrNull { it.id == current.id } }
                    ?: preferences.preferredProjectId.takeUnless { it.isBlank() }
                        ?.let { savedId -> projects.firstOrNull { it.id == savedId } }
                    ?: projects.firstOrNull()
                // When the list is empty, an empty id is kept so that no stale project is
                // restored later.
                preferences.preferredProjectId = selectedProject?.id ?: ""
                // Per-project state is kept only when the same project stays selected. Otherwise
                // stats, chat sessions, prompt, knowledge items and the selected customer are reset.
                val sameProject = selectedProject != null && selectedProject.id == previousProjectId
                // Example: previous p2 with projects [p1, p2] keeps p2 and its stats, sessions,
                // prompt and knowledge items; previous p2 with [p1, p3] and saved p3 selects p3
                // and resets them; an empty list selects null and resets them. The error is
                // cleared in every success case.
                viewModel.mutableState.update { state ->
                    state.updateCustomers { if (sameProject) state.recordsState else it.copy(selectedCustomer = null) }
                        .copy(
                            error = null,
                            projects = projects,
                            selectedProject = selectedProject,
                            stats = if (sameProject) state.stats else null,
                            sessions = if (sameProject) state.sessions else emptyList(),
                            prompt = if (sameProject) state.prompt else null,
                            kbItems = if (sameProject) state.kbItems else emptyList(),
                        )
                }
                // Wrapping the call in coroutineScope makes it suspend until any children launched
                // inside loadProjectDetails finish, not just until that function returns.
                if (selectedProject != null) {
                    // Details for the chosen project load before a waiting navigation runs.
                    coroutineScope { session.loadProjectDetails(repository, selectedProject.id) }
                }
            }
            .onFailure { error ->
                viewModel.messages.showError(
                    error.message ?: viewModel.strings().getString(arrayOf(), R.string.waic_load_projects_failed)
                )
            }
        // Reached after either branch, so a failed project fetch still gets to this check.
        val pendingNavigation = viewModel.flags.pendingTarget ?: return null
        // Reads the live state, so after a failed fetch it sees projects from an earlier load;
        // with none, the pending navigation is not run here.
        if (viewModel.uiState.value.projects.isNotEmpty()) {
            session.onPendingNavigation(pendingNavigation)
        }
        return Unit
    }

    /**
     * Sends the account's record id with an update request built from the summary and the trimmed
     * display name, then stores the returned user and clears the error.
     */
    private suspend fun updateAccountInfo(
        context: ActionContext,
        account: UserSummary,
        displayName: String,
        phone: String,
        resources: ResourceProvider,
    ) {
        val strings = resources.strings
        val viewModel = context.viewModel
        viewModel.messages.setLoading(true)
        val repository = ActionContext.createAdminRepository(context)
        // Tenant, login name, email, role and status are sent back unchanged. Only the name is
        // trimmed; the user record has no phone to send, so phone is not sent.
        repository.fetchCatalog(
            account.recordId,
            AccountUpdateRequest(
                account.tenantId,
                account.loginName,
                displayName.trim(),
                account.email,
                account.roleCode,
                account.status,
            ),
        )
            .onSuccess { updated ->
                viewModel.mutableState.update { it.copy(user = updated, error = null) }
                viewModel.messages.showMessage(
                    strings.getString(arrayOf(), R.string.waic_account_info_updated),
                    MessageLevel.Success,
                )
            }
            .onFailure { error ->
                viewModel.messages.showError(
                    error.message ?: strings.getString(arrayOf(), R.string.waic_update_account_info_failed)
                )
            }
        // Reached after whichever branch ran.
        viewModel.messages.setLoading(false)
    }

    /**
     * Trims both inputs before binding; a blank service name, such as three spaces, is replaced by
     * the localized default service name.
     */
    private suspend fun createWechatConnection(
        actions: BusinessActions,
        projectId: String,
        corpId: String,
        serviceName: String,
        resources: ResourceProvider,
    ) {
        val trimmedCorpId = corpId.trim()
        val trimmedName = serviceName.trim()
        val name = if (trimmedName.isBlank()) {
            resources.strings.getString(arrayOf(), R.string.waic_work_wechat_service)
        } else {
            trimmedName
        }
        // Loading, messages and errors are left to bindWorkWeChat; this block adds none of its
        // own.
        actions.bindWorkWeChat(projectId, trimmedCorpId, name)
    }

    /**
     * Fetches the auth ticket once and stores it in business state whatever its status.
     */
    private suspend fun refreshWechatAuthStatus(actions: BusinessActions, ticketId: String, connectionId: String) {
        val viewModel = actions.context.viewModel
        ActionContext.createAdminRepository(actions.context).fetchLink(ticketId)
            .onSuccess { ticket ->
                viewModel.mutableState.update { current ->
                    current.updateBusiness { it.copy(wechatAuthTicket = ticket) }
                }
                // Only the exact lowercase status confirmed triggers loading the connection and
                // the success message; any other status just updates the stored ticket.
                if (ticket.status == "confirmed") {
                    // The connection is loaded before the success message is shown.
                    actions.loadWeChatConnection(connectionId)
                    viewModel.messages.showMessage(
                        viewModel.strings().getString(arrayOf(), R.string.waic_wechat_connection_bound),
                        MessageLevel.Success,
                    )
                }
            }
            .onFailure { error ->
                viewModel.messages.showError(
                    error.message ?: viewModel.strings().getString(
                        arrayOf(),
                        R.string.waic_refresh_wechat_auth_status_failed,
                    )
                )
            }
    }

    /**
     * Mirrors each flow emission into the produced state's value while the lifecycle is at least
     * minActiveState.
     */
    private suspend fun ProduceStateScope<Any?>.collectWithLifecycle(
        lifecycle: Lifecycle,
        minActiveState: Lifecycle.State,
        context: CoroutineContext,
        flow: Flow<Any?>,
    ) {
        // repeatOnLifecycle starts the block each time the lifecycle reaches minActiveState and
        // cancels it when it drops below, so collection restarts with a fresh collect after, for
        // example, STOPPED then STARTED; the call suspends until the lifecycle is destroyed.
        lifecycle.repeatOnLifecycle(minActiveState) {
            // With no extra context the flow is collected directly, avoiding a withContext switch.
            if (context == EmptyCoroutineContext) {
                flow.collect { this@collectWithLifecycle.value = it }
            } else {
                withContext(context) {
                    // Collection runs inside the given context, so value is also set from that
                    // context.
                    flow.collect { this@collectWithLifecycle.value = it }
                }
            }
        }
    }

}
