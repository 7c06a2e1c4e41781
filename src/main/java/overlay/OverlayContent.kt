/*
 * Bundles a dropdown menu's visibility and content so they can be drawn later through show.
 */
package overlay

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable

/**
 * A menu laid over the box it is shown in, anchored to that box; [content] is drawn while
 * [expanded].
 */
class OverlayContent(val expanded: Boolean, private val content: @Composable ColumnScope.() -> Unit) {

    /** Shows the menu; a tap outside it or back calls [onDismiss]. */
    @Composable
    fun show(onDismiss: () -> Unit) {
        // expanded is fixed at construction, so closing the menu needs a new instance built with
        // false.
        DropdownMenu(expanded = expanded, onDismissRequest = onDismiss, content = content)
    }
}
