/*
 * Draws a one-line badge whose text and background share one colour, with the background a 12
 * percent alpha wash in the theme's small shape.
 */
package stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A small coloured badge with a figure or word in it.
 */
object StatBadge {
    /** [text] in [color] (a packed Compose colour) on a faint wash of the same colour. */
    @JvmStatic
    @Composable
    fun show(text: String, color: Long) {
        // toULong keeps the Long's 64 bits unchanged, so a packed colour passed as a negative Long
        // decodes to the same colour.
        val tint = Color(color.toULong())
        // The background is applied before the padding, so the wash covers the padded area too.
        Text(
            text = text,
            modifier = Modifier
                .background(tint.copy(alpha = 0.12f), MaterialTheme.shapes.small)
                .padding(horizontal = 8.dp, vertical = 3.dp),
            color = tint,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
