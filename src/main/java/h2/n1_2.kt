/*
 * Calls material3's Icon through one static method. It unpacks the tint from a long and replaces
 * flagged arguments with Icon's defaults before the call.
 */
package h2

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.state2.ComposeHelpers

/**
 * material3 Icon for callers that hold the composer: the tint comes packed in a long, and
 * [default] marks with Icon's bit numbering (image 0, description 1, modifier 2, tint 3) the
 * arguments that take Icon's defaults.
 */
object n1_2 {
    @JvmStatic
    fun b(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Long,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        ComposeHelpers.compose(composer, 0) {
            // Example: default 10 sets bits 1 and 3, so the description becomes null and the tint
            // comes from LocalContentColor. The modifier still falls back to Modifier only when it
            // is null, and the image vector is always the caller's.
            Icon(
                imageVector = imageVector,
                contentDescription = if (default and 2 != 0) null else contentDescription,
                modifier = if (default and 4 != 0) Modifier else modifier ?: Modifier,
                tint = if (default and 8 != 0) LocalContentColor.current else Color(tint.toULong()),
            )
        }
    }
}
