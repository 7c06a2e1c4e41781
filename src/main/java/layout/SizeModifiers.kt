package layout

import androidx.compose.foundation.layout.fillMaxSize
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

    /** Modifier.fillMaxWidth(), under the name the written-out layout calls use. */
    @JvmField
    val fillWidthElement: Modifier = fullWidth

    /** Modifier.height(height). */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = x1_2.height(modifier, height)

    /** Modifier.fillMaxWidth(fraction), under the name the written-out layout calls use. */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = fillWidth(modifier, fraction)

    /** Modifier.fillMaxSize(). */
    @JvmField
    val fillMaxSize: Modifier = Modifier.fillMaxSize()
}
