package app.account

import com.ralmelor.waic.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.model.LeadRecord
import app.chat.RemoteStore as RemoteContext
import app.resources.ResourceProvider
import app.state.MessageCenter as AppMessageManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.state.MessageLevel
import app.state.WaicUiState
import app.account.AccountBinder as SessionContext
import util.copyRecords

class ConvertBusinessToCustomerCoroutine(
    private val session: SessionContext,
    private val businessId: String,
    private val businessRef: LeadRecord,
    private val resource: ResourceProvider
) : suspend (CoroutineScope) -> Unit {
    /** The shape the screens build it in, to launch it as a coroutine body; completion is unused. */
    constructor(
        session: SessionContext,
        businessId: String,
        businessRef: LeadRecord,
        resource: ResourceProvider,
        completion: Continuation<*>?,
    ) : this(session, businessId, businessRef, resource)

    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }

    suspend operator fun invoke() {
        val viewModel = session.context.viewModel
        val messageManager: AppMessageManager = viewModel.messages
        val mutableState: MutableStateFlow<WaicUiState> = viewModel.mutableState

        // The busy flag is on while the request runs and cleared after either outcome; nothing
        // here catches exceptions, so a throw leaves it on.
        messageManager.setLoading(true)
        val repository: RemoteContext = ActionContext.createAdminRepository(session.context)
        repository.fetchPair(businessId, businessRef.id).onSuccess { profile ->
            val serverLeads = repository.fetchCode(businessId).getOrNull()
            mutableState.update {
                // Local fallback only links the converted lead to the new profile id; every other
                // lead stays as it was.
                val leads = serverLeads ?: it.recordsState.leads.map { lead ->
                    if (lead.id == businessRef.id) lead.copy(customerId = profile.id) else lead
                }
                // The new profile goes first in the customers, as a customer added by hand does.
                it.copyRecords { copy(leads = leads, customers = listOf(profile) + customers.filterNot { c -> c.id == profile.id }) }
            }
            messageManager.showMessage(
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
        messageManager.setLoading(false)
    }
}
