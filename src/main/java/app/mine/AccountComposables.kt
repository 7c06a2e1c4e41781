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

/** The app's logo centred in the about card's 52 dp accent surface. */
private val logoContent: @Composable () -> Unit = {
    androidx.compose.foundation.layout.Box(Modifier.size(52.dp), contentAlignment = androidx.compose.ui.Alignment.Center) {
        androidx.compose.foundation.Image(
            androidx.compose.ui.res.painterResource(com.ralmelor.waic.android.R.drawable.waic_logo_icon),
            contentDescription = null,
            modifier = Modifier.size(34.dp),
        )
    }
}

/** [logoContent] as a composable lambda, the form Java callers (ReportLambda) read it in. */
@JvmField
val surfaceContent: androidx.compose.runtime.internal.ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(-1386455474, false, logoContent)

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

/**
 * One entry of the knowledge base list: the item's title with a switch for [item]'s enabled state
 * (flipping it calls [onToggle]), its state, content and tags, and edit and delete buttons.
 */
@Composable
fun drawKnowledgeItem(
    item: app.model.KbItem,
    strings: app.resources.ResourceProvider,
    onEdit: () -> Unit,
    onToggle: () -> Unit,
    onDelete: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surface,
    ) {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                Text(
                    item.title,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleSmall,
                    maxLines = 1,
                    overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
                )
                androidx.compose.material3.Switch(checked = item.enabled, onCheckedChange = { onToggle() })
            }
            Text(
                if (item.enabled) strings.enabledLabel() else strings.pausedLabel(),
                style = MaterialTheme.typography.labelSmall,
                color = if (item.enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
            )
            if (item.content.isNotBlank()) {
                Text(
                    item.content,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 3,
                    overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
                )
            }
            if (item.tags.isNotBlank()) {
                Text(
                    strings.getString(com.ralmelor.waic.android.R.string.waic_tags) + ": " + item.tags,
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            androidx.compose.foundation.layout.Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onEdit) { Text(strings.getString(com.ralmelor.waic.android.R.string.waic_edit)) }
                TextButton(onClick = onDelete) {
                    Text(strings.getString(com.ralmelor.waic.android.R.string.waic_delete), color = MaterialTheme.colorScheme.error)
                }
            }
        }
    }
}
