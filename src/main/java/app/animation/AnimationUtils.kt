package app.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Calls into the animation library for hand-written coroutine state machines. */
object AnimationUtils {
    /**
     * Runs [animate] from [initialValue] to [targetValue] with [continuation] as the caller's
     * continuation; returns COROUTINE_SUSPENDED while it runs, after which [continuation] is resumed.
     */
    @JvmStatic
    fun animateValue(
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float,
        animationSpec: AnimationSpec<Float>,
        block: (Float, Float) -> Unit,
        continuation: Continuation<Unit>,
    ): Any? =
        suspend { animate(initialValue, targetValue, initialVelocity, animationSpec, block) }
            .startCoroutineUninterceptedOrReturn(continuation)
}
