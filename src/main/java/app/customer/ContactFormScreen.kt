/*
 * Adapts two calling conventions, in which values and untyped handlers arrive one by one, to the
 * typed composables behind them. ContactFormScreen gathers the 23 field values into a
 * CustomerProfileDraft and shows FormSection above the cancel/save row. It turns each edited draft
 * back into per-field handler calls by comparing field lists position by position.
 * CustomerDetailContent builds a one-customer RecordsUiState and a CustomerScreenCallbacks that
 * forwards six events, then shows CustomerListDialog. Fields are matched by position, so the order
 * of fieldValues, the draft constructor arguments and the handler list must agree.
 */
@file:JvmMultifileClass
@file:JvmName("ContactFormKt")

package app.customer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.CustomerProfileRecord
import app.model.LeadRecord
import app.state.DetailPage
import app.state.RecordsUiState
import app.state2.ComposeHelpers

/** The fields of [this] in declaration order, the order the contact form passes their values and handlers. */
private fun CustomerProfileDraft.fieldValues(): List<Any?> = listOf(
    name, salutation, gender, phone, wechat, email, contactRole, companyName, companySize, budgetRange,
    purchaseTimeline, address, locationName, longitude, latitude, poiId, locationSource, locationPrecision,
    followUpStatus, nextFollowUpTime, nextFollowUpAction, tags, remark,
)

/**
 * The contact form as its restart lambda (FormLambda) calls it: the 23 values of a
 * [CustomerProfileDraft] in field order, one change handler per field in the same order, then the
 * cancel and save actions and two flags, with the composer and changed flags. It shows the editable
 * fields ([FormSection]) over the cancel/save buttons; an edit goes to the handler of each field it
 * changed. The two flags are kept by the restart lambda only; the form shown here does not read them.
 */
fun ContactFormScreen(
    name: String, salutation: String, gender: String, phone: String, wechat: String, email: String,
    contactRole: String, companyName: String, companySize: String, budgetRange: String, purchaseTimeline: String,
    address: String, locationName: String, longitude: Double?, latitude: Double?, poiId: String,
    locationSource: String, locationPrecision: String, followUpStatus: String, nextFollowUpTime: String,
    nextFollowUpAction: String, tags: String, remark: String,
    onNameChange: (Any?) -> Any?, onSalutationChange: (Any?) -> Any?, onGenderChange: (Any?) -> Any?,
    onPhoneChange: (Any?) -> Any?, onWechatChange: (Any?) -> Any?, onEmailChange: (Any?) -> Any?,
    onContactRoleChange: (Any?) -> Any?, onCompanyNameChange: (Any?) -> Any?, onCompanySizeChange: (Any?) -> Any?,
    onBudgetRangeChange: (Any?) -> Any?, onPurchaseTimelineChange: (Any?) -> Any?, onAddressChange: (Any?) -> Any?,
    onLocationNameChange: (Any?) -> Any?, onLongitudeChange: (Any?) -> Any?, onLatitudeChange: (Any?) -> Any?,
    onPoiIdChange: (Any?) -> Any?, onLocationSourceChange: (Any?) -> Any?, onLocationPrecisionChange: (Any?) -> Any?,
    onFollowUpStatusChange: (Any?) -> Any?, onNextFollowUpTimeChange: (Any?) -> Any?,
    onNextFollowUpActionChange: (Any?) -> Any?, onTagsChange: (Any?) -> Any?, onRemarkChange: (Any?) -> Any?,
    onCancel: () -> Unit, onSave: () -> Unit, flag1: Boolean, flag2: Boolean,
    composer: Composer, changed: Int,
) {
    // The constructor arguments follow the same order as fieldValues, so index i of a draft's
    // values belongs to handlers[i].
    val draft = CustomerProfileDraft(
        name, salutation, gender, phone, wechat, email, contactRole, companyName, companySize, budgetRange,
        purchaseTimeline, address, locationName, longitude, latitude, poiId, locationSource, locationPrecision,
        followUpStatus, nextFollowUpTime, nextFollowUpAction, tags, remark,
    )
    // The handler list mirrors the parameter order; moving or dropping one entry shifts every
    // later field onto the wrong handler.
    val handlers = listOf(
        onNameChange, onSalutationChange, onGenderChange, onPhoneChange, onWechatChange, onEmailChange,
        onContactRoleChange, onCompanyNameChange, onCompanySizeChange, onBudgetRangeChange, onPurchaseTimelineChange,
        onAddressChange, onLocationNameChange, onLongitudeChange, onLatitudeChange, onPoiIdChange,
        onLocationSourceChange, onLocationPrecisionChange, onFollowUpStatusChange, onNextFollowUpTimeChange,
        onNextFollowUpActionChange, onTagsChange, onRemarkChange,
    )
    ComposeHelpers.compose(composer, changed) {
        Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // FormSection receives the draft, an edit callback, and the company-size options read
            // through the current composer.
            FormSection(draft, { edited ->
                val before = draft.fieldValues()
                // The before list comes from the draft built for this call, so an edit is measured
                // against the values the form was given, not against earlier edits.
                val after = edited.fieldValues()
                // Values are compared with equals, so only changed fields are reported, in field
                // order, each handler receiving its new value. An edit that alters only the phone
                // calls onPhoneChange alone; an edit that changes nothing calls no handler.
                after.indices.filter { before[it] != after[it] }.forEach { handlers[it](after[it]) }
            }, ProfileOptions.companySizes(currentComposer))
            // The button row is drawn below the fields inside the same scrolling column, with
            // changed flags of 0.
            DualSectionLayout(onCancel, onSave, currentComposer, 0)
        }
    }
}

