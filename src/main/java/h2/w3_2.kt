/*
 * Calls five material3 composables through static methods for code that passes the composer
 * itself: HorizontalDivider, Button, OutlinedButton, TextButton and IconButton. Each runs inside
 * ComposeHelpers.compose and resolves its arguments first. A set bit in default takes the material
 * default and a clear bit takes the caller's value, while a null modifier, shape, colors or
 * padding still falls back to the default. Composable content arrives as a Java function object
 * that takes the composer explicitly, so each call wraps it in an ordinary content lambda. d
 * reaches TextButton through h.
 */
package h2

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.state2.ComposeHelpers

/** material3 button-family composables (R8 merged them into one class) for callers holding the composer. */
object w3_2 {
    /**
     * HorizontalDivider: the thickness as a raw dp value and the color packed in a long; [default]
     * marks with its bit numbering (modifier 0, thickness 1, color 2) the arguments that take
     * DividerDefaults.
     */
    @JvmStatic
    fun c(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) {
        ComposeHelpers.compose(composer, 0) {
            // Thickness arrives as a raw dp float and the colour as a packed long. Example:
            // default 6 keeps the caller's modifier and takes DividerDefaults' thickness and
            // colour.
            HorizontalDivider(
                modifier = if (default and 1 != 0) Modifier else modifier ?: Modifier,
                thickness = if (default and 2 != 0) DividerDefaults.Thickness else Dp(thickness),
                color = if (default and 4 != 0) DividerDefaults.color else Color(color.toULong()),
            )
        }
    }

