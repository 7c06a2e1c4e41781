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

// The project settings parts (ProjectSettingsParts.kt) in the shape the compiled lambdas call them
// by, with an explicit composer and its changed flags.

fun ProjectHeader(project: app.model.ProjectSummary, composer: Composer, changed: Int) =
    ComposeHelpers.compose(composer, changed) { ProjectHeader(project) }

fun ProjectProgress(project: app.model.ProjectSummary, composer: Composer, changed: Int) =
    ComposeHelpers.compose(composer, changed) { ProjectProgress(project) }

fun EditForm(state: app.state.WaicUiState, callbacks: ProjectSettingsCallbacks, composer: Composer, changed: Int) =
    ComposeHelpers.compose(composer, changed) { EditForm(state, callbacks) }

fun EditFormActions(state: app.state.WaicUiState, callbacks: ProjectSettingsCallbacks, composer: Composer, changed: Int) =
    ComposeHelpers.compose(composer, changed) { EditFormActions(state, callbacks) }

fun ProjectFields(state: app.state.WaicUiState, callbacks: ProjectSettingsCallbacks, composer: Composer, changed: Int) =
    ComposeHelpers.compose(composer, changed) { ProjectFields(state, callbacks) }

// The Mine pages in the shape the Java recomposition thunks (ChainAction, ChipComposer,
// ComposeInvoker1-3, ConfigAction, IndexedAction) call them by, with an explicit composer and its
// changed flags.

/** In a restart group that ChainAction reruns. */
fun featureOrderRow(feature: app.state.BusinessFeature, first: Boolean, last: Boolean, trailing: rb.SuspendFunction2, composer: Composer, changed: Int) {
    val group = composer.startRestartGroup(-1540135453)
    ComposeHelpers.compose(group, changed) { featureOrderRow(feature, first, last) { trailing(androidx.compose.runtime.currentComposer, 0) } }
    group.endRestartGroup()?.updateScope(ComposeHelpers.unchecked(ChainAction(feature, first, last, trailing, changed)))
}

/** Bit 4 of [defaults] set means [spec] was left out. */
fun LabelText(label: String, containerColor: Long, contentColor: Long, borderColor: Long, spec: ChipVisualSpec?, composer: Composer, changed: Int, defaults: Int) =
    ComposeHelpers.compose(composer, changed) {
        LabelText(
            label,
            androidx.compose.ui.graphics.Color(containerColor.toULong()),
            androidx.compose.ui.graphics.Color(contentColor.toULong()),
            androidx.compose.ui.graphics.Color(borderColor.toULong()),
            if (defaults and 16 != 0) null else spec,
        )
    }

fun openPaymentSection(state: app.state.WaicUiState, onRecharge: () -> Unit, composer: Composer, changed: Int) =
    ComposeHelpers.compose(composer, changed) { QuotaScreen(state, onRecharge) }

fun LogoutSection(state: app.state.WaicUiState, onLogout: () -> Unit, composer: Composer, changed: Int) =
    ComposeHelpers.compose(composer, changed) { LoginDevicesScreen(state, onLogout) }

fun LanguageSection(state: app.state.WaicUiState, onLanguageChange: (app.settings.Language) -> Unit, composer: Composer, changed: Int) =
    ComposeHelpers.compose(composer, changed) { LanguageSettingsScreen(state, onLanguageChange) }

fun projectSelector(state: app.state.WaicUiState, onSelectProject: (app.model.ProjectSummary) -> Unit, composer: Composer, changed: Int) =
    ComposeHelpers.compose(composer, changed) { CurrentProjectScreen(state, onSelectProject) }

fun PrivacySettings(changed: Int, state: app.state.WaicUiState, composer: Composer, onBack: () -> Unit, onPersonalizedExperienceChange: (Boolean) -> Unit, onUsageDiagnosticsChange: (Boolean) -> Unit) =
    ComposeHelpers.compose(composer, changed) { PrivacySettingsScreen(state, onPersonalizedExperienceChange, onUsageDiagnosticsChange, onBack) }

fun savedAccountsSection(changed: Int, state: app.state.WaicUiState, composer: Composer, onAddAccount: () -> Unit, onOpenSavedAccount: (String) -> Unit, onRemoveSavedAccount: (String) -> Unit) =
    ComposeHelpers.compose(composer, changed) { savedAccountsSection(state, onAddAccount, onOpenSavedAccount, onRemoveSavedAccount) }