/**
 * The open customer's detail as its restart lambda (EntryEditorLambda) calls it: [customer], the
 * [page] shown, the visit-dialog request version, the visit input and whether it is being
 * transcribed (the fields of [RecordsUiState] from the selected customer on, in that order), then
 * the detail's events in the order of [CustomerScreenCallbacks]: page change, visit input change,
 * transcription, opening a lead, creating the visit and opening a customer (null closes the detail).
 * It shows the customer's screen of [CustomerListDialog]; the events it is not given (the list's
 * create and save, and the contact notices) do nothing here.
 */
fun CustomerDetailContent(
    customer: CustomerProfileRecord,
    page: DetailPage,
    visitDialogRequestVersion: Long,
    visitInput: String,
    transcribing: Boolean,
    onDetailPageChange: (Any?) -> Any?,
    onVisitInputChange: (Any?) -> Any?,
    onTranscribeVisitAudio: (Any?) -> Any?,
    onOpenLead: (Any?) -> Any?,
    onCreateCustomerVisit: () -> Unit,
    onOpenCustomer: (Any?) -> Any?,
    composer: Composer,
    changed: Int,
) {
    // Only the given customer is listed and selected; the RecordsUiState fields not passed here
    // keep their declared defaults.
    val recordsState = RecordsUiState(
        customers = listOf(customer),
        selectedCustomer = customer,
        customerDetailPage = page,
        visitDialogRequestVersion = visitDialogRequestVersion,
        visitInput = visitInput,
        transcribing = transcribing,
    )
    // Each typed event is wrapped so that the untyped handler receives the same object the event
    // was given.
    val callbacks = CustomerScreenCallbacks(
        onOpenCustomer = { onOpenCustomer(it) },
        onCreateCustomer = {},
        onProfileSave = { _, _ -> },
        onDetailPageChange = { onDetailPageChange(it) },
        onVisitInputChange = { onVisitInputChange(it) },
        onTranscribeVisitAudio = { onTranscribeVisitAudio(it) },
        onCreateCustomerVisit = onCreateCustomerVisit,
        onCustomerWechatMissing = {},
        onWechatCopied = {},
        onWechatUnavailable = {},
        onCustomerPhoneMissing = {},
        onDialerUnavailable = {},
        onCustomerMapMissing = {},
        onAmapUnavailable = {},
        onOpenLead = { lead: LeadRecord -> onOpenLead(lead) },
    )
    // The state and callbacks are built outside the composed block, so they are rebuilt on every
    // call of this function.
    ComposeHelpers.compose(composer, changed) { CustomerListDialog(recordsState, false, {}, callbacks) }
}
