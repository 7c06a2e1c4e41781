/*
 * Lets Java callers draw the imported LabeledValue composable inside a Box, handing the composer
 * and changed flags to ComposeHelpers.compose.
 */
package shared

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.adaptive.LabeledValue
import app.state2.ComposeHelpers

/** A label above its value ([LabeledValue]) in a box with the caller's modifier, run with the caller's composer. */
object LabeledValue {
    @JvmStatic
    fun labeledValue(title: String, value: String, modifier: Modifier, composer: Composer, changed: Int) =
        ComposeHelpers.compose(composer, changed) {
            // Box applies the caller's modifier, and LabeledValue itself gets none.
            Box(modifier) { LabeledValue(title, value) }
        }
}
