/*
 * Provides the card and section shells that settings-style screens stack into lists, plus a
 * divider forwarded elsewhere. TitledCard lays out an optional icon, a title and subtitle column
 * that takes the leftover width, and a trailing value. Its border colour marks the enabled card.
 * SettingsSection wraps any rows in a padded, bordered column. Both use the theme's surface colour
 * with an outlineVariant border, so cards and sections match when nested.
 */
package app.icons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** Building blocks of the settings-style list screens. */
object SettingsComponents {
    /**
     * A clickable card with a title, a subtitle and, at the end, [value] or, when it is blank,
     * [placeholder] in the accent colour. An [enabled] (current) card gets an accent border.
     */
    @Composable
    fun TitledCard(
        title: String,
        subtitle: String,
        modifier: Modifier,
        enabled: Boolean,
        icon: ImageVector?,
        value: String,
        placeholder: String,
        onClick: () -> Unit,
    ) {
        // The colour scheme is read once and reused for the border, the icon tint and every text
        // below.
        val colors = MaterialTheme.colorScheme
        // clickable goes on after fillMaxWidth, so the whole card width responds to taps. enabled
        // only changes the border colour and never stops onClick from firing.
        Surface(
            modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
            shape = MaterialTheme.shapes.small,
            color = colors.surface,
            border = BorderStroke(1.dp, if (enabled) colors.primary else colors.outlineVariant),
        ) {
            Row(
                modifier = Modifier.padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // A null icon drops the slot entirely, so the text column starts at the padding
                // edge with no 10 dp gap before it.
                if (icon != null) {
                    Icon(icon, contentDescription = null, tint = colors.primary)
                }
                // weight(1f) gives the text column whatever width the icon and trailing text
                // leave. Long titles therefore ellipsize instead of pushing the value off the
                // card.
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
                    Text(title, fontWeight = FontWeight.SemiBold, color = colors.onSurface, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    // A blank subtitle is left out, so it adds no 3 dp gap under the title.
                    if (subtitle.isNotBlank()) {
                        Text(subtitle, style = MaterialTheme.typography.bodySmall, color = colors.onSurfaceVariant, maxLines = 2, overflow = TextOverflow.Ellipsis)
                    }
                }
                // value takes precedence over placeholder. For example, value "Off" shows Off in
                // the muted colour. Value " " with placeholder "Set up" shows Set up in primary.
                // If both are blank, nothing is shown.
                if (value.isNotBlank()) {
                    Text(value, style = MaterialTheme.typography.labelMedium, color = colors.onSurfaceVariant)
                } else if (placeholder.isNotBlank()) {
                    Text(placeholder, style = MaterialTheme.typography.labelMedium, color = colors.primary)
                }
            }
        }
    }

    /** A bordered section of a settings screen holding [content] in a column. */
    @JvmStatic
    @Composable
    fun SettingsSection(modifier: Modifier, content: @Composable () -> Unit) {
        // The caller's modifier comes first, so any padding it carries lands outside the border.
        Surface(
            modifier = modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.surface,
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
        ) {
            // Rows get 12 dp inner padding and 10 dp between them. content is a plain composable
            // lambda rather than a ColumnScope one, so it cannot use Column-only modifiers such as
            // weight.
            Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                content()
            }
        }
    }

    /** The line between two rows of a settings list, as AccountComposables' divider; the changed flags come first. */
    @JvmStatic
    fun Divider(changed: Int, composer: androidx.compose.runtime.Composer) = app.mine.divider(changed, composer)
}
