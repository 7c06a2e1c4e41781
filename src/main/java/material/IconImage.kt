/*
 * Two overloads of one icon drawer that both end in widgets.IconView.icon. The ImageVector
 * overload first wraps the vector in a new IconPainter, so both share one drawing path and the
 * same defaults mask.
 */
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import vector.IconPainter

/** material3's Icon with its defaults mask, for a cached icon or a material icons vector. */
object IconImage {
    @JvmStatic
    fun draw(icon: IconPainter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        widgets.IconView.icon(icon, contentDescription, modifier, tint, composer, changed, default)

    @JvmStatic
    fun draw(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        widgets.IconView.icon(IconPainter(icon), contentDescription, modifier, tint, composer, changed, default)
}
