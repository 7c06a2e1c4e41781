package color

import androidx.compose.ui.graphics.Color

/** compose-ui's Color constants as packed longs, for Java callers. */
object ColorConstants {
    /** Color.Black. */
    @JvmField
    val black: Long = Color.Black.value.toLong()

    /** Color.Black, the fill of material icon paths. */
    @JvmField
    val iconFill: Long = androidx.compose.ui.graphics.Color.Black.value.toLong()
}
