/*
 * Lets callers that hold an explicit composer use material3 buttons and dividers, with a bit mask
 * choosing which arguments fall back to defaults. button and divider pass straight through to
 * ControlComposables; button wraps onClick so its return value is dropped. iconButton builds the
 * IconButton itself inside ComposeHelpers.compose with the given composer. Inside it, the mask and
 * a null colors argument pick one of two IconButton calls.
 */
package material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.state2.ComposeHelpers

/** material3's Button, IconButton and HorizontalDivider with their defaults masks, for the written-out lambda bodies. */
object Controls {
    /** Button(onClick, modifier, enabled, shape, colors, contentPadding) { content }. */
    @JvmStatic
    fun button(
        onClick: () -> Any?,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        contentPadding: PaddingValues?,
        content: Function3<RowScope, Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = ControlComposables.button({ onClick() }, modifier, enabled, shape, colors, contentPadding, content, composer, changed, default)

    /** IconButton(onClick, modifier, enabled, colors) { content }; bit n of [default] leaves argument n at its default. */
    @JvmStatic
    fun iconButton(
        onClick: () -> Any?,
        modifier: Modifier?,
        enabled: Boolean,
        colors: IconButtonColors?,
        interactionSource: Any?,
        content: Function2<Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // Tests bit n of the defaults mask; for example default = 0b0110 sets bits 1 and 2, so the
        // modifier becomes a bare Modifier and the button is enabled whatever enabled says.
        fun has(bit: Int) = default and (1 shl bit) != 0
        ComposeHelpers.compose(composer, 0) {
            // Bit 3 and a null colors argument both leave colors to IconButton's own default; only
            // non-null colors with bit 3 clear reach the second branch.
            if (has(3) || colors == null) {
                // A null modifier also falls back to a bare Modifier when bit 1 is clear.
                IconButton(onClick = { onClick() }, modifier = if (has(1)) Modifier else modifier ?: Modifier, enabled = has(2) || enabled) {
                    // The content lambda is given the composer current inside IconButton's slot
                    // and a changed value of 0.
                    content.invoke(currentComposer, 0)
                }
            } else {
                // Same call as above, with the caller's colors added.
                IconButton(onClick = { onClick() }, modifier = if (has(1)) Modifier else modifier ?: Modifier, enabled = has(2) || enabled, colors = colors) {
                    content.invoke(currentComposer, 0)
                }
            }
        }
    }

    /** HorizontalDivider(modifier, thickness, color). */
    @JvmStatic
    fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        ControlComposables.divider(modifier, thickness, color, composer, changed, default)
}
