/*
 * Shared colors and padding, plus a status badge, for the list screens.
 */
package common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/*
 * The look shared by the Mine tab's list screens.
 */

/** The light grey behind a list screen's cards. */
val screenBackground: Color = Color(0xFFF5F7FA)

/** The space around a list screen's content. */
val screenPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp)

/** A small rounded badge with [text], such as a project's status. */
@Composable
fun statusBadge(text: String) {
    // The Int passed to RoundedCornerShape is a percent of the shorter side, so 50 rounds each end
    // into a pill. secondaryContainer gives the badge the theme's muted fill.
    Surface(shape = RoundedCornerShape(50), color = MaterialTheme.colorScheme.secondaryContainer) {
        // The padding sits inside the surface, so the pill hugs the text with 8 dp at the sides
        // and 2 dp above and below.
        Text(text, modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp), style = MaterialTheme.typography.labelSmall)
    }
}
