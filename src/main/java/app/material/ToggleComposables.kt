/*
 * Lets callers that hold a Composer and their own change flags draw a material3 RadioButton:
 * toggle hands both to ComposeHelpers.compose and forwards its other arguments unchanged.
 */
package app.material

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.state2.ComposeHelpers

/** material3 toggle composables for callers that hold the composer and pass R8-shaped arguments. */
object ToggleComposables {
    /**
     * material3 RadioButton with every argument but the interaction source given, called with the
     * caller's [composer] and [changed] flags.
     */
    @JvmStatic
    fun toggle(
        selected: Boolean,
        onClick: (() -> Unit)?,
        modifier: Modifier,
        enabled: Boolean,
        colors: RadioButtonColors,
        composer: Composer,
        changed: Int,
    ) {
        ComposeHelpers.compose(composer, changed) {
            // A null onClick is passed straight through, and RadioButton then draws a button that
            // does not respond to taps.
            RadioButton(selected, onClick, modifier, enabled, colors)
        }
    }
}
