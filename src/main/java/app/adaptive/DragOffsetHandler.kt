/*
 * Turns drag deltas into an offset held in a shared Animatable, clamped to the range -limit to 0.
 */
package app.adaptive

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DragOffsetHandler(
    private val animatable: Animatable<Float, *>,
    private val limit: Float,
    private val scope: CoroutineScope
) : Function2<PointerInputChange, Float, Unit> {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        // The offset stays between -limit and 0.
        val newValue = (animatable.value + dragAmount).coerceIn(-limit, 0f)
        // snapTo suspends, so it runs on the given scope and jumps without animation. For example,
        // with value -30, drag -50 and limit 60, the sum -80 is clamped to -60.
        scope.launch { animatable.snapTo(newValue) }
    }
}
