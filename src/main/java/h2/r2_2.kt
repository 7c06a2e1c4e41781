/*
 * Computes how far the bottom sheet shrinks as a back gesture progresses. Each axis shrinks by a
 * fixed dp distance, capped at the layer's own size.
 */
package h2

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlin.math.min

/**
 * The modal bottom sheet's predictive-back scale helpers. material3's ModalBottomSheet.kt keeps
 * them private, so they are written out here with the same values (48 dp across, 24 dp down).
 */
object r2_2 {
    private val maxScaleXDistance = 48.dp
    private val maxScaleYDistance = 24.dp

    /** The transform origin of the sheet's content while back is dragged: top centre. */
    val c: TransformOrigin = TransformOrigin(0.5f, 0f)

    /** Horizontal scale of the sheet for a back [progress] between 0 and 1. */
    @JvmStatic
    fun d(layer: GraphicsLayerScope, progress: Float): Float {
        val width = layer.size.width
        // A zero or NaN width returns 1, so nothing divides by zero. Example at density 2: 48 dp
        // is 96 px, and a width of 480 at progress 0.5 gives 1 - 48/480 = 0.9.
        return if (width.isNaN() || width == 0f) 1f
        else 1f - lerp(0f, min(with(layer) { maxScaleXDistance.toPx() }, width), progress) / width
    }

    /** Vertical scale of the sheet for a back [progress] between 0 and 1. */
    @JvmStatic
    fun e(layer: GraphicsLayerScope, progress: Float): Float {
        val height = layer.size.height
        // The same on the vertical axis with 24 dp: at density 2 and height 200, progress 1 gives
        // 1 - 48/200 = 0.76.
        return if (height.isNaN() || height == 0f) 1f
        else 1f - lerp(0f, min(with(layer) { maxScaleYDistance.toPx() }, height), progress) / height
    }
}
