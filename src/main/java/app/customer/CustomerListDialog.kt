package app.customer

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.business.NoticeDialog
import androidx.core.content.ContextCompat
import app.mine.followUpContent
import app.model.CustomerProfileRecord
import app.resources.LocalStringResources
import app.resources.ResourceProvider
import app.state.DetailPage
import app.state.RecordsUiState
import app.ui.CleanupTask
import com.ralmelor.waic.android.R
import java.io.File
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The Customers tab: the customer list with its search, or the open customer's profile
 * or visit records, and the add-customer dialog while [showDetail] is set. Every change goes up
 * through [callbacks].
 */
@Composable
fun CustomerListDialog(
    recordsState: RecordsUiState,
    showDetail: Boolean,
    onDismiss: () -> Unit,
    callbacks: CustomerScreenCallbacks,
) {
    val strings = LocalStringResources.current
    val customer = recordsState.selectedCustomer
    if (customer == null) {
        CustomerList(recordsState.customers, strings, callbacks)
    } else {
        when (recordsState.customerDetailPage) {
            DetailPage.Profile -> CustomerProfile(customer, strings, callbacks)
            DetailPage.Visits -> CustomerVisits(customer, recordsState, strings, callbacks)
        }
    }
    if (showDetail) {
        AddCustomerForm(onDismiss, callbacks.onCreateCustomer)
    }
}

/**
 * The add-customer form. A save only asks [onCreateCustomer]: a refused one leaves the form open
 * with what was typed, and the dashboard closes it when the new customer opens.
 */
@Composable
fun AddCustomerForm(onDismiss: () -> Unit, onCreateCustomer: (CustomerProfileDraft) -> Unit) {
    val strings = LocalStringResources.current
    CustomerFormDialog(strings.getString(R.string.waic_add_customer), emptyCustomerDraft(), strings, onDismiss, onCreateCustomer)
}

/** The customers whose name, company, phone or WeChat contains [query] (ignoring case); all of them for a blank query. */
fun filterCustomers(customers: List<CustomerProfileRecord>, query: String): List<CustomerProfileRecord> {
    val keyword = query.trim()
    if (keyword.isEmpty()) return customers
    return customers.filter { customer ->
        listOf(customer.name, customer.companyName, customer.phone, customer.wechat)
            .any { it?.contains(keyword, ignoreCase = true) == true }
    }
}

@Composable
private fun CustomerList(customers: List<CustomerProfileRecord>, strings: ResourceProvider, callbacks: CustomerScreenCallbacks) {
    var query by rememberSaveable { mutableStateOf("") }
    val shown = remember(customers, query) { filterCustomers(customers, query) }
    Column(Modifier.fillMaxSize().padding(horizontal = 14.dp)) {
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            label = { Text(strings.getString(R.string.waic_search_customers)) },
            singleLine = true,
        )
        if (shown.isEmpty()) {
            // An empty project asks for a first customer; an empty search says nothing matched.
            val empty = if (customers.isEmpty()) R.string.waic_no_customers_add_first else R.string.waic_no_matching_customers
            Text(
                text = strings.getString(empty),
                modifier = Modifier.padding(vertical = 24.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(shown, key = { it.id }) { customer ->
                CustomerRow(customer, strings) { callbacks.onOpenCustomer(customer.id) }
            }
        }
    }
}

@Composable
private fun CustomerRow(customer: CustomerProfileRecord, strings: ResourceProvider, onClick: () -> Unit) {
    val scoreColor = MaterialTheme.colorScheme.primary.value.toLong()
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            EnterprisePanelContent(customer, customer.leadScore, strings, customer.leadScore / 100f, scoreColor)(this, currentComposer, 0)
        }
    }
}

