package app.mine

import app.account.ActionContext
import app.account.context
import app.core.ActionBinder
import app.model.KbItemRequest
import app.model.OpportunityRadarRecord
import app.model.OpportunityRadarRequest
import app.model.ProjectSummary
import app.model.ProjectUpdateRequest
import app.resources.ResourceProvider
import app.state.MessageLevel
import app.state.WorkspaceViewModel
import com.ralmelor.waic.android.R
import kotlinx.coroutines.flow.update

/**
 * The view model actions that the bound references of the Mine pages (EnterpriseSaveReference,
 * CreateKbItemReference) reach through `viewModel.actions` and `viewModel.opportunities.radar`:
 * saving the enterprise project settings, creating a knowledge base item and saving an opportunity
 * radar. All of them run on the view model's account action binder.
 */

/** The account action binder, under the name the bound references use. */
val WorkspaceViewModel.actions: ActionBinder get() = accountActions

/** The opportunity actions of the view model; [radar] saves a radar. */
class OpportunityActions(val radar: ActionBinder)

val WorkspaceViewModel.opportunities: OpportunityActions get() = OpportunityActions(accountActions)

/** The strings of the app's current language. */
fun ActionContext.strings(): ResourceProvider = viewModel.strings()

/** The radar's industry type. */
val OpportunityRadarRecord.industry: String get() = industryType

/** How the radar is run ("manual" or a schedule). */
val OpportunityRadarRecord.source: String get() = scheduleType

/**
 * Saves the enterprise settings of [project]: the display (company) name, industry, official
 * domain, allowed embed domains, assistant name, widget theme and monthly API limit; the other
 * fields are kept. The saved project replaces the old one in the project list and selection.
 */
suspend fun ActionBinder.saveProjectSettings(
    project: ProjectSummary,
    displayName: String,
    industry: String,
    officialDomain: String,
    allowedEmbedDomains: String,
    assistantName: String,
    widgetThemeCode: String,
    widgetThemeJson: String,
    monthlyApiLimit: Int,
    strings: ResourceProvider,
) {
    val request = ProjectUpdateRequest(
        tenantId = project.tenantId,
        tenantName = project.tenantName,
        companyName = displayName.trim(),
        industry = industry.trim(),
        domain = officialDomain.trim(),
        publicEmbedKey = project.publicEmbedKey,
        allowedDomains = allowedEmbedDomains.trim(),
        assistantName = assistantName.trim(),
        widgetThemeCode = widgetThemeCode.trim(),
        widgetThemeConfig = widgetThemeJson.trim(),
        status = project.status,
        monthlyLimit = monthlyApiLimit,
        usedCount = project.usedCount,
    )
    val viewModel = context.viewModel
    ActionContext.createAdminRepository(context).fetchLimit(project.id, request)
        .onSuccess { saved ->
            viewModel.mutableState.update { state ->
                state.copy(selectedProject = saved, projects = state.projects.map { if (it.id == saved.id) saved else it })
            }
            viewModel.showMessage(strings.getString(R.string.waic_save_project_settings), MessageLevel.Success)
        }
        .onFailure { viewModel.showMessage(it.message ?: strings.getString(R.string.waic_save_project_settings_failed), MessageLevel.Error) }
}

/** Creates the knowledge base item [request] in project [projectId] and puts it first in the list. */
suspend fun ActionBinder.saveKbItem(projectId: String, request: KbItemRequest, strings: ResourceProvider) {
    val viewModel = context.viewModel
    ActionContext.createAdminRepository(context).fetchItem(projectId, request)
        .onSuccess { created ->
            viewModel.mutableState.update { state -> state.copy(kbItems = listOf(created) + state.kbItems.filterNot { it.id == created.id }) }
            viewModel.showMessage(strings.getString(R.string.waic_save_knowledge), MessageLevel.Success)
        }
        .onFailure { viewModel.showMessage(it.message ?: strings.getString(R.string.waic_save_project_settings_failed), MessageLevel.Error) }
}

/** Saves [request] over the radar [record] of project [projectId] and puts the saved radar in its place. */
suspend fun ActionBinder.saveRadar(projectId: String, record: OpportunityRadarRecord, request: OpportunityRadarRequest, strings: ResourceProvider) {
    val viewModel = context.viewModel
    ActionContext.createAdminRepository(context).fetchPreset(projectId, record.id, request)
        .onSuccess { saved ->
            viewModel.mutableState.update { state ->
                val business = state.businessState
                state.copy(businessState = business.copy(opportunityRadars = business.opportunityRadars.map { if (it.id == saved.id) saved else it }))
            }
            viewModel.showMessage(strings.getString(R.string.waic_opportunity_radar_saved), MessageLevel.Success)
        }
        .onFailure { viewModel.showMessage(it.message ?: strings.getString(R.string.waic_save_opportunity_radar_failed), MessageLevel.Error) }
}
