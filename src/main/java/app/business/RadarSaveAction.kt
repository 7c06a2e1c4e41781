/*
 * Turns radar form input into an OpportunityRadarRequest for the selected project and saves it in
 * the view model's coroutine scope, showing a warning instead when no project is chosen.
 */
package app.business

import app.model.OpportunityRadarRequest
import app.state.MessageLevel
import app.state.WorkspaceViewModel
import com.ralmelor.waic.android.R
import kotlinx.coroutines.launch

class RadarSaveAction(private val receiver: WorkspaceViewModel) : (String, String, String, Boolean) -> Unit {
    override fun invoke(
        name: String,
        industry: String,
        prompt: String,
        searchEnabled: Boolean,
    ) {
        val context = receiver
        val strings = context.strings()
        val resources = strings.resolver
        val project = context.uiState.value.selectedProject
        val projectId = project?.id
        // Both the project and its id must be present; otherwise the user is warned and nothing is
        // saved.
        if (project == null || projectId == null) {
            context.showMessage(strings.getString(R.string.waic_no_project_selected), MessageLevel.Warning)
            return
        }
        // A blank name such as "   " becomes a localized fallback name; the industry is handled
        // the same way below.
        val trimmedName = name.trim().ifBlank {
            resources.getString(emptyArray(), R.string.waic_opportunity_radar_fallback_name)
        }
        val trimmedIndustry = industry.trim().ifBlank {
            resources.getString(emptyArray(), R.string.waic_opportunity_radar_fallback_industry)
        }
        // The prompt is only trimmed and may stay empty, since it has no fallback.
        val normalizedPrompt = prompt.trim()
        val request = OpportunityRadarRequest(
            trimmedName,
            trimmedIndustry,
            normalizedPrompt,
            searchEnabled,
            "manual",
        )
        // The save runs asynchronously, so invoke returns before the request finishes.
        context.scope.launch {
            context.saveOpportunityRadar(projectId, request)
        }
    }
}
