package material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** material3's Button and HorizontalDivider with their defaults masks, for the Java copies. */
object ControlComposables {
    /** Button(onClick, modifier, enabled, shape, colors, contentPadding = contentPadding) { content }. */
    @JvmStatic
    fun button(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        contentPadding: PaddingValues?,
        content: Function3<RowScope, Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = widgets.Divider.button(onClick, modifier, enabled, shape, colors, null, null, contentPadding, content, composer, changed, default)

    /** HorizontalDivider(modifier, thickness, color). */
    @JvmStatic
    fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        widgets.Divider.line(modifier, thickness, color, composer, changed, default)
}