/** The callbacks come as the R8 function interfaces ConfigAction holds; in a restart group that ConfigAction reruns. */
fun drawKnowledgeEditor(
    strings: app.resources.ResourceProvider,
    title: String,
    content: String,
    tags: String,
    enabled: Boolean,
    sort: String,
    onTitleChange: rb.Function1,
    onContentChange: rb.Function1,
    onTagsChange: rb.Function1,
    onEnabledChange: rb.Function1,
    onSortChange: rb.Function1,
    onSave: rb.Callback,
    onCancel: rb.Callback,
    composer: Composer,
    changed: Int,
) {
    val group = composer.startRestartGroup(-1916227140)
    ComposeHelpers.compose(group, changed) {
        drawKnowledgeEditor(
            strings, title, content, tags, enabled, sort,
            { onTitleChange(it) }, { onContentChange(it) }, { onTagsChange(it) }, { onEnabledChange(it) }, { onSortChange(it) },
            { onSave() }, { onCancel() },
        )
    }
    group.endRestartGroup()?.updateScope(
        ComposeHelpers.unchecked(ConfigAction(strings, title, content, tags, enabled, sort, onTitleChange, onContentChange, onTagsChange, onEnabledChange, onSortChange, onSave, onCancel, changed)),
    )
}

fun ProjectList(state: app.state.WaicUiState, callbacks: MineOrganizationCallbacks, composer: Composer, changed: Int) =
    ComposeHelpers.compose(composer, changed) {
        OrganizationScreen(state, OrganizationUserActions(callbacks.onOpenUser, callbacks.onStartVoiceCall, callbacks.onStartPrivateChat))
    }

fun OrganizationRow(state: app.state.WaicUiState, callbacks: MineOrganizationCallbacks, composer: Composer, changed: Int) =
    ComposeHelpers.compose(composer, changed) {
        OrganizationMembersScreen(state, OrganizationUserActions(callbacks.onOpenUser, callbacks.onStartVoiceCall, callbacks.onStartPrivateChat))
    }

/**
 * [CompanySettingsForm] (the enterprise project settings form, see CompanySettingsForm.kt) in the
 * shape the compiled lambdas call it (SetupAction, ProfileSettingsContent): whether it is being edited, the
 * eight field values (display name, industry, official domain, allowed embed domains, assistant
 * name, widget theme code, widget theme JSON, monthly API limit), a change callback for the
 * editing flag and for each field, then save and reset. The callbacks come typed loosely, as the
 * R8 function interfaces hold them. In a restart group that SetupAction reruns.
 */
@Suppress("UNCHECKED_CAST")
fun CompanySettingsForm(
    project: app.model.ProjectSummary,
    editing: Boolean,
    name: String?,
    industry: String?,
    officialDomain: String?,
    allowedEmbedDomains: String?,
    assistantName: String?,
    widgetThemeCode: String?,
    widgetThemeJson: String?,
    monthlyApiLimit: String?,
    onEditingChange: Function1<*, *>,
    onNameChange: Function1<*, *>,
    onIndustryChange: Function1<*, *>,
    onOfficialDomainChange: Function1<*, *>,
    onAllowedEmbedDomainsChange: Function1<*, *>,
    onAssistantNameChange: Function1<*, *>,
    onWidgetThemeCodeChange: Function1<*, *>,
    onWidgetThemeJsonChange: Function1<*, *>,
    onMonthlyApiLimitChange: Function1<*, *>,
    onSave: Function0<*>,
    onReset: Function0<*>,
    composer: Composer,
    changed: Int,
) {
    val group = composer.startRestartGroup(1118373052)
    ComposeHelpers.compose(group, 0) { CompanySettingsForm(
        project, editing,
        name.orEmpty(), industry.orEmpty(), officialDomain.orEmpty(), allowedEmbedDomains.orEmpty(),
        assistantName.orEmpty(), widgetThemeCode.orEmpty(), widgetThemeJson.orEmpty(), monthlyApiLimit.orEmpty(),
        onEditingChange as (Boolean) -> Unit,
        onNameChange as (String) -> Unit,
        onIndustryChange as (String) -> Unit,
        onOfficialDomainChange as (String) -> Unit,
        onAllowedEmbedDomainsChange as (String) -> Unit,
        onAssistantNameChange as (String) -> Unit,
        onWidgetThemeCodeChange as (String) -> Unit,
        onWidgetThemeJsonChange as (String) -> Unit,
        onMonthlyApiLimitChange as (String) -> Unit,
        { onSave() },
        { onReset() },
    ) }
    group.endRestartGroup()?.updateScope(
        ComposeHelpers.unchecked(
            SetupAction(
                project, editing, name, industry, officialDomain, allowedEmbedDomains, assistantName, widgetThemeCode, widgetThemeJson, monthlyApiLimit,
                onEditingChange.r8(), onNameChange.r8(), onIndustryChange.r8(), onOfficialDomainChange.r8(), onAllowedEmbedDomainsChange.r8(),
                onAssistantNameChange.r8(), onWidgetThemeCodeChange.r8(), onWidgetThemeJsonChange.r8(), onMonthlyApiLimitChange.r8(),
                rb.Callback { onSave() }, rb.Callback { onReset() }, changed,
            ),
        ),
    )
}

/** A callback under the R8 interface the restart blocks hold. */
@Suppress("UNCHECKED_CAST")
private fun Function1<*, *>.r8(): rb.Function1 = this as? rb.Function1 ?: rb.Function1 { (this as (Any?) -> Any?)(it) }
