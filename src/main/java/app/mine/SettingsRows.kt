package app.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.resources.ResourceProvider
import com.ralmelor.waic.android.R

/*
 * Rows of the Mine tab's settings sections.
 */

/** A titled section card of a settings page (see [settingsSection]). */
@Composable
fun SettingsSection(title: String, content: @Composable ColumnScope.() -> Unit) {
    settingsSection(title, content)
}

/** The line between two rows of a section. */
@Composable
fun SettingsDivider() {
    HorizontalDivider(Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.outlineVariant)
}

/** What an empty section shows instead of rows: a [title] and a [hint]. */
@Composable
fun SettingsEmptyState(title: String, hint: String) {
    sectionHeader(title, hint)
}

/** The round badge of an account: the first letter of [name]. */
@Composable
fun AccountAvatar(name: String) {
    Box(
        modifier = Modifier
            .size(44.dp)
            .clip(CircleShape)
            .background(AvatarGradient),
        contentAlignment = Alignment.Center,
    ) {
        Text(name.trim().take(1).uppercase(), style = MaterialTheme.typography.titleMedium)
    }
}

/**
 * One saved account: tapping it opens it; the delete button removes it, except for the current
 * account, which is marked instead.
 */
@Composable
fun SavedAccountRow(
    account: String,
    isCurrent: Boolean,
    strings: ResourceProvider,
    onSelect: () -> Unit,
    onRemove: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onSelect)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AccountAvatar(account)
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(account, style = MaterialTheme.typography.bodyLarge)
            Text(
                strings.getString(if (isCurrent) R.string.waic_currently_in_use else R.string.waic_switchable),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        if (!isCurrent) {
            TextButton(onClick = onRemove) { Text(strings.getString(R.string.waic_delete)) }
        }
    }
}
