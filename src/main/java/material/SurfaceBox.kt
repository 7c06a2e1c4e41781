/*
 * Second entry point to the same Surface drawing: surface forwards every argument, the mask
 * included, unchanged to Surface2.draw, so both names behave identically and any change belongs in
 * Surface2. The mask's bit numbering is therefore the one Surface2 defines.
 */
package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** material3's Surface with its defaults mask, under the name the written-out lambda bodies use (see [Surface2]). */
object SurfaceBox {
    @JvmStatic
    fun surface(
        modifier: Modifier?,
        shape: Shape?,
        color: Long,
        contentColor: Long,
        tonalElevation: Float,
        shadowElevation: Float,
        border: BorderStroke?,
        content: Function2<Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = Surface2.draw(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, default)
}
