/*
 * Lets Java callers attach a size listener that receives each new size as an untyped boxed value.
 */
package layoutevents

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged

/** compose-ui's Modifier.onSizeChanged; [onSizeChanged] receives the boxed IntSize. */
object SizeObservers {
    @JvmStatic
    fun onSizeChanged(modifier: Modifier, onSizeChanged: (Any?) -> Any?): Modifier = modifier.onSizeChanged { onSizeChanged(it) }
}
