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
/**
 * The Compose library blocks that R8 had merged into [ActionCoroutine] together with the app's
 * own, moved here unchanged: the legacy text input session, tap and text-tap gesture detection,
 * drag scrolling, Recomposer.runRecomposeAndApplyChanges' runner setup, snapshotFlow's body, the
 * text field's writeable observer and bring-into-view. They read the library's internal and
 * private members (LegacyTextFieldState, PressGestureScopeImpl, Recomposer.stateLock, ...), which
 * have no public counterpart; the app gets the same behaviour from the public composables.
 */
class MergedComposeCoroutine(
    private val caseIndex: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
    private val fifthArg: Any?,
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(receiver: Any?): Any? = when (caseIndex) {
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
        13 -> (receiver as CoroutineScope).runRecomposer(
            thirdArg as Recomposer,
            fourthArg as suspend CoroutineScope.(MonotonicFrameClock) -> Unit,
            fifthArg as MonotonicFrameClock,
        )
        14 -> (receiver as FlowCollector<Any?>).emitSnapshotChanges(fifthArg as () -> Any?)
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
