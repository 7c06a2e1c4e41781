/*
 * Runs one of three coroutine bodies, picked by caseIndex, each reading the packed Long value and
 * the untyped source in its own way. Case 0 springs an Offset animatable to a target. Case 1 sends
 * a pre-fling velocity to a view holder's nested-scroll dispatcher. Any other index waits out a
 * timeout and then fails the pointer handler's pending await with a timeout exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.coroutines

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.text.selection.MagnifierSpringSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.viewinterop.AndroidViewHolder
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedEmitLambda(
    private val caseIndex: Int,
    private val value: Long,
    private val source: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                // value is the packed target offset
                val animatable = source as Animatable<Offset, AnimationVector2D>
                // Offset(value) unpacks the Long back into x and y, so the caller must pass
                // Offset.packedValue rather than a raw number.
                animatable.animateTo(Offset(value), MagnifierSpringSpec)
            }
            // value is the packed fling velocity
            1 -> (source as AndroidViewHolder).dispatcher.dispatchPreFling(Velocity(value))
            else -> {
                // value is the timeout in milliseconds, waited in two steps
                delay(value - 8L)
                // If no awaiter is pending once both delays end, the safe call skips the exception
                // and nothing is resumed.
                delay(8L)
                (source as SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine<*>)
                    .pointerAwaiter?.resumeWithException(PointerEventTimeoutCancellationException(value))
            }
        }
    }
}