@Composable
private fun CustomerProfile(customer: CustomerProfileRecord, strings: ResourceProvider, callbacks: CustomerScreenCallbacks) {
    val context = LocalContext.current
    var editing by remember(customer.id) { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The header (name and company), then gender, follow-up status and visits.
        DetailRowContent(customer, 0)(this, currentComposer, 0)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { DetailRowContent(customer, 1)(this, currentComposer, 0) }
        // The contact details; a tap on a row opens the profile form.
        CustomerInfoSectionLambda(0, strings, customer) { editing = true }(this, currentComposer, 0)
        ProfileLine(strings.getString(R.string.waic_contact_role), customer.contactRole)
        ProfileLine(strings.getString(R.string.waic_company_size), customer.companySize)
        ProfileLine(strings.getString(R.string.waic_budget), customer.budgetRange)
        ProfileLine(strings.getString(R.string.waic_purchase_timeline), customer.purchaseTimeline)
        ProfileLine(strings.getString(R.string.waic_custom_customer_location), customer.address)
        // The follow-up time and action, tags, remark and the last conversation's summary.
        CustomerInfoSectionLambda(1, strings, customer) { editing = true }(this, currentComposer, 0)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = { callPhone(context, customer, callbacks) }) { Text(strings.getString(R.string.waic_call)) }
            OutlinedButton(onClick = { openWechat(context, customer, callbacks) }) { Text(strings.getString(R.string.waic_wechat)) }
            OutlinedButton(onClick = { navigateTo(context, customer, callbacks) }) { Text(strings.getString(R.string.waic_navigate)) }
        }
        OutlinedButton(onClick = { editing = true }) { Text(strings.getString(R.string.waic_edit_profile)) }
        if (customer.leads.isNotEmpty()) {
            customer.leads.forEach { lead ->
                TextButton(onClick = { callbacks.onOpenLead(lead) }) {
                    Text(lead.name.ifBlank { strings.getString(R.string.waic_lead_detail) } + " · " + lead.leadScore)
                }
            }
        }
    }
    if (editing) {
        CustomerFormDialog(
            title = strings.getString(R.string.waic_edit_profile),
            initial = customer.toDraft(),
            strings = strings,
            onDismiss = { editing = false },
            onSubmit = { draft ->
                callbacks.onProfileSave(customer, draft)
                editing = false
            },
        )
    }
}

