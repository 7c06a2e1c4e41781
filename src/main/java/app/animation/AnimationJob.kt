/*
 * Packages the settle animation of a released row as a suspend block that takes a coroutine scope,
 * so it can run wherever such a block is expected.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a dragged row to where its open state says it rests after a cancelled drag: -[threshold]
 * while [open] holds true, 0 otherwise.
 */
class AnimationJob(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val threshold: Float,
    private val open: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The open state is read when the block runs, not when it was built. The call suspends
        // until the animation ends or is cancelled.
        animatable.animateTo(if (open.value) -threshold else 0f)
    }
}
