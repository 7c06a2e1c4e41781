/*
 * Draws a material3 Surface for callers that pass colors as packed longs and mark defaulted
 * arguments with a bit mask. A set bit overrides whatever value the caller passed for that
 * argument.
 */
package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.state2.ComposeHelpers

/** material3's Surface with its defaults mask (bit n set: argument n takes its default). */
object Surface2 {
    @JvmStatic
    fun draw(
        modifier: Modifier?,
        shape: Shape?,
        color: Long,
        contentColor: Long,
        tonalElevation: Float,
        shadowElevation: Float,
        border: BorderStroke?,
        content: Function2<Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // Bit n stands for the nth parameter, modifier being bit 0; for example default = 4 (bit
        // 2) takes the theme's surface color and uses every other argument as passed.
        fun has(bit: Int) = default and (1 shl bit) != 0
        ComposeHelpers.compose(composer, 0) {
            // Computed before the Surface call because the default content color derives from it;
            // with bits 2 and 3 both set, contentColor becomes contentColorFor of the theme
            // surface. A clear bit reinterprets the long as the Color's packed value.
            val surfaceColor = if (has(2)) MaterialTheme.colorScheme.surface else Color(color.toULong())
            // A null modifier or shape falls back to Modifier or RectangleShape even with its bit
            // clear; defaulted elevations are 0.dp and a defaulted border is none.
            Surface(
                modifier = if (has(0)) Modifier else modifier ?: Modifier,
                shape = if (has(1)) RectangleShape else shape ?: RectangleShape,
                color = surfaceColor,
                contentColor = if (has(3)) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
                tonalElevation = if (has(4)) 0.dp else tonalElevation.dp,
                shadowElevation = if (has(5)) 0.dp else shadowElevation.dp,
                border = if (has(6)) null else border,
            ) {
                content.invoke(currentComposer, 0)
            }
        }
    }
}
