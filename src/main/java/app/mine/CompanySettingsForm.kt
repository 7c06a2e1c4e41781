package app.mine

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.model.ProjectSummary
import app.resources.rememberResourceProvider

/**
 * The enterprise project settings form of [project] (EnterpriseConfigContent): whether it is
 * being edited, the eight field values (display name, industry, official domain, allowed embed
 * domains, assistant name, widget theme code, widget theme JSON, monthly API limit), a change
 * callback for the editing flag and for each field, then save and reset. AccountComposables.kt has
 * the shape the compiled lambdas call it in.
 */
@Composable
fun CompanySettingsForm(
    project: ProjectSummary,
    editing: Boolean,
    name: String,
    industry: String,
    officialDomain: String,
    allowedEmbedDomains: String,
    assistantName: String,
    widgetThemeCode: String,
    widgetThemeJson: String,
    monthlyApiLimit: String,
    onEditingChange: (Boolean) -> Unit,
    onNameChange: (String) -> Unit,
    onIndustryChange: (String) -> Unit,
    onOfficialDomainChange: (String) -> Unit,
    onAllowedEmbedDomainsChange: (String) -> Unit,
    onAssistantNameChange: (String) -> Unit,
    onWidgetThemeCodeChange: (String) -> Unit,
    onWidgetThemeJsonChange: (String) -> Unit,
    onMonthlyApiLimitChange: (String) -> Unit,
    onSave: () -> Unit,
    onReset: () -> Unit,
) {
    val strings = rememberResourceProvider()
    Column {
        EnterpriseConfigContent(
            editing, strings,
            name, onNameChange,
            industry, onIndustryChange,
            officialDomain, onOfficialDomainChange,
            allowedEmbedDomains, onAllowedEmbedDomainsChange,
            assistantName, onAssistantNameChange,
            widgetThemeCode, onWidgetThemeCodeChange,
            widgetThemeJson, onWidgetThemeJsonChange,
            monthlyApiLimit, onMonthlyApiLimitChange,
            onSave, onReset, project, onEditingChange,
        )
    }
}
