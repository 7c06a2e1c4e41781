/*
 * Instances are restartable coroutine bodies holding three captured arguments and a case id;
 * invokeSuspend runs as a state machine whose label records where to resume. Case 0 runs a timed
 * block, then dismisses a ChatHeaderBlock unless the priority is PreventUserInput; any other case
 * sets a LessonStep's target and runs a drag block through DragUtils.runRestartable. create copies
 * the captures into a fresh instance with a new completion and invoke starts that copy, so each
 * launch keeps its own label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui2

import androidx.compose.foundation.MutatePriority
import app.drag.DragUtils
import app.drag.LessonStep
import app.drag.StateLambda
import app.jobs.CoroutineUtils
import app.jobs.TimeoutContinuation
import app.ui.coroutines.SuspendBlockContinuation
import app.workspace.actions.ActionLambda
import app.workspace.actions.SuspendAction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The library bodies R8 merged into [SuspendCallContinuation] (cases 0 and 1), moved here
 * unchanged: material3's tooltip timeout and `AnchoredDraggableState`'s drag over its private
 * `dragTarget` and the file-private `restartable()`, so this file is kept out of the build
 * (excluded sources). Nothing in the app creates them.
 */
class MergedSuspendCallContinuation(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    completion: Continuation<*>?,
    val caseId: Int
) : SuspendLambda(1, completion as Continuation<Any?>?), Function1<Continuation<Any?>, Any?> {
    /**
     * 0 means not yet started; case 0 moves it to 2 and the other case to 1 before suspending, and
     * any other value means a resume arrived without an invoke.
     */
    var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        MergedSuspendCallContinuation(arg0, arg1, arg2, completion, caseId)

    /**
     * The first step gets Result.success(Unit) because there is no resumed value yet, so its
     * getOrThrow check passes.
     */
    override fun invoke(completion: Continuation<Any?>): Any? = (create(completion) as MergedSuspendCallContinuation).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseId) {
            0 -> {
                val mode = arg2 as MutatePriority
                val actions = arg1 as SuspendAction
                val block = arg0 as ChatHeaderBlock
                // Runs the block under a 1500 ms timeout; afterwards dismisses unless the priority is PreventUserInput.
                when (label) {
                    0 -> {
                        // A failed start value throws here, before the timed block is built.
                        result.getOrThrow()
                        // The block is dismissed on every path: a synchronous throw here, a failed
                        // resume, or normal completion. A failure is always rethrown after the
                        // dismissal.
                        try {
                            val timedBlock = SuspendBlockContinuation(actions, null, 8)
                            // Set to 2 before the timed start so that a resume lands in the "1, 2"
                            // branch and still dismisses on failure.
                            label = 2
                            // This object is passed as the continuation, so a later result
                            // re-enters invokeSuspend at label 2.
                            if (CoroutineUtils.startWithTimeout(TimeoutContinuation(1500L, this), timedBlock) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            // Under PreventUserInput the block stays shown even on failure; the
                            // error is rethrown either way.
                            if (mode != MutatePriority.PreventUserInput) {
                                block.dismiss()
                            }
                            throw e
                        }
                    }
                    1, 2 -> {
                        try {
                            // A failure delivered on resume throws here and passes through the
                            // same optional dismissal before being rethrown.
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            if (mode != MutatePriority.PreventUserInput) {
                                block.dismiss()
                            }
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached when the timed block finishes without suspending, and also after a
                // successful resume.
                if (mode != MutatePriority.PreventUserInput) {
                    block.dismiss()
                }
                Unit
            }
            else -> {
                // arg0 is read as the LessonStep, arg1 as its new target and arg2 as the first
                // capture of the drag block.
                val owner = arg0 as LessonStep
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The target is set before the inputs and drag block are built, so both
                        // see it from the start.
                        owner.setTarget(arg1)
                        val inputs = StateLambda(owner, 4)
                        val dragBlock = ActionLambda(arg2, owner, null, 20)
                        // Set before the call; otherwise a resume would re-run setTarget and
                        // rebuild both lambdas.
                        label = 1
                        // When the call suspends, the resumed value arrives in branch 1 and the
                        // case returns Unit.
                        if (DragUtils.runRestartable(inputs, dragBlock, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // A failure from the drag is rethrown here; success falls through to Unit.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
        }
    }
}
