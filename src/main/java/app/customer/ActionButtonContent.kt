/*
 * Adapts SaveButtonContent into a three-argument function object that can be invoked with a row
 * scope, a composer and changed flags.
 */
package app.customer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.resources.ResourceProvider
import app.state2.ComposeHelpers

/**
 * The content of a filled save button (see [SaveButtonContent]) as a composable lambda of the
 * button's row scope; [kind] is the call site's tag.
 */
class ActionButtons(private val resources: ResourceProvider, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The scope is captured so that SaveButtonContent runs as its extension inside the block
        // handed to ComposeHelpers.compose.
        ComposeHelpers.compose(composer, changed) { scope.SaveButtonContent(resources) }
    }
}
