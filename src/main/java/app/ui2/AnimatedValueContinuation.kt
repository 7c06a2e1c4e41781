/*
 * Animates the sheet's offset to the position of a target anchor, as a four-argument suspend
 * lambda over a drag scope, anchors and a sheet value. invoke fills a fresh instance with those
 * arguments and runs its two-step state machine. Step 0 starts AnimationUtils.animateValue with an
 * OffsetUpdater bound to the scope, and step 1 only rethrows a failure on resume. It completes
 * with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import app.animation.AnimationUtils
import androidx.compose.material3.internal.AnchoredDragScope as DragScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

private typealias AnimationSpecs = FiniteAnimationSpec<Float>
private typealias DragAnchors = androidx.compose.material3.internal.DraggableAnchors<SheetValue>

internal class AnimatedValueContinuation(
    val sheetState: SheetState,
    val threshold: Float,
    val animationSpec: AnimationSpecs,
    completion: Continuation<*>?
) : SuspendLambda(4, completion as Continuation<Any?>?), Function4<DragScope, DragAnchors, SheetValue, Continuation<Unit>, Any?> {
    // 0 before the animation starts and 1 once it has been launched; any other value makes
    // invokeSuspend throw.
    var label: Int = 0

    var scope: DragScope? = null

    var anchors: DragAnchors? = null

    // Set only by invoke, like scope and anchors, so invokeSuspend on an instance that invoke did
    // not build fails as soon as it reads them.
    lateinit var targetValue: SheetValue

    // A new instance per call keeps each run's arguments and label apart; this instance only
    // supplies sheetState, threshold and animationSpec.
    override fun invoke(p1: DragScope, p2: DragAnchors, p3: SheetValue, completion: Continuation<Unit>): Any? {
        val newContinuation = AnimatedValueContinuation(sheetState, threshold, animationSpec, completion)
        newContinuation.scope = p1
        newContinuation.anchors = p2
        newContinuation.targetValue = p3
        return newContinuation.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = this.scope
                val target = anchors!!.positionOf(targetValue)
                // A NaN position means the target has no anchor, and then nothing animates and the
                // call returns Unit at once.
                if (!target.isNaN()) {
                    // Animates from the current offset (0 when it is not set yet) to the target's position.
                    val previous = Ref.FloatRef()
                    val state = sheetState
                    val start = if (state.anchoredDraggableState.offset.isNaN()) 0.0f else state.anchoredDraggableState.offset
                    previous.element = start
                    val update = OffsetUpdater(scope, previous, 0)
                    // Cleared before suspending so the paused instance no longer holds them; the
                    // updater keeps the scope it needs.
                    this.scope = null
                    anchors = null
                    label = 1
                    if (AnimationUtils.animateValue(start, target, threshold, animationSpec, update, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
