package app.workspace.actions

import android.view.View
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.foundation.text.endInputSession
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.foundation.text.input.internal.isStylusHandwritingSupported
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.startInputSession
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.PlatformTextInputSessionScope
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.account.ActionContext
import app.chat.RemoteStore
import app.locale.ResourceProvider
import app.model.AccountUpdateRequest
import app.model.OpportunityRadarDraft
import app.model.OpportunityRadarRecord
import app.model.UserSummary
import app.model.VisitMonthlyReportRecord
import app.motion.AxisMapper
import app.motion.AxisScrollScope
import app.motion.DragDelta
import app.motion.DragScrollHandler
import app.motion.TapHandler
import app.motion.TextTapState
import app.motion.awaitTap
import app.motion.awaitTextTap
import app.pipeline.PipelineStep
import app.snapshot.ReadObserverManager
import app.snapshot.SnapshotReadTracker
import app.state.MessageLevel
import app.state.WaicUiState
import app.support.updateBusiness
import app.support.updateCustomers
import app.support.updateProjectContext
import app.workspace.BusinessActions
import app.workspace.OutreachActions
import app.workspace.ProjectSession
import com.ralmelor.waic.android.R
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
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
) {

    /**
     * Each case casts the captured arguments to the types its block needs, so a caseIndex paired
     * with arguments of other types throws ClassCastException here. Any index not listed below
     * falls through to the bring-into-view block.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(receiver: Any?): Any? = when (caseIndex) {
        0 -> runSteps(receiver, fourthArg as List<PipelineStep>, fifthArg as ArrayList<suspend () -> Unit>)
        1 -> (receiver as CoroutineScope).startLegacyInput(
            secondArg as PlatformTextInputSessionScope,
            thirdArg as ((LegacyTextInputMethodRequest) -> Unit)?,
            fourthArg as AndroidLegacyPlatformTextInputServiceAdapter,
            fifthArg as LegacyPlatformTextInputNode,
        )
        2 -> (receiver as CoroutineScope).detectTextTapGestures(
            secondArg as PointerInputScope,
            thirdArg as TextTapState,
            fourthArg as TapHandler,
            fifthArg as PressGestureScopeImpl,
        )
        3 -> (receiver as CoroutineScope).detectTapGestures(
            secondArg as PointerInputScope,
            thirdArg as (Offset) -> Unit,
            fourthArg as suspend PressGestureScope.(Offset) -> Unit,
            fifthArg as (Offset) -> Unit,
        )
        4 -> (receiver as AxisScrollScope).dispatchDragEvents(
            thirdArg as DragScrollHandler,
            fourthArg as AxisMapper,
            fifthArg as Ref.ObjectRef<DragDelta>,
        )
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
        8 -> loadCustomerWorkspace(fourthArg as ActionContext, fifthArg as String)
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
        12 -> refreshWechatAuthStatus(thirdArg as BusinessActions, fourthArg as String, fifthArg as String)
        13 -> (receiver as CoroutineScope).runRecomposer(
            thirdArg as Recomposer,
            fourthArg as suspend CoroutineScope.(MonotonicFrameClock) -> Unit,
            fifthArg as MonotonicFrameClock,
        )
        14 -> (receiver as FlowCollector<Any?>).emitSnapshotChanges(fifthArg as () -> Any?)
        15 -> (receiver as ProduceStateScope<Any?>).collectWithLifecycle(
            secondArg as Lifecycle,
            thirdArg as Lifecycle.State,
            fourthArg as CoroutineContext,
            fifthArg as Flow<Any?>,
        )
        16 -> observeWriteable(
            secondArg as LegacyTextFieldState,
            firstArg as State<Boolean>,
            thirdArg as TextInputService,
            fourthArg as TextFieldSelectionManager,
            fifthArg as ImeOptions,
        )
        else -> (secondArg as BringIntoViewRequester).bringSelectionEndIntoView(
            firstArg as TextFieldValue,
            thirdArg as LegacyTextFieldState,
            fourthArg as TextLayoutResultProxy,
            fifthArg as OffsetMapping,
        )
    }

    // Passes the value through every step that accepts it.
    private suspend fun runSteps(
        initial: Any?,
        steps: List<PipelineStep>,
        completions: ArrayList<suspend () -> Unit>,
    ): Any? {
        // Steps that decline the current value leave it unchanged. Each accepted step adds one
        // entry to completions. For example, if two of three steps accept, two entries are added.
        var value = initial
        for (step in steps) {
            if (step.accepts(value)) {
                completions.add(suspend {})
                value = step.process(value)
            }
        }
        return value
    }

    private suspend fun CoroutineScope.startLegacyInput(
        session: PlatformTextInputSessionScope,
        initializeRequest: ((LegacyTextInputMethodRequest) -> Unit)?,
        adapter: AndroidLegacyPlatformTextInputServiceAdapter,
        node: LegacyPlatformTextInputNode,
    ): Nothing {
        // This function returns Nothing. startInputMethod only leaves by cancellation or an
        // exception, and the finally block then clears the published request.
        val view: View = session.view
        val inputMethodManager = InputMethodManagerImpl(view)
        val request = LegacyTextInputMethodRequest(session.view, node::localToScreen, inputMethodManager)
        if (isStylusHandwritingSupported) {
            // The stylus collector is launched in this scope, so it is cancelled together with the
            // input session.
            launch {
                adapter.stylusHandwritingTrigger?.collect { inputMethodManager.startStylusHandwriting() }
            }
        }
        // The caller's initializer runs before the request is published on the adapter, so the
        // request is never seen half-configured.
        initializeRequest?.invoke(request)
        adapter.currentRequest = request
        try {
            session.startInputMethod(request)
        } finally {
            adapter.currentRequest = null
        }
    }

    private suspend fun CoroutineScope.detectTextTapGestures(
        pointerScope: PointerInputScope,
        textState: TextTapState,
        tapHandler: TapHandler,
        pressScope: PressGestureScopeImpl,
    ) {
        pointerScope.awaitEachGesture {
            awaitTextTap(this@detectTextTapGestures, textState, tapHandler, pressScope)
        }
    }

    private suspend fun CoroutineScope.detectTapGestures(
        pointerScope: PointerInputScope,
        onLongPress: (Offset) -> Unit,
        onPress: suspend PressGestureScope.(Offset) -> Unit,
        onTap: (Offset) -> Unit,
    ) {
        val pressScope = PressGestureScopeImpl(pointerScope)
        pointerScope.awaitEachGesture {
            awaitTap(this@detectTapGestures, pressScope, onLongPress, onPress, onTap)
        }
    }

    // Scrolls by each drag event until the final one, feeding positions to the velocity tracker.
    private suspend fun AxisScrollScope.dispatchDragEvents(
        handler: DragScrollHandler,
        axis: AxisMapper,
        currentEvent: Ref.ObjectRef<DragDelta>,
    ) {
        while (true) {
            // The delta comes from the event currently held in the ref, reversed when the axis
            // requires it. Each pass scrolls by one event before it waits for the next.
            val delta = axis.toFloat(axis.reverseIfNeeded(currentEvent.element.offset))
            val handlerAxis = handler.axis
            handlerAxis.toAxisValue(
                handlerAxis.reverseIfNeeded(
                    scrollBy(1, handlerAxis.singleAxisOffset(handlerAxis.toOffset(delta)))
                )
            )
            // A final event is still scrolled by before the loop ends, so the last movement is not
            // dropped.
            if (currentEvent.element.isFinal) {
                return
            }
            // This suspends until the handler's channel delivers the next event.
            currentEvent.element = coroutineScope { handler.events.receive() }
            val event = currentEvent.element
            val tracker = handler.velocityTracker
            tracker.horizontal.addDataPoint(event.offset.x, event.timeMillis)
            tracker.vertical.addDataPoint(event.offset.y, event.timeMillis)
            // A second queued event is fed to the velocity tracker and then merged into the
            // current one, so one scroll call covers both. Each is tracked with its own timestamp.
            val pending = DragScrollHandler.pollPendingEvent(handler.events)
            if (pending != null) {
                val pendingTracker = handler.velocityTracker
                pendingTracker.horizontal.addDataPoint(pending.offset.x, pending.timeMillis)
                pendingTracker.vertical.addDataPoint(pending.offset.y, pending.timeMillis)
                currentEvent.element = currentEvent.element.merge(pending)
            }
        }
    }

    private suspend fun generateBidAnalysis(
        actions: BusinessActions,
        projectId: String,
        customerId: String,
        state: WaicUiState,
        resources: ResourceProvider,
    ) {
        val strings = resources.strings
        val viewModel = actions.viewModel
        viewModel.messages.setLoading(true)
        try {
            val repository = viewModel.remoteStore
            val business = state.business
            repository.generateBidAnalysis(projectId, customerId, business.documentIds, business.notes)
                .onSuccess { analysis ->
                    viewModel.mutableUiState.update { current ->
                        current.updateBusiness { it.copy(bidAnalysis = analysis) }
                    }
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
            viewModel.messages.setLoading(false)
        }
    }

    private suspend fun saveOpportunityRadar(
        actions: BusinessActions,
        projectId: String,
        radar: OpportunityRadarRecord,
        draft: OpportunityRadarDraft,
        resources: ResourceProvider,
    ) {
        val strings = resources.strings
        val viewModel = actions.viewModel
        viewModel.messages.setLoading(true)
        try {
            viewModel.remoteStore.saveOpportunityRadar(projectId, radar.id, draft)
                .onSuccess { saved ->
                    viewModel.mutableUiState.update { current ->
                        current.updateBusiness { it.copy(opportunityRadar = saved) }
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

    private suspend fun saveVisitMonthlyReport(
        actions: OutreachActions,
        projectId: String,
        report: VisitMonthlyReportRecord,
        state: WaicUiState,
        resources: ResourceProvider,
    ) {
        val strings = resources.strings
        val viewModel = actions.viewModel
        viewModel.messages.setLoading(true)
        try {
            viewModel.remoteStore.saveVisitMonthlyReport(projectId, report.id, state.business.reportMonth)
                .onSuccess { saved ->
                    viewModel.mutableUiState.update { current ->
                        current.updateBusiness { it.copy(visitMonthlyReport = saved) }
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

    private suspend fun loadCustomerWorkspace(context: ActionContext, projectId: String) {
        val viewModel = context.viewModel
        var customerId = ""
        viewModel.messages.setLoading(true)
        try {
            val repository = viewModel.remoteStore
            var customers = viewModel.uiState.value.customerState.customers
            // Customers are fetched only when none are held. A failed fetch leaves the list empty,
            // customerId stays blank and attachments are skipped below.
            if (customers.isEmpty()) {
                repository.loadCustomers(projectId, "")
                    .onSuccess { list ->
                        customers = list
                        viewModel.mutableUiState.update { current ->
                            current.updateCustomers { it.copy(customers = list) }
                        }
                    }
                    .onFailure { error ->
                        viewModel.messages.showError(
                            error.message
                                ?: viewModel.resources().strings.getString(arrayOf(), R.string.waic_load_customers_failed)
                        )
                    }
            }
            // Keep the selected customer if it is still listed, otherwise fall back to the first one.
            val selectedId = viewModel.uiState.value.customerState.selectedCustomer?.id
                ?.takeIf { id -> customers.any { it.id == id } }
            // With no customers listed, the blank id is stored as the selection.
            customerId = selectedId ?: customers.firstOrNull()?.id ?: customerId
            viewModel.mutableUiState.update { current ->
                current.updateBusiness { it.copy(selectedCustomerId = customerId) }
            }
            // Bid analyses are loaded whether or not a customer was found.
            repository.loadBidAnalyses(projectId)
                .onSuccess { list ->
                    viewModel.mutableUiState.update { current ->
                        current.updateBusiness { it.copy(bidAnalyses = list) }
                    }
                }
                .onFailure { error ->
                    viewModel.messages.showError(
                        error.message
                            ?: viewModel.resources().strings.getString(arrayOf(), R.string.waic_load_bid_analyses_failed)
                    )
                }
            if (!customerId.isBlank()) {
                repository.loadCustomerAttachments(projectId, customerId)
                    .onSuccess { list ->
                        viewModel.mutableUiState.update { current ->
                            current.updateBusiness { it.copy(customerAttachments = list) }
                        }
                    }
                    .onFailure { error ->
                        viewModel.messages.showError(
                            error.message ?: viewModel.resources().strings.getString(
                                arrayOf(),
                                R.string.waic_load_customer_attachments_failed,
                            )
                        )
                    }
            }
        } finally {
            // Loading is cleared even when a load throws.
            viewModel.messages.setLoading(false)
        }
    }

    private suspend fun CoroutineScope.loadProjects(repository: RemoteStore, session: ProjectSession): Unit? {
        val viewModel = session.viewModel
        // Prompt profiles are fetched concurrently with the project list and awaited only after
        // the project handling is done.
        val promptProfilesRequest = async { repository.loadPromptProfiles() }
        repository.loadProjects()
            .onSuccess { projects ->
                val preferences = viewModel.preferences
                val previousProjectId = viewModel.uiState.value.selectedProject?.id
                val currentProject = viewModel.uiState.value.selectedProject
                // Prefer the current project, then the saved one, then the first listed.
                val selectedProject = currentProject?.let { current -> projects.firstOrNull { it.id == current.id } }
                    ?: preferences.selectedProjectId.takeUnless { it.isBlank() }
                        ?.let { savedId -> projects.firstOrNull { it.id == savedId } }
                    ?: projects.firstOrNull()
                // When the list is empty, an empty id is saved so that no stale project is
                // restored later.
                preferences.selectedProjectId = selectedProject?.id ?: ""
                // Per-project state is kept only when the same project stays selected. Otherwise
                // stats, members, prompt profile, documents and the selected customer are reset.
                val sameProject = selectedProject != null && selectedProject.id == previousProjectId
                viewModel.mutableUiState.update { state ->
                    state.updateCustomers { if (sameProject) state.customerState else it.copy(selectedCustomer = null) }
                        .copy(
                            errorMessage = null,
                            projects = projects,
                            selectedProject = selectedProject,
                            projectStats = if (sameProject) state.projectStats else null,
                            projectMembers = if (sameProject) state.projectMembers else emptyList(),
                            promptProfile = if (sameProject) state.promptProfile else null,
                            projectDocuments = if (sameProject) state.projectDocuments else emptyList(),
                        )
                }
                if (selectedProject != null) {
                    // Details for the chosen project load before the prompt profiles are awaited.
                    coroutineScope { session.loadProjectDetails(repository, selectedProject.id) }
                }
            }
            .onFailure { error ->
                viewModel.messages.showError(
                    error.message ?: viewModel.resources().strings.getString(arrayOf(), R.string.waic_load_projects_failed)
                )
            }
        promptProfilesRequest.await()
            .onSuccess { profiles ->
                viewModel.mutableUiState.update { state ->
                    state.updateProjectContext { it.copy(promptProfiles = profiles) }
                }
                // The loaded flag is set only when the profiles arrive. A failed profile request
                // leaves it unchanged.
                viewModel.preferences.projectDataLoaded = true
            }
        // Returns null when no navigation is pending. A pending navigation runs only once some
        // projects are listed.
        val pendingNavigation = viewModel.preferences.pendingNavigation ?: return null
        if (viewModel.uiState.value.projects.isNotEmpty()) {
            session.onPendingNavigation(pendingNavigation)
        }
        return Unit
    }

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
        val repository = viewModel.remoteStore
        // Username, email, department and position are sent back unchanged. Only the name and the
        // phone are trimmed.
        repository.updateAccount(
            account.id,
            AccountUpdateRequest(
                account.username,
                account.email,
                displayName.trim(),
                phone.trim(),
                account.department,
                account.position,
            ),
        )
            .onSuccess { updated ->
                viewModel.mutableUiState.update { it.copy(account = updated, errorMessage = null) }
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
        viewModel.messages.setLoading(false)
    }

    private suspend fun createWechatConnection(
        actions: BusinessActions,
        projectId: String,
        corpId: String,
        serviceName: String,
        resources: ResourceProvider,
    ) {
        val actionContext = actions.actionContext
        val trimmedCorpId = corpId.trim()
        val trimmedName = serviceName.trim()
        // A blank service name falls back to the default service label. The corp id is sent
        // trimmed even when it is blank.
        val name = if (trimmedName.isBlank()) {
            resources.strings.getString(arrayOf(), R.string.waic_work_wechat_service)
        } else {
            trimmedName
        }
        actionContext.connectionActions.createWechatConnection(projectId, trimmedCorpId, name)
    }

    private suspend fun refreshWechatAuthStatus(actions: BusinessActions, ticketId: String, connectionId: String) {
        val viewModel = actions.viewModel
        viewModel.remoteStore.refreshWechatAuthStatus(ticketId)
            .onSuccess { ticket ->
                viewModel.mutableUiState.update { current ->
                    current.updateBusiness { it.copy(wechatAuthTicket = ticket) }
                }
                // Only a "confirmed" status binds the connection. Any other status is just stored
                // on the ticket.
                if (ticket.status == "confirmed") {
                    actions.actionContext.connectionActions.bindWechatConnection(connectionId)
                    viewModel.messages.showMessage(
                        viewModel.resources().strings.getString(arrayOf(), R.string.waic_wechat_connection_bound),
                        MessageLevel.Success,
                    )
                }
            }
            .onFailure { error ->
                viewModel.messages.showError(
                    error.message ?: viewModel.resources().strings.getString(
                        arrayOf(),
                        R.string.waic_refresh_wechat_auth_status_failed,
                    )
                )
            }
    }

    private suspend fun CoroutineScope.runRecomposer(
        recomposer: Recomposer,
        block: suspend CoroutineScope.(MonotonicFrameClock) -> Unit,
        parentFrameClock: MonotonicFrameClock,
    ) {
        val callingJob = coroutineContext.job
        // These checks and the runner claim happen under stateLock, so two callers can never both
        // pass the "already running" test. A stored closeCause is rethrown in place of the generic
        // shutdown error.
        synchronized(recomposer.stateLock) {
            recomposer.closeCause?.let { throw it }
            if (recomposer._state.value <= Recomposer.State.ShuttingDown) {
                throw IllegalStateException("Recomposer shut down")
            }
            if (recomposer.runnerJob != null) {
                throw IllegalStateException("Recomposer already running")
            }
            // The runner is recorded as the calling job. The finally block clears it only while it
            // is still this job.
            recomposer.runnerJob = callingJob
            if (recomposer.deriveStateLocked() != null) {
                composeRuntimeError("called outside of runRecomposeAndApplyChanges")
            }
        }
        // The apply observer is registered before the existing scopes are invalidated, so snapshot
        // changes made from here on also reach the recomposer.
        val unregisterApplyObserver = Snapshot.registerApplyObserver { changed, _ ->
            recomposer.onSnapshotApplied(changed)
        }
        val info = recomposer.recomposerInfo
        // This is a lock-free add to the running set. If add returns the same instance, the info
        // is already present and nothing is written. Otherwise the compareAndSet is retried until
        // no other thread has changed the set in between.
        while (true) {
            val running = Recomposer._runningRecomposers.value
            val updated = running.add(info)
            if (running === updated || Recomposer._runningRecomposers.compareAndSet(running, updated)) {
                break
            }
        }
        try {
            // The composition list is copied under the lock. Every recompose scope in every slot
            // table is then invalidated, so the first frame recomposes everything.
            val compositions = synchronized(recomposer.stateLock) { recomposer.knownCompositionsLocked() }
            for (index in compositions.indices) {
                for (slot in (compositions[index] as CompositionImpl).slotTable.slots) {
                    val scope = slot as? RecomposeScopeImpl
                    if (scope != null) {
                        scope.owner?.invalidate(scope, null)
                    }
                }
            }
            // coroutineScope keeps this function suspended until the block and all its children
            // finish or are cancelled.
            coroutineScope { block(parentFrameClock) }
        } finally {
            // The observer is disposed first, so no snapshot notification reaches a recomposer
            // that has stopped running.
            unregisterApplyObserver.dispose()
            synchronized(recomposer.stateLock) {
                // The field is cleared only when it still holds this job, so a runner that has
                // already replaced it is left alone.
                if (recomposer.runnerJob === callingJob) {
                    recomposer.runnerJob = null
                }
                if (recomposer.deriveStateLocked() != null) {
                    composeRuntimeError("called outside of runRecomposeAndApplyChanges")
                }
            }
            Recomposer.removeRunning(info)
        }
    }

    // Emits the block's value, then again each time a snapshot change produces a different value.
    private suspend fun FlowCollector<Any?>.emitSnapshotChanges(block: () -> Any?): Nothing {
        val readTracker = SnapshotReadTracker()
        readTracker.manager = ReadObserverManager()
        // With capacity 1, several snapshot changes that arrive before the next receive collapse
        // into one wake-up and one re-read.
        val changes = Channel<Any>(1)
        try {
            // The read is observed, so the block's state reads are tracked and a later change to
            // them sends to the channel.
            var lastValue = readTracker.readObserving(changes, block)
            emit(lastValue)
            while (true) {
                changes.receive()
                val newValue = readTracker.readObserving(changes, block)
                // A change that leaves the result equal to the last emitted one is not emitted
                // again.
                if (newValue != lastValue) {
                    emit(newValue)
                    lastValue = newValue
                }
            }
        } finally {
            // The subscription is removed before the manager is disposed. Setting the manager to
            // null marks it disposed, and a second dispose fails at the check below.
            readTracker.manager?.unsubscribe(changes)
            val manager = readTracker.manager ?: error("Called dispose on a manager that has been disposed of")
            manager.dispose()
            readTracker.manager = null
        }
    }

    private suspend fun ProduceStateScope<Any?>.collectWithLifecycle(
        lifecycle: Lifecycle,
        minActiveState: Lifecycle.State,
        context: CoroutineContext,
        flow: Flow<Any?>,
    ) {
        // Collection starts each time the lifecycle reaches minActiveState and is cancelled when
        // it drops below it, so values are written only while active.
        lifecycle.repeatOnLifecycle(minActiveState) {
            // An empty context skips the withContext switch and collects in place.
            if (context == EmptyCoroutineContext) {
                flow.collect { this@collectWithLifecycle.value = it }
            } else {
                withContext(context) {
                    flow.collect { this@collectWithLifecycle.value = it }
                }
            }
        }
    }

    private suspend fun observeWriteable(
        state: LegacyTextFieldState,
        writeable: State<Boolean>,
        textInputService: TextInputService,
        manager: TextFieldSelectionManager,
        imeOptions: ImeOptions,
    ) {
        try {
            // snapshotFlow emits only when the value changes. A session starts on each change to
            // writeable, but only while the field has focus.
            snapshotFlow { writeable.value }.collect { isWriteable ->
                if (isWriteable && state.hasFocus) {
                    startInputSession(textInputService, state, manager.value, imeOptions, manager.offsetMapping)
                }
            }
        } finally {
            // The input session is ended whenever collection stops, including on cancellation.
            endInputSession(state)
        }
    }

    private suspend fun BringIntoViewRequester.bringSelectionEndIntoView(
        value: TextFieldValue,
        state: LegacyTextFieldState,
        layoutResult: TextLayoutResultProxy,
        offsetMapping: OffsetMapping,
    ) {
        val textDelegate = state.textDelegate
        val textLayoutResult = layoutResult.value
        // The later end of the selection is used whatever its direction. It is mapped into
        // transformed text, because the layout is measured on that text.
        val selectionEnd = offsetMapping.originalToTransformed(value.selection.max)
        // At the end of the text the box of the last character is used. For example, with text
        // length 5 and selection end 5, the box of index 4 is brought into view.
        val selectionEndBounds = if (selectionEnd < textLayoutResult.layoutInput.text.length) {
            textLayoutResult.getBoundingBox(selectionEnd)
        } else if (selectionEnd != 0) {
            textLayoutResult.getBoundingBox(selectionEnd - 1)
        } else {
            // With empty text there is no character box. A rect one pixel wide and one default
            // line high at the origin stands in for it.
            val defaultSize = computeSizeForDefaultText(
                textDelegate.style,
                textDelegate.density,
                textDelegate.fontFamilyResolver,
            )
            Rect(0.0f, 0.0f, 1.0f, defaultSize.height.toFloat())
        }
        bringIntoView(selectionEndBounds)
    }
}
