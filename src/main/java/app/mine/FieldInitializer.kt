package app.mine

import androidx.compose.runtime.MutableState
import app.model.ProjectSummary

/**
 * The two buttons of the enterprise settings form (ProfileSettingsContent kind 0, see
 * CompanySettingsForm). Built with the [ProjectSettingsCallbacks] it is save: the eight edited
 * fields go to onUpdateCurrentProject and the form leaves edit mode. Built with
 * the [ProjectSummary] it is refresh: every field state is loaded again from the project as saved,
 * dropping the edits, and the form leaves edit mode.
 */
class FieldInitializer(
    private val target: Any,
    private val nameState: MutableState<Any?>,
    private val industryState: MutableState<Any?>,
    private val officialDomainState: MutableState<Any?>,
    private val allowedEmbedDomainsState: MutableState<Any?>,
    private val assistantNameState: MutableState<Any?>,
    private val widgetThemeCodeState: MutableState<Any?>,
    private val widgetThemeJsonState: MutableState<Any?>,
    private val monthlyApiLimitState: MutableState<Any?>,
    private val editingState: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        when (val target = target) {
            is ProjectSettingsCallbacks -> target.onUpdateCurrentProject(
                (nameState.value as String?).orEmpty(),
                (industryState.value as String?).orEmpty(),
                (officialDomainState.value as String?).orEmpty(),
                (allowedEmbedDomainsState.value as String?).orEmpty(),
                (assistantNameState.value as String?).orEmpty(),
                (widgetThemeCodeState.value as String?).orEmpty(),
                (widgetThemeJsonState.value as String?).orEmpty(),
                (monthlyApiLimitState.value as String?)?.toIntOrNull() ?: 0,
            )
            is ProjectSummary -> {
                nameState.value = target.companyName
                industryState.value = target.industry
                officialDomainState.value = target.domain
                allowedEmbedDomainsState.value = target.allowedDomains
                assistantNameState.value = target.assistantName
                widgetThemeCodeState.value = target.widgetThemeCode
                widgetThemeJsonState.value = target.widgetThemeConfig
                monthlyApiLimitState.value = target.monthlyLimit.toString()
            }
        }
        editingState.value = false
    }
}