@Composable
private fun ProfileLine(label: String, value: String?) {
    if (value.isNullOrBlank()) return
    Column {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}

/** Opens the dialer on the customer's phone; without a phone or a dialer only the warning is shown. */
private fun callPhone(context: Context, customer: CustomerProfileRecord, callbacks: CustomerScreenCallbacks) {
    val phone = customer.phone?.trim().orEmpty()
    if (phone.isEmpty()) {
        callbacks.onCustomerPhoneMissing()
        return
    }
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    if (intent.resolveActivity(context.packageManager) == null) {
        callbacks.onDialerUnavailable()
    } else {
        context.startActivity(intent)
    }
}

/** Copies the customer's WeChat ID and opens WeChat (com.tencent.mm). */
private fun openWechat(context: Context, customer: CustomerProfileRecord, callbacks: CustomerScreenCallbacks) {
    val wechat = customer.wechat?.trim().orEmpty()
    if (wechat.isEmpty()) {
        callbacks.onCustomerWechatMissing()
        return
    }
    val clipboard = context.getSystemService(ClipboardManager::class.java)
    clipboard?.setPrimaryClip(ClipData.newPlainText("wechat", wechat))
    val intent = context.packageManager.getLaunchIntentForPackage("com.tencent.mm")
    if (intent == null) {
        callbacks.onWechatUnavailable()
    } else {
        callbacks.onWechatCopied()
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** Opens the address in AMap; without AMap the address is copied instead. */
private fun navigateTo(context: Context, customer: CustomerProfileRecord, callbacks: CustomerScreenCallbacks) {
    val address = customer.address?.trim()?.ifBlank { null } ?: customer.locationName?.trim()?.ifBlank { null }
    if (address == null) {
        callbacks.onCustomerMapMissing()
        return
    }
    val uri = Uri.parse("androidamap://keywordNavi?sourceApplication=waic&keyword=" + Uri.encode(address) + "&style=2")
    val intent = Intent(Intent.ACTION_VIEW, uri).setPackage("com.autonavi.minimap").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    if (intent.resolveActivity(context.packageManager) == null) {
        context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText("address", address))
        callbacks.onAmapUnavailable()
    } else {
        context.startActivity(intent)
    }
}

@Composable
private fun CustomerVisits(
    customer: CustomerProfileRecord,
    recordsState: RecordsUiState,
    strings: ResourceProvider,
    callbacks: CustomerScreenCallbacks,
) {
    var dialogVisible by remember { mutableStateOf(false) }
    // A new request from the top bar's "new visit record" opens the dialog once; the version
    // already set when the page opens is none.
    val openedVersion = remember { recordsState.visitDialogRequestVersion }
    LaunchedEffect(recordsState.visitDialogRequestVersion) {
        if (recordsState.visitDialogRequestVersion > openedVersion) dialogVisible = true
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = 14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (customer.visitRecords.isEmpty()) {
            item { Text(strings.getString(R.string.waic_no_visit_records), Modifier.padding(vertical = 24.dp)) }
        }
        // Each visit: its text, then who recorded it and when (ListItemContent2).
        val visits = customer.visitRecords
        items(visits.size, key = { visits[it].id }, itemContent = ListItemContent2(visits) as @Composable LazyItemScope.(Int) -> Unit)
    }
    if (dialogVisible) {
        VisitDialog(recordsState, strings, callbacks) { dialogVisible = false }
    }
}

/** The new-visit dialog: the visit text, typed or recorded and transcribed, and its submit. */
@Composable
private fun VisitDialog(
    recordsState: RecordsUiState,
    strings: ResourceProvider,
    callbacks: CustomerScreenCallbacks,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val recorderState = remember { mutableStateOf<WavRecorder?>(null) }
    var recorder by recorderState
    // A recording still running when the dialog leaves is stopped off the main thread.
    DisposableEffect(recorderState) { CleanupTask(6, recorderState) }
    val startRecording = {
        val file = File(context.cacheDir, "visit-" + System.currentTimeMillis() + ".wav")
        val started = WavRecorder(file)
        // A device that can't record 16 kHz mono leaves the visit to be typed.
        runCatching { started.start() }
            .onSuccess { recorder = started }
            .onFailure { file.delete() }
    }
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startRecording()
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(strings.getString(R.string.waic_new_visit_record)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = recordsState.visitInput,
                    onValueChange = callbacks.onVisitInputChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(strings.getString(R.string.waic_visit_content)) },
                    placeholder = { Text(strings.getString(R.string.waic_visit_content_placeholder)) },
                    minLines = 3,
                )
                val active = recorder
                OutlinedButton(
                    enabled = !recordsState.transcribing,
                    onClick = {
                        if (active != null) {
                            recorder = null
                            // The recording is closed off the main thread, then transcribed.
                            scope.launch {
                                SaveDraftCoroutine(true, active.file, { callbacks.onTranscribeVisitAudio(it.path) }, DraftWriter { active.stop() })(this)
                            }
                        } else {
                            val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                                PackageManager.PERMISSION_GRANTED
                            if (granted) startRecording() else permission.launch(Manifest.permission.RECORD_AUDIO)
                        }
                    },
                ) {
                    // The mic or stop icon with the label for the recording state.
                    val recording = remember(active) { mutableStateOf<Any?>(active != null) }
                    VoiceInputContent(1, strings, recording, recordsState.transcribing).invoke(this, currentComposer, 0)
                }
            }
        },
        confirmButton = {
            TextButton(
                enabled = !recordsState.transcribing && recorder == null && recordsState.visitInput.isNotBlank(),
                onClick = {
                    callbacks.onCreateCustomerVisit()
                    onDismiss()
                },
            ) { Text(strings.getString(R.string.waic_save)) }
        },
        dismissButton = {
            TextButton(onClick = {
                recorder?.stop()
                recorder?.file?.delete()
                onDismiss()
            }) { Text(strings.getString(R.string.waic_cancel)) }
        },
    )
}

/**
 * The customer form: the contact, company, address and follow-up sections of [initial], edited in
 * place, over the cancel and save buttons. Name, salutation, gender and phone are held apart and
 * written into the draft on save (ItemEditAction), and the address after them; the other fields
 * change the whole draft.
 */
