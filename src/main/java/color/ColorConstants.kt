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

    /** Color.Black, the fill of material icon paths, under the name other Java callers read. */
    @JvmField
    val iconTint: Long = iconFill

    /** Color.White, the tint of an icon on a filled (colored) button. */
    @JvmField
    val buttonText: Long = Color.White.value.toLong()
}
