/*
 * Hosts caller-supplied content inside a plain Box and passes the caller's composer and change
 * flags to ComposeHelpers.compose.
 */
package containers

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.state2.ComposeHelpers
import app.ui.coroutines.ItemUiState

/** A box holding selectable content (see [ItemUiState]). */
object MeasuredBox {
    /**
     * Box(modifier) { content }: lays [content] out in a box with the caller's [modifier]. The
     * selection [state] stays with its owner; the box only hosts the content.
     */
    @JvmStatic
    fun content(modifier: Modifier, state: ItemUiState, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) =
        ComposeHelpers.compose(composer, changed) {
            // The content lambda is called with the composer that is current inside the Box and
            // with change flags of 0.
            Box(modifier) { content(currentComposer, 0) }
        }
}
