package color

import androidx.compose.ui.graphics.Color

/** compose-ui's Color(argb) for Java callers: the color packed in a long. */
object ColorConversions {
    /** Color(argb) from an ARGB value (0xAARRGGBB) as its packed long. */
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()

    /** RectangleShape. */
    @JvmField
    val rectangleShape: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
}
