package app.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush

/**
 * Exposes the wrapped value as the brush; the limit is always the packed Color.Unspecified,
 * independent of the instance.
 */
data class BrushStyle(val value: ShaderBrush, override val alpha: Float) : BrushStyleSource {
    override val limit: Long
        get() = Color.Unspecified.value.toLong()

    override val brush: Brush
        get() = value
}
