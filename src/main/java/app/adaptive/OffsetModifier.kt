/*
 * Maps the Animatable's current value to either an IntOffset or a graphics-layer scale, chosen by
 * mode, so the caller can drive a layout offset or a layer transform from one value. Because the
 * value is read inside invoke, each call sees the latest animated value.
 */
package app.adaptive

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntOffset
import h2.r2_2
import kotlin.math.roundToInt

// Mode 0 offsets vertically, mode 1 horizontally; any other mode scales the graphics layer.
internal class OffsetModifier(
    private val animatable: Animatable<Float, *>,
    private val mode: Int
) : Function1<Any?, Any> {
    /**
     * Modes 0 and 1 ignore the receiver and round the value, so -12.6 becomes an offset of -13.
     * Any other mode requires a GraphicsLayerScope receiver, and any other receiver fails the cast
     * with a ClassCastException.
     */
    override fun invoke(receiver: Any?): Any {
        when (mode) {
            0 -> {
                return IntOffset(0, animatable.value.roundToInt())
            }
            1 -> {
                return IntOffset(animatable.value.roundToInt(), 0)
            }
            else -> {
                val layer = receiver as GraphicsLayerScope
                val value = animatable.value
                val cameraDistance = r2_2.d(layer, value)
                val pivot = r2_2.e(layer, value)
                // scaleY is the ratio of the two r2_2 results. When the divisor is zero, the scale
                // falls back to 1 instead of producing an infinite or NaN value.
                layer.scaleY = if (pivot == 0f) 1f else cameraDistance / pivot
                layer.transformOrigin = r2_2.c
                return Unit
            }
        }
    }
}
