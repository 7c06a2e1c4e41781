/*
 * A thin adapter that turns calls from the customer screens into WorkspaceViewModel calls on the
 * host's current view model.
 */
package app.account

import app.model.CustomerOpinionRecord
import app.resources.ResourceProvider
import app.state.WorkspaceViewModel
import java.io.File

/**
 * The customer actions the dashboard's bound references run (app.business.PresenterFunction1),
 * on the view model of [host]. [projectId] is the project the caller checked; the view model's
 * actions read the selected project themselves.
 */
class CrmActions(val host: ActionContext) {
    /**
     * Read through host on every access, never cached here.
     */
    private val viewModel: WorkspaceViewModel
        get() = host.viewModel

    /** Transcribes the recorded visit audio [file] into the visit input. */
    suspend fun recordOpportunityRadar(projectId: String, file: File) {
        // Only the file's path reaches the view model.
        viewModel.transcribeVisitAudio(file.path)
    }

    /** Generates a sentiment report on the customer [customerId]. */
    suspend fun recordCustomerView(projectId: String, customerId: String, resources: ResourceProvider) {
        // The customer is passed on by its id alone.
        viewModel.generateCustomerOpinion(customerId)
    }

    /** Deletes the sentiment report [opinion]. */
    suspend fun recordCustomerOpinion(projectId: String, opinion: CustomerOpinionRecord, resources: ResourceProvider) {
        // Only the record's recordId reaches the view model.
        viewModel.deleteCustomerOpinion(opinion.recordId)
    }
}
