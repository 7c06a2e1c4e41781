package graphics

import androidx.compose.ui.graphics.Color

/**
 * Compose colors as their packed Long value, for Java callers that cannot call [Color]'s
 * value-class members.
 */
object ColorConstants {
    /** The color's alpha, 0..1. */
    @JvmStatic
    fun alpha(color: Long): Float = Color(color.toULong()).alpha

    /** The same color with its alpha replaced. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Color.Unspecified, the packed value that stands for "no color given". */
    @JvmField
    val UNSPECIFIED: Long = Color.Unspecified.value.toLong()
}
