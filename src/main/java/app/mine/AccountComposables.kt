@file:JvmName("AccountComposablesKt")

package app.mine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.state2.ComposeHelpers

/*
 * Building blocks of the Mine tab's settings pages.
 */

/** A titled card holding [content], one of the sections of a settings page. */
@Composable
fun settingsSection(title: String, content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.surface,
        ) {
            Column(Modifier.padding(vertical = 4.dp), content = content)
        }
    }
}

/** One entry of a settings section: its [title] with a [subtitle] under it. */
@Composable
fun sectionHeader(title: String, subtitle: String) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(title, style = MaterialTheme.typography.bodyLarge)
        Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** The line between two entries of a settings section; the changed flags come first. */
fun divider(changed: Int, composer: Composer) {
    ComposeHelpers.compose(composer, 0) {
        HorizontalDivider(Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.outlineVariant)
    }
}

/** A button of an icon followed by its label. */
@Composable
fun actionButton(icon: ImageVector, label: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text(label)
    }
}

/** A titled card around [content]: one section of a settings page, as [settingsSection]. */
@Composable
fun SectionTitle(title: String, content: @Composable () -> Unit) {
    settingsSection(title) { content() }
}

/** A section [title] above its [content], without a card; the changed flags come last. */
fun sectionTitle(title: String, content: @Composable () -> Unit, composer: Composer, changed: Int) {
    ComposeHelpers.compose(composer, 0) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            content()
        }
    }
}

/** The Mine tab's home: who is signed in and the entries to the other pages. */
@Composable
fun DrawerNavigation(
    uiState: app.state.MineUiState,
    onCurrentProject: () -> Unit,
    onProjectSettings: () -> Unit,
    onSwitchAccount: () -> Unit,
    onQuota: () -> Unit,
    onOrganization: () -> Unit,
    onSettings: () -> Unit,
) {
    val strings = app.resources.rememberResourceProvider()
    MinePageColumn {
        val user = uiState.user
        MineRow(
            title = user?.shownName() ?: strings.getString(com.ralmelor.waic.android.R.string.waic_mine_avatar_fallback),
            subtitle = user?.tenantName.orEmpty(),
            onClick = onSwitchAccount,
        )
        settingsSection(strings.getString(com.ralmelor.waic.android.R.string.waic_business_group)) {
            MineRow(strings.getString(com.ralmelor.waic.android.R.string.waic_current_project), uiState.selectedProject?.companyName.orEmpty(), onCurrentProject)
            MineRow(strings.getString(com.ralmelor.waic.android.R.string.waic_project_settings), onClick = onProjectSettings)
            MineRow(strings.getString(com.ralmelor.waic.android.R.string.waic_quota_management), strings.getString(com.ralmelor.waic.android.R.string.waic_quota_management_subtitle), onQuota)
        }
        settingsSection(strings.getString(com.ralmelor.waic.android.R.string.waic_organization)) {
            MineRow(strings.getString(com.ralmelor.waic.android.R.string.waic_view_company_members), onClick = onOrganization)
        }
        settingsSection(strings.getString(com.ralmelor.waic.android.R.string.waic_support)) {
            MineRow(strings.getString(com.ralmelor.waic.android.R.string.waic_settings), strings.getString(com.ralmelor.waic.android.R.string.waic_settings_top_bar_subtitle), onSettings)
        }
    }
}
