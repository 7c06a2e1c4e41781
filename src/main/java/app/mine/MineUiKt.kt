/*
 * Shared Compose pieces for the mine screens, plus two plain formatters. The composables take
 * colors, shapes and typography from MaterialTheme. Fallback and permission text comes from
 * appStrings().provider by resource id. So these must be called inside a composition that supplies
 * both the theme and that string provider. Cards and project rows are meant to be emitted as items
 * inside the lazy scaffold, which spaces them evenly. The byte-size formatting and the project
 * subtitle joining are pure logic and can be changed without touching layout.
 */
@file:JvmMultifileClass
@file:JvmName("MineUiKt")

package app.mine

import adaptive.gradientBrush
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralmelor.waic.android.R
import app.model.ProjectSummary
import common.screenBackground
import common.screenPadding
import common.statusBadge
import app.icons.xc_2
import java.util.Locale
import strings.appStrings


/**
 * Built from two fixed ARGB colors given as Long literals, once at top level, so every caller
 * shares the same brush instance.
 */
val CardGradient = gradientBrush(listOf(Color(4292668149L), Color(4294178810L)))

/**
 * Draws a filled circle of the given size with the label centered in it; for example "  alice"
 * shows "a", while "" or "   " shows the fallback string.
 */
@Composable
fun userAvatar(text: String, size: Dp = 52.dp) {
    // First character of the trimmed text, or a fallback when nothing is left
    val initial = text.trim().take(1)
    // After trimming, initial is either empty or one non-whitespace character, so the fallback is
    // used only when the text had no visible characters.
    val label = if (initial.isBlank()) {
        appStrings().provider.get(emptyArray(), R.string.waic_mine_avatar_fallback)
    } else {
        initial
    }
    Surface(
        modifier = Modifier.size(size),
        shape = CircleShape,
        color = MaterialTheme.colorScheme.primary,
        shadowElevation = 6.dp,
    ) {
        Box(contentAlignment = Alignment.Center) {
            Text(text = label, color = MaterialTheme.colorScheme.onPrimary)
        }
    }
}

/**
 * Lays out an icon tile, a title and a subtitle in one row; a null onClick makes the row inert and
 * replaces the trailing icon with a 14dp spacer to keep a right margin.
 */
@Composable
fun projectCard(icon: ImageVector, title: String, subtitle: String, onClick: (() -> Unit)?) {
    // Adding clickable only when a handler exists means a null onClick leaves the row with no
    // ripple or click semantics.
    Row(
        modifier = if (onClick == null) Modifier.fillMaxWidth() else Modifier.fillMaxWidth().clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Surface(
            modifier = Modifier.padding(start = 14.dp, top = 13.dp, bottom = 13.dp).size(36.dp),
            shape = MaterialTheme.shapes.small,
            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
        ) {
            Box(contentAlignment = Alignment.Center) {
                Icon(imageVector = icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            }
        }
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column all leftover width, so the trailing element stays
        // visible and long text is ellipsized instead of pushing it out.
        Column(
            modifier = Modifier.weight(1f).padding(vertical = 11.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(
                text = title,
                fontWeight = r4.k_2.X,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyLarge,
            )
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        if (onClick != null) {
            Icon(
                imageVector = xc_2.a(),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 12.dp).size(18.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        } else {
            Spacer(Modifier.width(14.dp))
        }
    }
}

/**
 * Fills the screen with the shared background and padding, and puts 12dp between the items that
 * content emits through its LazyListScope receiver.
 */
@Composable
fun screenScaffold(content: LazyListScope.() -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(screenBackground),
        contentPadding = screenPadding,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = content,
    )
}

/**
 * The whole padded row is the click target; selected only changes the tile fill, the icon tint and
 * the title weight.
 */
@Composable
fun projectItem(item: ProjectSummary, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 14.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Surface(
            modifier = Modifier.size(34.dp),
            shape = MaterialTheme.shapes.small,
            color = if (selected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface,
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
        ) {
            Box(contentAlignment = Alignment.Center) {
                Icon(
                    imageVector = Icons.Outlined.Folder,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // Falls back to the key, then to a placeholder, when the name is blank
            val title = if (item.name.isBlank()) {
                if (item.key.isBlank()) {
                    appStrings().provider.get(emptyArray(), R.string.waic_unnamed_project)
                } else {
                    item.key
                }
            } else {
                item.name
            }
            Text(
                text = title,
                fontWeight = if (selected) r4.k_2.Y else r4.k_2.W,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyLarge,
            )
            // Keeps only the non-blank parts: owner "ops" and key "p1" give "ops / p1", a blank
            // owner gives "p1", and both blank give an empty line.
            val subtitle = listOf(item.owner, item.key).filter { !it.isBlank() }.joinToString(" / ")
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        // The item's status is mapped to display text with the current strings and shown as a
        // badge at the end of the row.
        statusBadge(statusLabel(item.status, appStrings()))
    }
}

/**
 * Divides by 1024 until the value is below 1024 or the unit reaches GB, which is the cap; for
 * example 5 * 1024^4 bytes comes out as "5120.0 GB".
 */
fun formatFileSize(bytes: Long): String {
    // Zero and negative sizes both come out as "0 B".
    if (bytes <= 0L) {
        return "0 B"
    }
    val units = listOf("B", "KB", "MB", "GB")
    var value = bytes.toDouble()
    var index = 0
    while (value >= 1024.0 && index < units.lastIndex) {
        value /= 1024
        index++
    }
    // Sizes under 1024 are printed as the exact integer with no decimal, so 1023 gives "1023 B".
    if (index == 0) {
        return "$bytes B"
    }
    // Locale.ROOT keeps the decimal point a dot on any device. %.1f rounds after the unit is
    // chosen, so 1048575 bytes prints as "1024.0 KB" and not as MB.
    return String.format(Locale.ROOT, "%.1f %s", value, units[index])
}

/**
 * Status 0 reads as allowed; every other value, including negatives, reads as denied.
 */
@Composable
fun permissionLabel(status: Int): String =
    if (status == 0) {
        appStrings().provider.get(emptyArray(), R.string.waic_permission_allowed)
    } else {
        appStrings().provider.get(emptyArray(), R.string.waic_permission_denied)
    }
