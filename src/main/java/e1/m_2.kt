/*
 * Static Java entry points for Compose foundation calls. Colors arrive as raw 64-bit Color values
 * and widths as plain dp numbers, and each is rebuilt before the foundation call. Composable calls
 * run through ComposeHelpers.compose with the caller's composer, while the modifier helpers return
 * a new chained Modifier. The two a overloads differ only in whether the width is a Float or an
 * Int, so the same number gives the same stroke. In l, mask bit 0 forces enabled to true and bit 1
 * drops the label, so a mask of 3 gives an enabled clickable with no label.
 */
package e1

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import app.state2.ComposeHelpers

/** compose foundation helpers (R8 merged them into one class) for callers that hold the composer. */
object m_2 {
    /** rememberScrollState(): a scroll state at 0 kept by the composition (and saved with it). */
    @JvmStatic
    fun p(composer: Composer): ScrollState {
        // Declared outside the block so that the remembered state can be carried out of it.
        var state: ScrollState? = null
        ComposeHelpers.compose(composer, 0) { state = rememberScrollState() }
        // Relies on compose having run the block before it returns. If the block has not run, !!
        // throws NullPointerException.
        return state!!
    }

    /** Modifier.background(color, shape), the color packed in a long. */
    @JvmStatic
    fun g(modifier: androidx.compose.ui.Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier =
        modifier.background(androidx.compose.ui.graphics.Color(color.toULong()), shape)

    /**
     * Modifier.clickable(enabled, onClickLabel, onClick); [default] marks with clickable's bit
     * numbering (enabled 0, label 1) the arguments that take its defaults.
     */
    @JvmStatic
    fun l(modifier: androidx.compose.ui.Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, default: Int): androidx.compose.ui.Modifier =
        modifier.clickable(
            enabled = if (default and 1 != 0) true else enabled,
            onClickLabel = if (default and 2 != 0) null else onClickLabel,
            onClick = onClick,
        )

    /** BorderStroke(width, color): the width as a raw dp value, the color packed in a long. */
    @JvmStatic
    fun a(width: Float, color: Long): androidx.compose.foundation.BorderStroke =
        androidx.compose.foundation.BorderStroke(width.dp, androidx.compose.ui.graphics.Color(color.toULong()))

    /** Image(bitmap): [bitmap] drawn to fit the modifier's bounds. */
    @JvmStatic
    fun d(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier, composer: Composer, changed: Int) {
        // A null contentDescription leaves the image without a spoken label.
        ComposeHelpers.compose(composer, 0) { Image(bitmap, contentDescription, modifier) }
    }

    /** Modifier.border(width, color, shape): the width as a raw dp value, the color packed in a long. */
    @JvmStatic
    fun border(modifier: androidx.compose.ui.Modifier, width: Float, color: Long, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier =
        modifier.border(androidx.compose.ui.unit.Dp(width), androidx.compose.ui.graphics.Color(color.toULong()), shape)

    /** BorderStroke(width, color): the width as a raw dp value given as an Int, the color packed in a long. */
    @JvmStatic
    fun a(width: Int, color: Long): androidx.compose.foundation.BorderStroke =
        androidx.compose.foundation.BorderStroke(width.dp, androidx.compose.ui.graphics.Color(color.toULong()))

    /**
     * Modifier.clickable(interactionSource, indication, enabled, role, onClick): [indication]
     * draws the press feedback into [interactionSource]'s interactions; the click label is none.
     */
    @JvmStatic
    fun j(
        modifier: androidx.compose.ui.Modifier,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
        indication: androidx.compose.foundation.Indication?,
        enabled: Boolean,
        role: androidx.compose.ui.semantics.Role?,
        onClick: () -> Any?,
    ): androidx.compose.ui.Modifier =
        modifier.clickable(interactionSource, indication, enabled, null, role) { onClick() }
}
