/*
 * Draws a clickable, outlined card for one business feature. The title always shows, and a grey
 * one-line subtitle shows only when the card is not compact. The whole surface takes the click, so
 * the caller's onClick fires anywhere on the card, and the caller's modifier sizes and places it.
 */
package app.business

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.state.BusinessFeature

/**
 * The card that opens a business feature: its title and a one-line description, which the compact
 * layout leaves out.
 */
@Composable
fun FeatureEntryCard(
    feature: BusinessFeature,
    title: String,
    compact: Boolean,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The onClick overload of Surface makes the card itself the click target, with the theme's
    // small shape and a 1 dp outlineVariant border in place of elevation.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
    ) {
        Column(Modifier.padding(14.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            // In compact mode the subtitle is not composed at all, so the card shrinks to the
            // title row.
            if (!compact) {
                Text(
                    subtitle,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
