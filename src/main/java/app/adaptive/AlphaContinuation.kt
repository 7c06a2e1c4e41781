/*
 * Jumps an Animatable straight to a stored alpha, with no animation, when invoked from a
 * coroutine.
 */
package app.adaptive

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

class AlphaContinuation(
    private val owner: Animatable<Float, AnimationVector1D>,
    private val alpha: Float,
    private val switchIndex: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Each switchIndex, zero or not, ends in the same snapTo call.
        when (switchIndex) {
            0 -> owner.snapTo(alpha)
            else -> owner.snapTo(alpha)
        }
    }
}
