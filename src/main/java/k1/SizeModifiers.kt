/*
 * Each method appends a foundation size or width modifier to the given chain, converting the plain
 * number to dp. For example, size(m, 24) and i(m, 24f) produce the same 24 dp square.
 */
package k1

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The foundation layout's size modifiers with the size given as a plain number of dp. */
object SizeModifiers {
    @JvmStatic
    fun size(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun width(modifier: Modifier, width: Int): Modifier = modifier.width(width.dp)

    /** Modifier.size(size), under R8's name. */
    @JvmStatic
    fun i(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
