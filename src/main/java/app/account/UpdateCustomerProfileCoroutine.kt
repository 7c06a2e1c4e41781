/*
 * Sends an edited customer profile to the server and folds the reply into the app state. Each call
 * turns the busy flag on and builds a CustomerProfileRequest from the constructor values. On
 * success it swaps the returned record into the customer list through BusinessRemovalMapper's
 * primary constructor, which replaces entries in place without reordering. On failure it shows an
 * error instead. The view model, message center and state flow are read from the session on each
 * call, and the call must run in a coroutine because the repository request suspends.
 */
package app.account

import com.ralmelor.waic.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.model.CustomerProfileRecord
import app.model.CustomerProfileRequest
import app.chat.RemoteStore as RemoteContext
import app.state.MessageCenter as AppMessageManager
import app.account.AccountBinder as SessionContext
import app.state.MessageLevel
import app.state.WaicUiState
import util.cleanInput
import util.copyRecords
import util.trimToNull

/**
 * Each string holds raw form text. Region, contactSource, leadReason, leadSource and
 * leadIntentReason feed request fields under other names: locationName, locationSource,
 * nextFollowUpTime, poiId and purchaseTimeline.
 */
class UpdateCustomerProfileCoroutine(
    private val session: SessionContext,
    private val customer: CustomerProfileRecord,
    private val name: String,
    private val email: String,
    private val phone: String,
    private val address: String,
    private val company: String,
    private val companySize: String,
    private val budgetRange: String,
    private val wechat: String,
    private val gender: String,
    private val salutation: String,
    private val contactRole: String,
    private val locationPrecision: String,
    private val region: String,
    private val latitude: Double?,
    private val longitude: Double?,
    private val remark: String,
    private val tags: String,
    private val nextAction: String,
    private val followUpStatus: String,
    private val contactSource: String,
    private val leadReason: String,
    private val leadSource: String,
    private val leadIntentReason: String
) {
    /**
     * Latitude and longitude pass through as given, null included. The text fields go through
     * cleanInput, or through trimToNull for locationSource and nextFollowUpTime.
     */
    suspend operator fun invoke() {
        val viewModel = session.context.viewModel
        val resource = viewModel.strings()
        val messageManager: AppMessageManager = viewModel.messages
        val mutableState: MutableStateFlow<WaicUiState> = viewModel.mutableState

        messageManager.setLoading(true)
        val repository: RemoteContext = ActionContext.createAdminRepository(session.context)
        // Request is built from the edited fields, while project and id always come from the
        // existing record.
        repository.fetchOption(
            first = customer.projectId,
            second = customer.id,
            request = CustomerProfileRequest(
                name = name.cleanInput(),
                email = email.cleanInput(),
                phone = phone.cleanInput(),
                address = address.cleanInput(),
                companyName = company.cleanInput(),
                companySize = companySize.cleanInput(),
                budgetRange = budgetRange.cleanInput(),
                wechat = wechat.cleanInput(),
                gender = gender.cleanInput(),
                salutation = salutation.cleanInput(),
                contactRole = contactRole.cleanInput(),
                locationPrecision = locationPrecision.cleanInput(),
                locationName = region.cleanInput(),
                latitude = latitude,
                longitude = longitude,
                remark = remark.cleanInput(),
                tags = tags.cleanInput(),
                nextFollowUpAction = nextAction.cleanInput(),
                // 为空时沿用客户原有状态，仍为空则用 "new"
                followUpStatus = followUpStatus.trim().ifBlank { customer.followUpStatus.ifBlank { "new" } },
                locationSource = contactSource.trimToNull(),
                nextFollowUpTime = leadReason.trimToNull(),
                poiId = leadSource.cleanInput(),
                purchaseTimeline = leadIntentReason.cleanInput()
            )
        ).onSuccess { updated ->
            mutableState.update { it.copyRecords(BusinessRemovalMapper(it, updated)) }
            // Runs only after the state update, so the list and selection already hold the
            // server's returned record when the success message appears.
            messageManager.showMessage(
                resource.strings.getString(emptyArray(), R.string.waic_customer_profile_updated),
                MessageLevel.Success
            )
        }.onFailure {
            // The exception's own message takes priority, and the localized fallback appears only
            // when that message is null.
            messageManager.showError(
                it.message ?: resource.strings.getString(emptyArray(), R.string.waic_update_customer_profile_failed)
            )
        }
        // Reached after either outcome so the busy flag clears, but not if a call above throws.
        messageManager.setLoading(false)
    }
}