    /**
     * Button: [default] marks with Button's bit numbering (modifier 1, enabled 2, shape 3, colors
     * 4, elevation 5, border 6) the arguments that take ButtonDefaults; [content] is the row
     * content (a composable lambda of RowScope).
     */
    @JvmStatic
    fun g(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        shape: androidx.compose.ui.graphics.Shape?,
        colors: androidx.compose.material3.ButtonColors?,
        elevation: androidx.compose.material3.ButtonElevation?,
        border: androidx.compose.foundation.BorderStroke?,
        content: Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        ComposeHelpers.compose(composer, 0) {
            // Mask 1 is never read, so onClick is always the caller's. Elevation is defaulted to
            // buttonElevation() only through its bit. A null elevation with bit 5 clear reaches
            // Button as null.
            androidx.compose.material3.Button(
                onClick = onClick,
                modifier = if (default and 2 != 0) Modifier else modifier ?: Modifier,
                enabled = if (default and 4 != 0) true else enabled,
                shape = if (default and 8 != 0) androidx.compose.material3.ButtonDefaults.shape else shape ?: androidx.compose.material3.ButtonDefaults.shape,
                colors = if (default and 16 != 0) androidx.compose.material3.ButtonDefaults.buttonColors() else colors ?: androidx.compose.material3.ButtonDefaults.buttonColors(),
                elevation = if (default and 32 != 0) androidx.compose.material3.ButtonDefaults.buttonElevation() else elevation,
                border = if (default and 64 != 0) null else border,
            ) {
                // The caller's content is invoked inside Button's row with the RowScope receiver
                // forwarded. Row-scoped modifiers such as weight therefore still work inside it.
                content.invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
    }

    /**
     * OutlinedButton, numbered like Button ([contentPadding] bit 7).
     */
    @JvmStatic
    fun b(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        shape: androidx.compose.ui.graphics.Shape?,
        colors: androidx.compose.material3.ButtonColors?,
        elevation: androidx.compose.material3.ButtonElevation?,
        border: androidx.compose.foundation.BorderStroke?,
        contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        content: Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        ComposeHelpers.compose(composer, 0) {
            // Enabled is resolved once because the default border reads it.
            // outlinedButtonBorder(on) takes its disabled colouring when on is false, matching the
            // button.
            val on = if (default and 4 != 0) true else enabled
            // This differs from g in two ways. The elevation bit gives null rather than a default
            // elevation. The border defaults only through bit 6, so a null border with that bit
            // clear draws none.
            androidx.compose.material3.OutlinedButton(
                onClick = onClick,
                modifier = if (default and 2 != 0) Modifier else modifier ?: Modifier,
                enabled = on,
                shape = if (default and 8 != 0) androidx.compose.material3.ButtonDefaults.outlinedShape else shape ?: androidx.compose.material3.ButtonDefaults.outlinedShape,
                colors = if (default and 16 != 0) androidx.compose.material3.ButtonDefaults.outlinedButtonColors() else colors ?: androidx.compose.material3.ButtonDefaults.outlinedButtonColors(),
                elevation = if (default and 32 != 0) null else elevation,
                border = if (default and 64 != 0) androidx.compose.material3.ButtonDefaults.outlinedButtonBorder(on) else border,
                contentPadding = if (default and 128 != 0) androidx.compose.material3.ButtonDefaults.ContentPadding else contentPadding ?: androidx.compose.material3.ButtonDefaults.ContentPadding,
            ) {
                content.invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
    }

    /** TextButton, numbered like Button (modifier 1, enabled 2, shape 3, colors 4). */
    @JvmStatic
    fun d(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        shape: androidx.compose.ui.graphics.Shape?,
        colors: androidx.compose.material3.ButtonColors?,
        content: Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // Sets bit 5 so that h uses no elevation. Example: default 2 becomes 34, taking the
        // default modifier and a null elevation, while the caller's enabled, shape and colors
        // still apply.
        h(onClick, modifier, enabled, shape, colors, null, content, composer, changed, default or 32)
    }

    /** TextButton with an elevation argument (bit 5), numbered like Button. */
    @JvmStatic
    fun h(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        shape: androidx.compose.ui.graphics.Shape?,
        colors: androidx.compose.material3.ButtonColors?,
        elevation: androidx.compose.material3.ButtonElevation?,
        content: Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        ComposeHelpers.compose(composer, 0) {
            // Resolves arguments as g does, except that the elevation bit yields null. No border
            // or padding is passed, so TextButton uses its own.
            androidx.compose.material3.TextButton(
                onClick = onClick,
                modifier = if (default and 2 != 0) Modifier else modifier ?: Modifier,
                enabled = if (default and 4 != 0) true else enabled,
                shape = if (default and 8 != 0) androidx.compose.material3.ButtonDefaults.textShape else shape ?: androidx.compose.material3.ButtonDefaults.textShape,
                colors = if (default and 16 != 0) androidx.compose.material3.ButtonDefaults.textButtonColors() else colors ?: androidx.compose.material3.ButtonDefaults.textButtonColors(),
                elevation = if (default and 32 != 0) null else elevation,
            ) {
                // As in g, the RowScope receiver is forwarded to the caller's content.
                content.invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
    }

    /**
     * IconButton with a shape: the merged class's own restart lambda passes (onClick, modifier,
     * enabled, colors, shape, content), the interaction source left out; [default] keeps
     * IconButton's bit numbering (modifier 1, enabled 2, colors 3, interaction source 4, shape 5).
     */
    @JvmStatic
    fun iconButton(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        colors: androidx.compose.material3.IconButtonColors?,
        shape: androidx.compose.ui.graphics.Shape?,
        content: Function2<Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        ComposeHelpers.compose(composer, 0) {
            // Mask 16, the interaction-source bit, is never read and no interaction source is
            // passed, so IconButton uses its own. Example: default 40 sets bits 3 and 5, giving
            // iconButtonColors() and standardShape.
            androidx.compose.material3.IconButton(
                onClick = onClick,
                modifier = if (default and 2 != 0) Modifier else modifier ?: Modifier,
                enabled = if (default and 4 != 0) true else enabled,
                colors = if (default and 8 != 0) androidx.compose.material3.IconButtonDefaults.iconButtonColors() else colors ?: androidx.compose.material3.IconButtonDefaults.iconButtonColors(),
                shape = if (default and 32 != 0) androidx.compose.material3.IconButtonDefaults.standardShape else shape ?: androidx.compose.material3.IconButtonDefaults.standardShape,
            ) {
                // The content has no scope receiver, so only the current composer and a zero flags
                // int are handed to it.
                content.invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
    }
}
