package j3

import androidx.compose.ui.graphics.Color

/**
 * androidx.compose.ui.graphics.Color and its companion's colours under their R8 name, colours
 * packed in longs as Compose stores them.
 */
object u_2 {
    /** Color.Black. */
    @JvmField
    val b: Long = Color.Black.value.toLong()

    /** Color.copy(alpha): [color] with its alpha replaced by [alpha]. */
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
