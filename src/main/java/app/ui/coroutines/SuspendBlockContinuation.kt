// SuspendLambda es interna de la biblioteca estándar.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.coroutines

import app.account.AccountBinder
import app.workspace.actions.ActionRunner
import app.workspace.actions.FetchAction
import app.workspace.actions.SuspendAction
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import callbacks.StateTransform
import callbacks.WrappedCallback
import app.chat.RemoteStore
import com.ralmelor.waic.android.R
import app.dashboard.customer.ListUpdate
import widgets.AnimationStateHolder as MultiRoleHolder
import icons.DataSource
import inbox.InboxLoader
import inbox.InboxModel
import app.account.TaskEntry
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import latch.CountingLatch
import locale.FrameCallback
import locale.ListStateCollector
import locale.MessagesState
import app.ui.coroutines.MultiModeCollector
import locale.SettingsState
import app.motion.ViewState
import pointer.PointerHandlerHolder
import app.state.WorkspaceViewModel
import support.updateMessages
import support.updateState
import ui.MessagesController
import app.state.StateOperation
import app.icons.FlowUtils

/**
 * Lambda de suspensión que reúne varios bloques; `state` elige el bloque que se ejecuta.
 */
internal class SuspendBlockContinuation private constructor(
    private val state: Int,
    arity: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion), (Any?, Any?) -> Any? {
    /**
     * Holds the object the selected block works on. A constructor sets it, except in mode 5, where
     * create stores the lambda's first argument here. Each mode casts it to its own type, so a
     * value of the wrong type fails at the cast when the block runs or when create copies it.
     */
    private var captured: Any? = null

    // En el modo 14 guarda el índice que se pasa a onSwipeAction.
    private var label: Int = 0

    /**
     * Builds a mode 5 instance with no captured value; create then fills captured with the
     * lambda's first argument, which mode 5 treats as the scope that its frame loop checks.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : this(5, arity, completion)

    /**
     * General constructor for the modes that take a single captured object. State is the third
     * argument here but the first in the primary constructor, and arity is fixed at 2.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, state: Int) : this(state, 2, completion) {
        this.captured = captured
    }

    /**
     * Builds mode 14. The index is stored in label, so this mode never uses label as a resume
     * point and always finishes without suspending.
     */
    constructor(viewModel: WorkspaceViewModel, index: Int, completion: Continuation<Any?>?) : this(14, 2, completion) {
        captured = viewModel
        label = index
    }

    /**
     * Builds mode 0, which wraps a suspend block that is later invoked directly with this instance
     * as its continuation.
     */
    constructor(block: suspend () -> Unit, completion: Continuation<Any?>?) : this(0, 2, completion) {
        captured = block
    }

    /**
     * Ejecuta un bloque suspendible con esta lambda como continuación;
     * devuelve COROUTINE_SUSPENDED si el bloque se suspende.
     */
    private fun callSuspending(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Every mode follows one resume protocol. Label 0 means first entry, and any other value names
     * the suspension point just passed. On entry, result.getOrThrow rethrows a failure from the
     * awaited call before the mode continues. A label that the mode never sets throws
     * RESUME_BEFORE_INVOKE. Returning COROUTINE_SUSPENDED tells the caller that the result will
     * arrive later through resumeWith; any other value completes the lambda.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                var outcome: Any? = Unit
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The suspend function type is called in its continuation-passing form, so the
                    // block receives this instance and resumes it when it finishes.
                    val block = captured as (Continuation<Any?>) -> Any?
                    label = 1
                    // If the block finishes without suspending, outcome stays Unit and the lambda
                    // completes at once.
                    if (block.invoke(this) === COROUTINE_SUSPENDED) outcome = COROUTINE_SUSPENDED
                }
                return outcome
            }
            1 -> {
                var outcome: Any? = Unit
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val ref0 = Ref.ObjectRef<Any?>()
                    val ref1 = Ref.ObjectRef<Any?>()
                    val ref2 = Ref.ObjectRef<Any?>()
                    // The three Ref holders are created once per run and handed to the collector
                    // together with the owner, so anything the collector stores in them persists
                    // from one emission to the next.
                    val flow = (captured as ListStateCollector).events.flow
                    val owner = (captured as ListStateCollector)
                    val collector = MultiModeCollector(ref0, ref1, ref2, owner, 0)
                    label = 1
                    // La colección de un flujo compartido no termina de forma normal.
                    callSuspending { flow.collect(collector) }
                    outcome = COROUTINE_SUSPENDED
                }
                return outcome
            }
            2 -> {
                var outcome: Any? = Unit
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val value = (captured as SettingsState)
                    label = 1
                    // Mode 2 waits on FlowUtils.awaitState for the settings state with a null
                    // second argument. The awaited value is dropped and the lambda completes with
                    // Unit.
                    if (callSuspending { FlowUtils.awaitState(value, null) } === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            3 -> {
                // In mode 3, label 1 means an updates.receive call has finished, and label 2 means
                // a frame was awaited. Example: a resume with label 2 releases pending, then
                // receives the next update (label 1), then loops: it waits for a frame while
                // pending is set, releases it, and receives again.
                val value = (captured as MessagesState)
                if (label == 1) {
                    result.getOrThrow()
                } else {
                    if (label != 0) {
                        if (label != 2) throw IllegalStateException(RESUME_BEFORE_INVOKE)
                        result.getOrThrow()
                        // Releasing pending here, after a frame wait that suspended, matches the
                        // release further down that runs when the frame wait completes without
                        // suspending.
                        value.pending?.release()
                    } else {
                        result.getOrThrow()
                    }
                    // On first entry the frame wait is skipped and the first receive runs at once,
                    // provided updates is non-null.
                    val updates = value.updates
                    if (updates != null) {
                        label = 1
                        if (callSuspending { updates.receive() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                // El bucle no termina nunca de forma normal.
                while (true) {
                    // pending and updates are read again on every pass, so they may change between
                    // iterations. Values taken from the channel are discarded.
                    if (value.pending != null) {
                        val callback = FrameCallback(2)
                        label = 2
                        // The frame callback is wrapped before it is passed to withFrameNanos,
                        // unlike in mode 5, which passes it directly.
                        if (callSuspending { withFrameNanos(WrappedCallback(callback, 1)) } === COROUTINE_SUSPENDED) {
                            break
                        }
                        value.pending?.release()
                    }
                    val updates = value.updates
                    if (updates != null) {
                        label = 1
                        if (callSuspending { updates.receive() } === COROUTINE_SUSPENDED) break
                    }
                }
                // This point is reached only through a break after a suspension, so mode 3 always
                // reports that it has suspended.
                return COROUTINE_SUSPENDED
            }
            4 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
                    return result.getOrThrow()
                }
                result.getOrThrow()
                // Mode 4 runs FetchAction as a coroutineScope block. Its value becomes the
                // lambda's result, returned either directly or through the label 1 resume branch.
                val events = (captured as ViewState).events
                label = 1
                return callSuspending { coroutineScope(FetchAction(events, null, 20)) }
            }
            5 -> {
                var outcome: Any? = Unit
                val value: CoroutineScope
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
                    // On resume, the scope comes back from captured, where the loop stored it
                    // before suspending.
                    value = (captured as CoroutineScope)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    value = (captured as CoroutineScope)
                }
                // The loop ends only when the scope's context is no longer active or when a frame
                // wait suspends. Each resume re-enters the loop, so frames are awaited one at a
                // time until the scope stops being active.
                while (value.coroutineContext.isActive) {
                    val callback = FrameCallback(2)
                    // captured is written back before each suspension so that the resume branch
                    // can read the scope again.
                    captured = value
                    label = 1
                    if (callSuspending { withFrameNanos(callback) } === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                        break
                    }
                }
                return outcome
            }
            6 -> {
                var outcome: Any? = Unit
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Mode 6 animates the holder's animatable toward 0. The animation's end result
                    // is not returned; the lambda completes with Unit.
                    val animatable = (captured as AnimatedValueHolderRef).animatable
                    label = 1
                    if (callSuspending { animatable.animateTo(0.0F) } === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            7 -> {
                var outcome: Any? = Unit
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val ref = Ref.ObjectRef<Any?>()
                    val value = (captured as MarkerHolderRef)
                    val flow = value.events.flow
                    // Mode 7 follows the same pattern as mode 1, with a single Ref and a
                    // RefCollector built from 5 and the holder.
                    val collector = RefCollector(ref, 5, value)
                    label = 1
                    // La colección de un flujo compartido no termina de forma normal.
                    callSuspending { flow.collect(collector) }
                    outcome = COROUTINE_SUSPENDED
                }
                return outcome
            }
            8 -> {
                var outcome: Any? = Unit
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val value = (captured as SuspendAction)
                    label = 1
                    // The SuspendAction is invoked directly with this instance as its
                    // continuation, as the block is in mode 0.
                    if (value.invoke(this) === COROUTINE_SUSPENDED) outcome = COROUTINE_SUSPENDED
                }
                return outcome
            }
            9 -> {
                // Devuelve el Result de sync.
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val value = (captured as RemoteStore)
                label = 1
                // Returns either the value of sync, when it completes without suspending, or
                // COROUTINE_SUSPENDED. After a suspension, the label 1 branch returns the value
                // delivered on resume.
                return callSuspending { value.sync() }
            }
            10 -> {
                var outcome: Any? = Unit
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val value = (captured as CountingLatch)
                    label = 1
                    // Mode 10 waits on the latch with false and completes with Unit once the wait
                    // is over.
                    if (callSuspending { value.await(false) } === COROUTINE_SUSPENDED) outcome = COROUTINE_SUSPENDED
                }
                return outcome
            }
            11 -> {
                val value = (captured as AccountBinder)
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
                    outcome = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Both branches fill outcome, so the Result from markAllRead is handled the
                    // same way whether it arrived directly or through a resume.
                    val store = (value.model as InboxModel).remoteStore
                    label = 1
                    outcome = callSuspending { store.markAllRead() }
                    if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Example: on success, uiState is updated through updateMessages with
                // StateTransform(25, state), and exceptionOrNull is null, so no error is shown. On
                // failure, uiState is left untouched and the controller shows the exception's
                // message.
                val markResult = outcome as Result<Any?>
                if (markResult.isSuccess) {
                    (value.model as InboxModel).uiState.update { updateMessages(it, StateTransform(25, it)) }
                }
                val error = markResult.exceptionOrNull()
                if (error != null) {
                    val controller = (value.model as InboxModel).controller
                    val message = error.message
                    // When the exception has no message, a localized fallback string is shown
                    // instead; it is fetched with an empty array of format arguments.
                    controller.showError(
                        message
                            ?: value.localizer().strings
                                .getString(emptyArray<Any>(), R.string.waic_mark_all_messages_failed)
                    )
                }
                return Unit
            }
            12 -> {
                val value = (captured as InboxLoader)
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
                    loaded = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    label = 1
                    loaded = callSuspending { value.loadMessages() }
                    if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // The unchecked cast assumes that loadMessages yields a list; any other value
                // fails here before uiState changes.
                val list = loaded as List<*>
                value.model.uiState.update { updateState(it, ListUpdate(16, list)) }
                return Unit
            }
            13 -> {
                // Mode 13 behaves like try/finally around reload: StateOperation(21) is applied
                // before reload starts, StateOperation(22) is applied after reload succeeds or
                // fails, and a failure is rethrown.
                val value = (captured as TaskEntry)
                if (label != 0 && label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
                // Checking for label 0 keeps the StateOperation(21) update from running a second
                // time on resume.
                if (label == 0) {
                    result.getOrThrow()
                    value.model.uiState.update { updateState(it, StateOperation(21)) }
                }
                try {
                    if (label != 0) {
                        // Example: reload suspends, then resumes with a failure. getOrThrow throws
                        // inside the try, the catch applies StateOperation(22), and the exception
                        // propagates.
                        result.getOrThrow()
                    } else {
                        label = 1
                        if (callSuspending { (value.binder.loader as InboxLoader).reload() } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    value.model.uiState.update { updateState(it, StateOperation(22)) }
                    throw e
                }
                value.model.uiState.update { updateState(it, StateOperation(22)) }
                return Unit
            }
            14 -> {
                // Mode 14 never suspends. It checks the start result and passes the index stored
                // in label to onSwipeAction.
                result.getOrThrow()
                val value = (captured as WorkspaceViewModel)
                value.onSwipeAction(label)
                return Unit
            }
            15 -> {
                var outcome: Any? = Unit
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val animationState =
                        (captured as MultiRoleHolder).animationState as AnimationState<Float, AnimationVector1D>
                    // Mode 15 springs the holder's animation state back to 0 with stiffness 400
                    // and a visibility threshold of 0.5, then completes with Unit.
                    val spec = spring(stiffness = 400.0F, visibilityThreshold = 0.5F)
                    label = 1
                    if (callSuspending { animationState.animateTo(0.0F, spec, sequentialAnimation = true) } === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            16 -> {
                var outcome: Any? = Unit
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val value = (captured as DataSource)
                    label = 1
                    // Mode 16 runs an ActionRunner built from the data source as a coroutineScope
                    // block; its value is dropped.
                    if (callSuspending { coroutineScope(ActionRunner(value, null, 1)) } === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            17 -> {
                var outcome: Any? = Unit
                val value = (captured as PointerHandlerHolder)
                if (label != 0) {
                    if (label != 1 && label != 2) throw IllegalStateException(RESUME_BEFORE_INVOKE)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val handler: PointerInputEventHandler = value.handler
                    label = 2
                    // The holder's invoke runs with the pointer handler as its receiver. A resume
                    // with label 1 or 2 completes with Unit.
                    if (callSuspending { with(handler) { value.invoke() } } === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            else -> {
                // Every state outside 0..17 runs this block; create always builds it as 18. The
                // controller is refreshed once on entry, then again after every 30-second delay.
                val value = (captured as MessagesController)
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
                    result.getOrThrow()
                    // After a delay that suspended, this refresh covers the interval that has just
                    // elapsed; the loop then waits again.
                    value.refresh()
                } else {
                    result.getOrThrow()
                    value.refresh()
                }
                // Refresca cada 30 segundos; el bucle no termina nunca de forma normal.
                while (true) {
                    label = 1
                    if (callSuspending { delay(30000L) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    value.refresh()
                }
            }
        }
    }

    /**
     * Copies state and captured into a fresh instance bound to the given completion. The value
     * argument is used only by mode 5, where it becomes captured; mode 14 also copies label as the
     * index. Example: invoking a mode 5 lambda with a scope gives a new instance whose captured is
     * that scope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val self = when (state) {
            0 -> SuspendBlockContinuation(captured as suspend () -> Unit, continuation)
            1 -> SuspendBlockContinuation(captured as ListStateCollector, continuation, 1)
            2 -> SuspendBlockContinuation(captured as SettingsState, continuation, 2)
            3 -> SuspendBlockContinuation(captured as MessagesState, continuation, 3)
            4 -> SuspendBlockContinuation(captured as ViewState, continuation, 4)
            5 -> {
                val block = SuspendBlockContinuation(2, continuation)
                block.captured = value
                block
            }
            6 -> SuspendBlockContinuation(captured as AnimatedValueHolderRef, continuation, 6)
            7 -> SuspendBlockContinuation(captured as MarkerHolderRef, continuation, 7)
            8 -> SuspendBlockContinuation(captured as SuspendAction, continuation, 8)
            9 -> SuspendBlockContinuation(captured as RemoteStore, continuation, 9)
            10 -> SuspendBlockContinuation(captured as CountingLatch, continuation, 10)
            11 -> SuspendBlockContinuation(captured as AccountBinder, continuation, 11)
            12 -> SuspendBlockContinuation(captured as InboxLoader, continuation, 12)
            13 -> SuspendBlockContinuation(captured as TaskEntry, continuation, 13)
            14 -> SuspendBlockContinuation(captured as WorkspaceViewModel, label, continuation)
            15 -> SuspendBlockContinuation(captured as MultiRoleHolder, continuation, 15)
            16 -> SuspendBlockContinuation(captured as DataSource, continuation, 16)
            17 -> SuspendBlockContinuation(captured as PointerHandlerHolder, continuation, 17)
            else -> SuspendBlockContinuation(captured as MessagesController, continuation, 18)
        }
        return self as Continuation<Unit>
    }

    /**
     * Creates a fresh instance and starts it with a successful Unit result. Mode 3 and the states
     * above 17 run loops that return only after suspending, so COROUTINE_SUSPENDED is returned
     * without inspecting the result. Mode 14 never suspends, so it returns Unit. Every other mode
     * returns whatever invokeSuspend returned.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val continuation = create(value, completion as Continuation<*>) as SuspendBlockContinuation
        when (state) {
            3 -> {
                continuation.invokeSuspend(Result.success(Unit))
                return COROUTINE_SUSPENDED
            }
            14 -> {
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }
            in 0..17 -> return continuation.invokeSuspend(Result.success(Unit))
            else -> {
                continuation.invokeSuspend(Result.success(Unit))
                return COROUTINE_SUSPENDED
            }
        }
    }

    private companion object {
        /**
         * Thrown by every mode when label holds a resume point that the mode never sets.
         */
        const val RESUME_BEFORE_INVOKE = "call to 'resume' before 'invoke' with coroutine"
    }
}

/**
 * Private alias used in the mode 6 cast and in create.
 */
private typealias AnimatedValueHolderRef = widgets.AnimatedValueHolder

/**
 * Private alias used in the mode 7 cast and in create.
 */
private typealias MarkerHolderRef = widgets.MarkerHolder
