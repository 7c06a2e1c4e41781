package app.account

import com.ralmelor.waic.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.model.LeadRecord
import remote.RemoteContext
import res.ResourceProvider
import state.AppMessageManager
import app.state.MessageLevel
import app.state.WaicUiState
import util.copyRecords

class ConvertBusinessToCustomerCoroutine(
    private val session: SessionContext,
    private val businessId: String,
    private val businessRef: LeadRecord,
    private val resource: ResourceProvider
) {
    suspend operator fun invoke() {
        val viewModel = session.viewModel
        val messageManager: AppMessageManager = viewModel.messageManager
        val mutableState: MutableStateFlow<WaicUiState> = viewModel.mutableState

        // Messages are paused while the request runs and resumed after either outcome; nothing
        // here catches exceptions, so a throw skips the resume.
        messageManager.setPaused(true)
        val repository: RemoteContext = viewModel.repo
        repository.convertBusinessToCustomer(businessId, businessRef.id).onSuccess { profile ->
            val serverLeads = repository.getLeads(businessId).getOrNull()
            mutableState.update {
                // Local fallback only links the converted lead to the new profile id; every other
                // lead stays as it was.
                val leads = serverLeads ?: it.recordsState.leads.map { lead ->
                    if (lead.id == businessRef.id) lead.copy(customerProfileId = profile.id) else lead
                }
                // Closes the conversion dialog in the same state update as the new lead list.
                it.copyRecords { copy(leads = leads) }.copy(activeDialog = null)
            }
            messageManager.postMessage(
                resource.strings.getString(emptyArray(), R.string.waic_converted_to_customer_success),
                MessageLevel.Success
            )
        }.onFailure {
            // The server's error message wins; the localized text is used only when the exception
            // has none.
            messageManager.showError(
                it.message ?: resource.strings.getString(emptyArray(), R.string.waic_convert_to_customer_failed)
            )
        }
        messageManager.setPaused(false)
    }
}
