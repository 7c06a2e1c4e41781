/*
 * Moves an Animatable to zero, or halts it, according to switchIndex, when invoked from a
 * coroutine.
 */
package app.adaptive

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

class FlowStepContinuation(
    private val owner: Animatable<Float, AnimationVector1D>,
    private val switchIndex: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (switchIndex) {
            0 -> owner.animateTo(0.0f)
            1 -> owner.animateTo(0.0f)
            2 -> owner.stop()
            // Only index 3 sets a 160 ms tween; the other animating indices use animateTo's
            // default spec.
            3 -> owner.animateTo(0.0f, tween(160))
            else -> owner.animateTo(0.0f)
        }
    }
}