@Composable
private fun CustomerFormDialog(
    title: String,
    initial: CustomerProfileDraft,
    strings: ResourceProvider,
    onDismiss: () -> Unit,
    onSubmit: (CustomerProfileDraft) -> Unit,
) {
    val draftState = remember(initial) { mutableStateOf<Any?>(initial) }
    val textState = remember(initial) { mutableStateOf<Any?>(null) }
    val nameState = remember(initial) { mutableStateOf<Any?>(initial.name) }
    val salutationState = remember(initial) { mutableStateOf<Any?>(initial.salutation) }
    val genderState = remember(initial) { mutableStateOf<Any?>(initial.gender) }
    val phoneState = remember(initial) { mutableStateOf<Any?>(initial.phone) }
    val addressState = remember(initial) { mutableStateOf<Any?>(initial.address) }
    val followUpDate = remember(initial) { mutableStateOf(false) }
    val onDraftChange = remember(initial) { DraftChangeHandler({ Unit }, draftState, textState, 0) }
    val draft = draftState.value as CustomerProfileDraft
    val edit = { change: (String) -> CustomerProfileDraft -> { value: Any? -> onDraftChange(change(value as String)) } }
    NoticeDialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.large) {
            LazyColumn(contentPadding = PaddingValues(16.dp)) {
                item {
                    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        Text(title, style = MaterialTheme.typography.titleLarge)
                        ContactFormSection(
                            strings, nameState.value as String, { nameState.value = it }, false,
                            salutationState.value as String, { salutationState.value = it },
                            genderState.value as String, CustomerLabels.genderOptions(currentComposer), { genderState.value = it },
                            phoneState.value as String, { phoneState.value = it },
                            draft.wechat, edit { draft.copy(wechat = it) },
                            draft.email, edit { draft.copy(email = it) },
                        )(this, currentComposer, 0)
                        CompanyFormSection(
                            strings, draft.companyName, edit { draft.copy(companyName = it) },
                            draft.contactRole, edit { draft.copy(contactRole = it) }, CustomerLabels.roleLabels(currentComposer),
                            draft.companySize, edit { draft.copy(companySize = it) }, ArrayList(ProfileOptions.companySizes(currentComposer)),
                            draft.budgetRange, edit { draft.copy(budgetRange = it) },
                            draft.purchaseTimeline, edit { draft.copy(purchaseTimeline = it) },
                            CustomerLabels.purchaseTimelineOptions(currentComposer),
                        )(this, currentComposer, 0)
                        ProfileEditSectionLambda(CustomerField.Location, strings, addressState, 0)(this, currentComposer, 0)
                        LeadFollowUpSection(
                            strings, draft.followUpStatus, followUpStatuses, { onDraftChange(draft.copy(followUpStatus = it)) },
                            draft.nextFollowUpAction, nextActionOptions(), { onDraftChange(draft.copy(nextFollowUpAction = it)) },
                            CustomerLabels.formatDateTimeString(draft.nextFollowUpTime, currentComposer),
                            draft.tags, { onDraftChange(draft.copy(tags = it)) },
                            draft.remark, { onDraftChange(draft.copy(remark = it)) },
                            followUpDate,
                        )(this)
                        ProfileEditItemLambda(
                            onDismiss, CustomerField.Name, draft, nameState, salutationState, genderState, phoneState,
                            { onSubmit(it.copy(address = addressState.value as String)) },
                        )(this@item, currentComposer, 0)
                    }
                }
            }
        }
    }
    if (followUpDate.value) {
        FollowUpTimeDialog(strings, draft, { onDraftChange(it) }) { followUpDate.value = false }
    }
}

/** The follow-up statuses offered; any other can be typed. */
private val followUpStatuses = listOf("new", "following", "qualified")

/**
 * Picks the follow-up time (and next action) of [draft], now while none is set; OK hands the
 * changed draft to [onPick].
 */
@Composable
private fun FollowUpTimeDialog(
    strings: ResourceProvider,
    draft: CustomerProfileDraft,
    onPick: (CustomerProfileDraft) -> Unit,
    onDismiss: () -> Unit,
) {
    val set = CustomerLabels.formatDateTimeString(draft.nextFollowUpTime, currentComposer)
    val time = remember { mutableStateOf(set.ifBlank { LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")) }) }
    val action = remember { mutableStateOf(draft.nextFollowUpAction) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(strings.getString(R.string.waic_follow_up_time_point)) },
        text = { Column(verticalArrangement = Arrangement.spacedBy(8.dp)) { followUpContent(strings, time, action) } },
        confirmButton = {
            TextButton(onClick = {
                onPick(draft.copy(nextFollowUpTime = time.value.trim(), nextFollowUpAction = action.value))
                onDismiss()
            }) { Text(strings.getString(android.R.string.ok)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(strings.getString(R.string.waic_cancel)) } },
    )
}
