/*
 * Draws the enterprise basic configuration section in two modes chosen by isEditing. In edit mode
 * it shows one text field per setting, with Save and Refresh buttons. The fields only show the
 * values passed in and report changes through the matching callbacks, so the caller owns all form
 * state and must seed it. In view mode it shows the stored ProjectSummary instead, with display
 * defaults for blank values and formatted quotas. The Edit button hands the switch between modes
 * back to the caller through onDismiss.
 */
package app.mine

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.common.Caption
import app.common.Field
import app.common.Heading
import app.common.formatRelativeTime
import app.model.ProjectSummary
import app.strings.ResourceProvider
import com.ralmelor.waic.android.R

/**
 * Stateless: edits take effect only when the caller feeds the new value back through the matching
 * parameter on the next recomposition.
 */
@Composable
internal fun ColumnScope.EnterpriseConfigContent(
    isEditing: Boolean,
    strings: ResourceProvider,
    name: String,
    onNameChange: (String) -> Unit,
    industry: String,
    onIndustryChange: (String) -> Unit,
    officialDomain: String,
    onOfficialDomainChange: (String) -> Unit,
    allowedEmbedDomains: String,
    onAllowedEmbedDomainsChange: (String) -> Unit,
    assistantName: String,
    onAssistantNameChange: (String) -> Unit,
    widgetThemeCode: String,
    onWidgetThemeCodeChange: (String) -> Unit,
    widgetThemeJson: String,
    onWidgetThemeJsonChange: (String) -> Unit,
    monthlyApiLimit: String,
    onMonthlyApiLimitChange: (String) -> Unit,
    onSave: () -> Unit,
    onRefresh: () -> Unit,
    projectInfo: ProjectSummary,
    onDismiss: (Boolean) -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f gives the title column the leftover width, so the Edit button stays at the
        // row's end.
        Column(modifier = Modifier.weight(1f)) {
            Heading(strings.resolver.getString(arrayOf(), R.string.waic_basic_config))
            Text(
                text = strings.resolver.getString(arrayOf(), if (isEditing) R.string.waic_basic_config_editing_subtitle else R.string.waic_basic_config_view_subtitle),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        // The Edit button exists only in view mode and is the only place here that calls
        // onDismiss, always with true.
        if (!isEditing) {
            TextButton(onClick = { onDismiss(true) }) {
                Text(strings.resolver.getString(arrayOf(), R.string.waic_edit))
            }
        }
    }
    Spacer(Modifier.height(4.dp))

    // Edit fields read the hoisted parameters, not projectInfo, so they show whatever the caller
    // last passed in.
    if (isEditing) {
        Caption(strings.resolver.getString(arrayOf(), R.string.waic_official_display_name))
        TextField(
            value = name,
            onValueChange = onNameChange,
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
        )
        Spacer(Modifier.height(10.dp))

        Caption(strings.resolver.getString(arrayOf(), R.string.waic_industry))
        TextField(
            value = industry,
            onValueChange = onIndustryChange,
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
        )
        Spacer(Modifier.height(10.dp))

        Caption(strings.resolver.getString(arrayOf(), R.string.waic_official_domain))
        TextField(
            value = officialDomain,
            onValueChange = onOfficialDomainChange,
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
        )
        Spacer(Modifier.height(10.dp))

        Caption(strings.resolver.getString(arrayOf(), R.string.waic_allowed_embed_domains))
        // This field and the JSON field below leave out singleLine and set minLines, so they can
        // hold several lines.
        TextField(
            value = allowedEmbedDomains,
            onValueChange = onAllowedEmbedDomainsChange,
            modifier = Modifier.fillMaxWidth(),
            minLines = 2,
        )
        Spacer(Modifier.height(10.dp))

        Caption(strings.resolver.getString(arrayOf(), R.string.waic_assistant_name))
        TextField(
            value = assistantName,
            onValueChange = onAssistantNameChange,
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
        )
        Spacer(Modifier.height(10.dp))

        Caption(strings.resolver.getString(arrayOf(), R.string.waic_widget_theme_code))
        TextField(
            value = widgetThemeCode,
            onValueChange = onWidgetThemeCodeChange,
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
        )
        Spacer(Modifier.height(10.dp))

        Caption(strings.resolver.getString(arrayOf(), R.string.waic_widget_theme_json))
        TextField(
            value = widgetThemeJson,
            onValueChange = onWidgetThemeJsonChange,
            modifier = Modifier.fillMaxWidth(),
            minLines = 3,
        )
        Spacer(Modifier.height(10.dp))

        Caption(strings.resolver.getString(arrayOf(), R.string.waic_monthly_api_limit))
        // The monthly limit is kept as text here; onSave takes no arguments, so the caller reads
        // and converts its own state.
        TextField(
            value = monthlyApiLimit,
            onValueChange = onMonthlyApiLimitChange,
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
        )
        Spacer(Modifier.height(10.dp))

        Button(onClick = onSave, modifier = Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.small) {
            Text(strings.resolver.getString(arrayOf(), R.string.waic_save))
        }
        // Refresh only calls the callback; it does not reset the text fields itself.
        OutlinedButton(
            onClick = onRefresh,
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.small,
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
        ) {
            Text(strings.resolver.getString(arrayOf(), R.string.waic_refresh))
        }
    } else {
        // View mode reads every value from projectInfo, so unsaved edits in the caller's form
        // state are not shown.
        Field(strings.resolver.getString(arrayOf(), R.string.waic_official_display_name), projectInfo.companyName)
        Field(strings.resolver.getString(arrayOf(), R.string.waic_industry), projectInfo.industry)
        Field(strings.resolver.getString(arrayOf(), R.string.waic_official_domain), projectInfo.domain)
        // A blank allowed-domains value is shown as the unrestricted label.
        Field(
            strings.resolver.getString(arrayOf(), R.string.waic_allowed_embed_domains),
            projectInfo.allowedDomains.ifBlank { strings.resolver.getString(arrayOf(), R.string.waic_unrestricted) },
        )
        Field(strings.resolver.getString(arrayOf(), R.string.waic_assistant_name), projectInfo.assistantName)
        // "business-light" and "{}" below are only display defaults for blank values; nothing is
        // written back to the project.
        Field(
            strings.resolver.getString(arrayOf(), R.string.waic_widget_theme),
            projectInfo.widgetThemeCode.ifBlank { "business-light" },
        )
        Field(
            strings.resolver.getString(arrayOf(), R.string.waic_widget_theme_json),
            projectInfo.widgetThemeConfig.ifBlank { "{}" },
        )
        // The raw status passes through formatStatus with the same strings provider.
        Field(strings.resolver.getString(arrayOf(), R.string.waic_project_status), formatStatus(projectInfo.status, strings))
        // This label is a literal key name and is not looked up in resources.
        Field("publicEmbedKey", projectInfo.publicEmbedKey)
        // Each quota row passes used count and monthly limit to formatFraction, in that order.
        Field(
            strings.resolver.getString(arrayOf(), R.string.waic_consultation_quota),
            formatFraction(projectInfo.usedCount, projectInfo.monthlyLimit),
        )
        Field(
            strings.resolver.getString(arrayOf(), R.string.waic_analysis_quota),
            formatFraction(projectInfo.analysisUsedCount, projectInfo.analysisMonthlyLimit),
        )
        Field(
            strings.resolver.getString(arrayOf(), R.string.waic_asr_quota),
            formatFraction(projectInfo.speechUsedCount, projectInfo.speechMonthlyLimit),
        )
        // A limit above zero is passed as the format argument, so 500 fills the item-count string
        // with 500; zero or a negative limit shows the unlimited text.
        Field(
            strings.resolver.getString(arrayOf(), R.string.waic_knowledge_base_limit),
            projectInfo.kbItemLimit.takeIf { it > 0 }?.let { strings.resolver.getString(arrayOf(it), R.string.waic_limit_item_count) }
                ?: strings.unlimited(),
        )
        Field(
            strings.resolver.getString(arrayOf(), R.string.waic_customer_profile_limit),
            projectInfo.customerProfileLimit.takeIf { it > 0 }?.let { strings.resolver.getString(arrayOf(it), R.string.waic_limit_item_count) }
                ?: strings.unlimited(),
        )
        // The update time is shown relative to now through formatRelativeTime.
        Field(strings.resolver.getString(arrayOf(), R.string.waic_update_time), formatRelativeTime(projectInfo.updateTime, strings))
    }
}
