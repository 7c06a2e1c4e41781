/*
 * Adapts material3 buttons and dividers to calls that pass the composer, the changed flags and a
 * default mask explicitly. textButton and line forward everything unchanged to w3_2. button and
 * verticalLine instead compose the material3 composable inside ComposeHelpers.compose and resolve
 * each argument themselves, so a set mask bit selects the material default.
 */
package widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.state2.ComposeHelpers
import h2.w3_2

/**
 * material3 divider and button composables (R8 merged them into one class) for Java callers that
 * hold the composer; [default] marks, with each composable's own bit numbering, the arguments that
 * take its defaults.
 */
object Divider {
    /** TextButton (modifier 1, enabled 2, shape 3, colors 4, elevation 5). */
    @JvmStatic
    fun textButton(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        content: Function3<RowScope, Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = w3_2.d(onClick, modifier, enabled, shape, colors, content, composer, changed, default)

    /**
     * Button (modifier 1, enabled 2, shape 3, colors 4, elevation 5, border 6, content padding 7,
     * interaction source 8).
     */
    @JvmStatic
    fun button(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        elevation: ButtonElevation?,
        border: BorderStroke?,
        contentPadding: PaddingValues?,
        content: Function3<RowScope, Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        ComposeHelpers.compose(composer, 0) {
            // Modifier, shape, colors and content padding fall back to their defaults on null as
            // well as on a set bit. Elevation and border pass null straight through when their bit
            // is clear. Example: default 18 (2 + 16) uses the default modifier and button colors,
            // and takes everything else from the arguments.
            Button(
                onClick = onClick,
                modifier = if (default and 2 != 0) Modifier else modifier ?: Modifier,
                enabled = if (default and 4 != 0) true else enabled,
                shape = if (default and 8 != 0) ButtonDefaults.shape else shape ?: ButtonDefaults.shape,
                colors = if (default and 16 != 0) ButtonDefaults.buttonColors() else colors ?: ButtonDefaults.buttonColors(),
                elevation = if (default and 32 != 0) ButtonDefaults.buttonElevation() else elevation,
                border = if (default and 64 != 0) null else border,
                contentPadding = if (default and 128 != 0) ButtonDefaults.ContentPadding else contentPadding ?: ButtonDefaults.ContentPadding,
            ) {
                // The caller's Function3 receives the Button's RowScope, the current composer and
                // 0 changed flags.
                content.invoke(this, currentComposer, 0)
            }
        }
    }

    /** HorizontalDivider (modifier 0, thickness 1, color 2); the color comes packed in a long. */
    @JvmStatic
    fun line(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        w3_2.c(modifier, thickness, color, composer, changed, default)

    /** VerticalDivider, with the same arguments and default bits as [line]. */
    @JvmStatic
    fun verticalLine(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        ComposeHelpers.compose(composer, 0) {
            // Example: default 6 uses the divider's default thickness and color, ignoring both
            // arguments. With default 0, a thickness of 1f becomes Dp(1f) and color is read as
            // packed Color bits.
            VerticalDivider(
                modifier = if (default and 1 != 0) Modifier else modifier ?: Modifier,
                thickness = if (default and 2 != 0) DividerDefaults.Thickness else Dp(thickness),
                color = if (default and 4 != 0) DividerDefaults.color else Color(color.toULong()),
            )
        }
}
