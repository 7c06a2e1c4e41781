/*
 * Acts as a one-argument function whose behaviour is chosen by kind. Kinds 0 and 1 each handle one
 * animation frame: they read the scope's current value and pass the step since the last frame to a
 * ViewState and a callback. A shared FloatRef keeps the last applied value, so each frame sees
 * only the new increment. Any other kind draws the content and then brush edges chosen by Mode and
 * Direction; the four-argument constructor always selects this drawing branch.
 */
package animation

import animcore.AnimationScope
import app.core.DrawScope
import app.motion.ViewState
import app.support.BrushRenderer
import decoration.Brush
import decoration.Direction
import decoration.Mode
import java.io.Serializable
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * The three payload fields hold different types for each kind and are cast back in invoke, so the
 * kind must match what the constructor stored.
 */
class AnimationStepLambda private constructor(
    private val kind: Int,
    private val target: Float,
    private val first: Serializable,
    private val second: Any,
    private val third: Any
) : (Any?) -> Unit {

    constructor(
        target: Float,
        floatRef: Ref.FloatRef,
        state: ViewState,
        callback: (Float) -> Unit,
        kind: Int
    ) : this(kind, target, floatRef, state, callback)

    constructor(mode: Mode, direction: Direction, target: Float, brush: Brush) :
            this(2, target, mode, direction, brush)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?) {
        when (kind) {
            // Animation frame that stops once the value passes the target.
            0 -> {
                val floatRef = first as Ref.FloatRef
                val state = second as ViewState
                val callback = third as (Float) -> Unit
                val scope = input as AnimationScope
                val valueState = scope.valueState
                // Example for kind 0: with target 100 and a last value of 25, a current value of
                // 40 passes a step of 15 and stores 40. A current value of 104 reaches the target,
                // so the step up to the clamped value is applied, the animation is cancelled and
                // floatRef keeps the clamped value.
                if (abs((valueState.value as Number).toFloat()) >= abs(target)) {
                    val coerced = PermissionStatusUi.clampToTarget((valueState.value as Number).toFloat(), target)
                    PermissionStatusUi.applyStep(scope, state, callback, coerced - floatRef.element)
                    scope.cancelAnimation()
                    floatRef.element = coerced
                } else {
                    PermissionStatusUi.applyStep(
                        scope, state, callback, (valueState.value as Number).toFloat() - floatRef.element
                    )
                    floatRef.element = (valueState.value as Number).toFloat()
                }
            }
            // Animation frame that scrolls by the step and stops when scrolling falls short.
            1 -> {
                val floatRef = first as Ref.FloatRef
                val state = second as ViewState
                val callback = third as (Float) -> Unit
                val scope = input as AnimationScope
                val coerced = PermissionStatusUi.clampToTarget((scope.valueState.value as Number).toFloat(), target)
                val delta = coerced - floatRef.element
                // A cancelled scroll stops the animation and counts as 0 consumed, so the callback
                // and the floatRef update still run.
                val consumed = try {
                    state.scrollBy(delta)
                } catch (e: CancellationException) {
                    scope.cancelAnimation()
                    0.0f
                }
                callback(consumed)
                // Stops when more than 0.5 of the step went unconsumed, for example a delta of 10
                // with 9.2 consumed, or when clamping changed the raw value.
                if (abs(delta - consumed) > 0.5f || coerced != (scope.valueState.value as Number).toFloat()) {
                    scope.cancelAnimation()
                }
                // floatRef advances by what the scroll consumed, not by the clamped value, so any
                // shortfall is still part of the next delta.
                floatRef.element += consumed
            }
            else -> {
                val mode = first as Mode
                val direction = second as Direction
                val brush = third as Brush
                val scope = input as DrawScope
                // Content is drawn first so the brush edges appear on top of it.
                scope.drawContent()
                // Mode.SINGLE skips all edge drawing. Otherwise direction ordinal 0 uses the
                // vertical edges and 1 the horizontal ones. Mode ordinal 0 draws the start edge, 1
                // the end then the start, 2 the end only, and 3 nothing.
                if (mode != Mode.SINGLE) {
                    when (direction.ordinal) {
                        0 -> when (mode.ordinal) {
                            0 -> BrushRenderer.drawVerticalStart(scope, target, brush)
                            1 -> {
                                BrushRenderer.drawVerticalEnd(scope, target, brush)
                                BrushRenderer.drawVerticalStart(scope, target, brush)
                            }
                            2 -> BrushRenderer.drawVerticalEnd(scope, target, brush)
                            3 -> { }
                            else -> throw NoWhenBranchMatchedException()
                        }
                        1 -> when (mode.ordinal) {
                            0 -> BrushRenderer.drawHorizontalStart(scope, target, brush)
                            1 -> {
                                BrushRenderer.drawHorizontalEnd(scope, target, brush)
                                BrushRenderer.drawHorizontalStart(scope, target, brush)
                            }
                            2 -> BrushRenderer.drawHorizontalEnd(scope, target, brush)
                            3 -> { }
                            else -> throw NoWhenBranchMatchedException()
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
