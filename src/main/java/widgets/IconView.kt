/*
 * Unwraps an IconPainter's ImageVector and forwards it, with the description, modifier, packed
 * tint and flags, unchanged to n1_2.b.
 */
package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import h2.n1_2
import vector.IconPainter

/** material3 Icon of an [IconPainter], the tint packed in a long (bit numbering as Icon's). */
object IconView {
    @JvmStatic
    fun icon(icon: IconPainter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        n1_2.b(icon.vector, contentDescription, modifier, tint, composer, changed, default)
}
