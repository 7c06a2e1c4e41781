/*
 * Calls material3's non-clickable Surface through one static method. It unpacks colours from longs
 * and elevations from raw dp floats, and replaces flagged arguments with defaults before the call.
 * The content arrives as a Java function that takes the composer explicitly.
 */
package h2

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

/**
 * material3 Surface (the non-clickable one) for callers that hold the composer: colors come packed
 * in longs, elevations as raw dp values, and [default] marks with Surface's bit numbering
 * (modifier 0, shape 1, color 2, content color 3, tonal 4 and shadow elevation 5, border 6) the
 * arguments that take Surface's defaults.
 */
object z4 {
    @JvmStatic
    fun a(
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
        ComposeHelpers.compose(composer, 0) {
            // The surface colour is resolved first because the default content colour is derived
            // from it. Default 8 alone pairs contentColorFor with the caller's colour, while
            // default 12 pairs it with the theme's surface.
            val surfaceColor = if (default and 4 != 0) MaterialTheme.colorScheme.surface else Color(color.toULong())
            // A null shape falls back to RectangleShape even with bit 1 clear. Defaulted
            // elevations are 0 dp, and a defaulted border is none.
            Surface(
                modifier = if (default and 1 != 0) Modifier else modifier ?: Modifier,
                shape = if (default and 2 != 0) RectangleShape else shape ?: RectangleShape,
                color = surfaceColor,
                contentColor = if (default and 8 != 0) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
                tonalElevation = if (default and 16 != 0) 0.dp else tonalElevation.dp,
                shadowElevation = if (default and 32 != 0) 0.dp else shadowElevation.dp,
                border = if (default and 64 != 0) null else border,
            ) {
                content.invoke(currentComposer, 0)
            }
        }
    }
}
