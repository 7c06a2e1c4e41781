package layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import k1.x1_2

/** foundation-layout's size modifiers for Java callers, with raw dp values (SizeKt). */
object SizeModifiers {
    /** Modifier.fillMaxWidth(). */
    @JvmField
    val fullWidth: Modifier = Modifier.fillMaxWidth()

    /** Modifier.size(size). */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = x1_2.i(modifier, size)

    /** Modifier.width(width). */
    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = x1_2.m(modifier, width)

    /** Modifier.fillMaxWidth(fraction). */
    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): Modifier = x1_2.c(modifier, fraction)
}
