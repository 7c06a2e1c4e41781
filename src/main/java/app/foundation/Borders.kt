/*
 * Wraps foundation Image for callers that pass the composer directly and mark defaulted arguments
 * in a bit mask. Content scale is always Fit.
 */
package app.foundation

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.state2.ComposeHelpers

/** foundation composables for callers that hold the composer and pass R8-shaped arguments. */
object Borders {
    /**
     * foundation Image with the arguments R8 found always left at their defaults gone (content
     * scale, color filter); [default] marks with Image's bit numbering (painter 0, description 1,
     * modifier 2, alignment 3, content scale 4, alpha 5, color filter 6) those taking defaults.
     */
    @JvmStatic
    fun image(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        alpha: Float,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        ComposeHelpers.compose(composer, 0) {
            // A set default bit overrides the value passed, and a null modifier or alignment also
            // falls back to its default. For example, default 12 (bits 4 and 8) draws with plain
            // Modifier and Alignment.Center but still uses the given alpha.
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = if (default and 4 != 0) Modifier else modifier ?: Modifier,
                alignment = if (default and 8 != 0) Alignment.Center else alignment ?: Alignment.Center,
                contentScale = ContentScale.Fit,
                alpha = if (default and 32 != 0) 1f else alpha,
            )
        }
    }
}
