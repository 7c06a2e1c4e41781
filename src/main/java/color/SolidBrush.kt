/*
 * Builds a one-color brush from a packed color value.
 */
package color

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** A one-color brush (compose-ui's SolidColor) of a packed color, for Java callers. */
class SolidBrush(color: Long) {
    /**
     * The long's bits are reinterpreted as the ULong that Color holds, so a packed value
     * round-trips unchanged.
     */
    @JvmField
    val brush: SolidColor = SolidColor(Color(color.toULong()))
}
