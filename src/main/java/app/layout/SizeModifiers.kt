/*
 * Static helpers for Java callers. height turns a plain Float into dp, while fillMaxWidth takes a
 * fraction, not dp, so 0.5f fills half the width.
 */
package app.layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The foundation layout's size modifiers with the size given as a plain number of dp. */
object SizeModifiers {
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}
