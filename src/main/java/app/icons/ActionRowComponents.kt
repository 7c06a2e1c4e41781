/*
 * Defines one reusable list-row composable whose optional parts are left out when absent: a
 * leading icon, a text column of one to three lines, and a trailing area that prefers custom
 * content over an icon. JvmName gives Java callers the class name ActionRowComponents for this
 * file's functions.
 */
@file:JvmName("ActionRowComponents")

package app.icons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * A clickable row: an optional leading icon, the title with an optional subtitle and description
 * below it, then either [trailing] content or a trailing icon (a button when [onTrailingClick] is
 * given). A [selected] row shows its title in the primary color; a row that is not [enabled]
 * ignores taps.
 */
@Composable
fun ActionRow(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    leadingIcon: ImageVector? = null,
    description: String? = null,
    enabled: Boolean = true,
    trailingIcon: ImageVector? = null,
    onTrailingClick: (() -> Unit)? = null,
    selected: Boolean = false,
    trailing: (@Composable () -> Unit)? = null,
) {
    val colors = MaterialTheme.colorScheme
    // Modifier order matters here. clickable comes before padding, so the padded area is part of
    // the tap target, and fillMaxWidth applies outside both.
    Row(
        modifier = modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (leadingIcon != null) {
            Icon(leadingIcon, contentDescription = null, tint = if (selected) colors.primary else colors.onSurfaceVariant)
        }
        // weight(1f) gives the text column all the width left over by the icons, so a long title
        // ellipsizes instead of pushing the trailing part off the row.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                title,
                color = if (selected) colors.primary else colors.onSurface,
                fontWeight = if (selected) FontWeight.SemiBold else null,
                style = MaterialTheme.typography.bodyLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // isNullOrBlank skips null, empty and whitespace-only text, so a blank subtitle adds
            // no empty line or spacing.
            if (!subtitle.isNullOrBlank()) {
                Text(subtitle, color = colors.onSurfaceVariant, style = MaterialTheme.typography.bodySmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
            if (!description.isNullOrBlank()) {
                Text(description, color = colors.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
            }
        }
        // trailing wins over trailingIcon when both are given; with neither, nothing is drawn
        // after the text.
        if (trailing != null) {
            trailing()
        } else if (trailingIcon != null) {
            if (onTrailingClick != null) {
                // The IconButton shares the row's enabled flag, so a disabled row also ignores
                // taps on this button. A tap here runs onTrailingClick, not the row's onClick.
                IconButton(onClick = onTrailingClick, enabled = enabled) {
                    Icon(trailingIcon, contentDescription = null, tint = colors.onSurfaceVariant)
                }
            } else {
                // Without a trailing handler this is a plain 20 dp icon, and taps on it go to the
                // row.
                Icon(trailingIcon, contentDescription = null, modifier = Modifier.size(20.dp), tint = colors.onSurfaceVariant)
            }
        }
    }
}
