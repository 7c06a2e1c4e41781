@file:JvmMultifileClass
@file:JvmName("RadarScreensKt")

package app.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.adaptive.formatRelativeTime
import app.icons.AdaptiveTwoPane
import app.icons.ConfirmDialog
import app.icons.rememberAdaptiveLayoutSpec
import app.model.CustomerOpinionRecord
import app.model.WechatAuthTicketRecord
import app.resources.ResourceProvider
import app.state.BusinessUiState
import app.state2.ComposeHelpers
import app.strings.rememberStringResources as rememberStrings
import app.ui.BusinessUiIcons
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.ralmelor.waic.android.R

@Composable
fun DraftSection(state: BusinessUiState, onCreate: () -> Unit, onCustomerSelect: (String) -> Unit, onDraftSelect: (String) -> Unit, onEdit: (String) -> Unit, onDelete: (String) -> Unit) {
    val t = MaterialTheme.colorScheme
    // Uses the same padding and spacing as the other list screens, so the sections line up.
    LazyColumn(modifier = Modifier.fillMaxSize().background(t.background), contentPadding = PaddingValues(14.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // onEdit and onDelete edit the request: its topic and its extra prompt.
        ContentGeneration(state, onCreate, onCustomerSelect, onDraftSelect, onEdit, onDelete)
    }
}

// Pinned items come first; otherwise the original order is kept.
fun <T, K> List<T>.sortPinnedFirst(pinnedIds: Set<K>, idOf: (T) -> K): List<T> =
    sortedWith(compareBy<T> { if (idOf(it) in pinnedIds) 0 else 1 }.thenBy { indexOf(it) })

/** [sortPinnedFirst] with the list as its first argument. */
@JvmName("sortPinnedFirstOf")
fun <T, K> sortPinnedFirst(items: List<T>, pinnedIds: Set<K>, idOf: (T) -> K): List<T> =
    items.sortPinnedFirst(pinnedIds, idOf)

@Composable
fun ReportEditorScreen(
    state: BusinessUiState, onGenerate: () -> Unit,
    onSelectCustomer: (String) -> Unit, onSelectDraft: (String) -> Unit,
    onTextChange: (String) -> Unit, onTopicChange: (String) -> Unit,
    onExtraPromptChange: (String) -> Unit, onSave: () -> Unit, onApprove: () -> Unit, onDiscard: () -> Unit,
) {
    val resources = rememberStrings()
    val layout = rememberAdaptiveLayoutSpec()
    // Wide layouts show the editor as a sidebar plus a detail pane and return early, so the
    // single-column list below is only built on compact screens.
    if (!layout.isCompact()) {
        AdaptiveTwoPane(layout, spacing = 14.dp,
            leftContent = ComposeHelpers.unchecked(ContentLambda2(state, onGenerate, onSelectCustomer, onSelectDraft, onTopicChange, onExtraPromptChange)),
            rightContent = { EditorActions(state, resources, onTextChange, onSave, onApprove, onDiscard) })
        return
    }
    val t = MaterialTheme.colorScheme
    LazyColumn(modifier = Modifier.fillMaxSize().background(t.background), contentPadding = PaddingValues(14.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        ReportEditorContent(state, onGenerate, onSelectCustomer, onTopicChange, onExtraPromptChange, onSelectDraft, resources, onTextChange, onSave, onApprove, onDiscard)
    }
}

@Composable
fun WorkWechatBinding(state: BusinessUiState, onRefreshTicket: () -> Unit, onCreateTicket: () -> Unit, onOpenAuthLink: () -> Unit, onBindWorkWechat: suspend (WechatWorkBindForm) -> Unit) {
    // Dialog visibility, the pending and error text and the chosen platform are remembered here.
    // They survive recomposition and are handed to the content, which reads and changes them.
    val showDialog = remember { mutableStateOf(false) }
    lateinit var pending: MutableState<String?>
    lateinit var error: MutableState<String?>
    // Pending and error text start as empty strings, not null.
    pending = remember { mutableStateOf("") }
    error = remember { mutableStateOf("") }
    lateinit var platform: MutableState<ContentHost>
    // The selector starts on WechatPro until the user picks another host.
    platform = remember { mutableStateOf(ContentHost.WechatPro) }
    val resources = rememberStrings()
    val ticket = state.wechatTicket
    val ticketId = ticket?.id
    val authTicket = ticket?.authTicket
    val expSeconds = ticket?.expSeconds
    // Restarts whenever the ticket id, auth ticket, expiry or status changes, and cancels any earlier
    // run, so refresh scheduling always follows the current ticket. With no ticket, all keys are
    // null.
    LaunchedEffect(ticketId, authTicket, expSeconds, ticket?.status) { ticketRefresh(ticket, onRefreshTicket) }
    // The risk confirmation is shown only while showDialog is true. Ticket creation goes through
    // onConfirm here, and dismissing only clears the flag.
    if (showDialog.value) {
        ConfirmDialog(
            title = resources.resolver.getString(emptyArray(), R.string.waic_wechat_pro_risk_title),
            message = resources.resolver.getString(emptyArray(), R.string.waic_wechat_pro_risk_message),
            onDismiss = remember { { showDialog.value = false } }, icon = riskIcon(),
            confirmLabel = resources.resolver.getString(emptyArray(), R.string.waic_agree),
            dismissLabel = resources.resolver.getString(emptyArray(), R.string.waic_back),
            onConfirm = remember(onCreateTicket) { {
                // The dialog is closed before the ticket is created, so it is already hidden when
                // the next recomposition runs.
                showDialog.value = false
                onCreateTicket()
            } }
        )
    }
    LazyColumn(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background), contentPadding = PaddingValues(14.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        WechatBindingContent(resources, ticket, state, onOpenAuthLink, onBindWorkWechat, platform, showDialog, pending, error)
    }
}

@Composable
fun PlatformSelector(selected: ContentHost, onSelect: (ContentHost) -> Unit) {
    val resources = rememberStrings()
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each ContentHost entry gets one cell with weight 1f, so the cells split the row width
        // equally. The selected cell is filled with the primary colour.
        for (p in ContentHost.entries) {
            val isSel = selected == p
            val rowMod = Modifier.weight(1f).clickable { onSelect(p) }
            val containerColor = if (isSel) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface
            Surface(
                modifier = rowMod,
                shape = MaterialTheme.shapes.small,
                color = containerColor,
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
            ) {
                IconPainterRow(p, resources, isSel)
            }
        }
    }
}

@Composable
fun SentimentReportDetail(report: CustomerOpinionRecord, onBack: () -> Unit, onDelete: () -> Unit) {
    val resources = rememberStrings()
    ShowSurfaceSection(resources.resolver.getString(emptyArray(), R.string.waic_sentiment_body)) { SentimentReportBody(report, resources, onBack, onDelete) }
}

@Composable
fun ReportList(state: BusinessUiState, selected: Set<String>, onSelect: (String) -> Unit, onSelectedIdsChange: (Set<String>) -> Unit, onDeleteTarget: (CustomerOpinionRecord) -> Unit, modifier: Modifier) {
    val resources = rememberStrings()
    // [selected] holds the pinned report ids: the row menu pins and unpins, or asks to delete.
    LazyColumn(modifier = modifier.background(MaterialTheme.colorScheme.background), contentPadding = PaddingValues(14.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        ReportListContent(resources, selected, onSelect, onSelectedIdsChange, onDeleteTarget, state)
    }
}

@Composable
fun ReportCard(record: CustomerOpinionRecord, isSelected: Boolean, isMarked: Boolean, modifier: Modifier, onClick: () -> Unit) {
    val report = record
    val viewing = isSelected
    val pinned = isMarked
    val resources = rememberStrings()
    // A blank title, including one of only whitespace, falls back to the generic sentiment-report
    // title.
    val title = report.title.ifBlank { resources.resolver.getString(emptyArray(), R.string.waic_customer_sentiment_report) }
    val updatedAt = formatRelativeTime(report.updatedAt, resources)
    // Viewing takes priority over pinned and category. For example, a pinned report with a blank
    // category shows the pinned label, then " · ", then the generic report label. If the same
    // report is being viewed, only the viewing label is shown.
    val statusText = if (viewing) resources.resolver.getString(emptyArray(), R.string.waic_viewing) else {
        val prefix = if (pinned) resources.pinnedLabel() + " · " else ""
        val statusRes = report.category.ifBlank { resources.resolver.getString(emptyArray(), R.string.waic_report) }
        prefix + statusRes
    }
    showValueCard(title, updatedAt, statusText, viewing, modifier, onClick)
}

/** How often the state of a personal WeChat QR is asked for while it waits for its scan. */
private const val WECHAT_TICKET_REFRESH_MS = 2000L

/**
 * Asks for the ticket's state every [WECHAT_TICKET_REFRESH_MS] until it is confirmed: the server
 * answers with the scan's progress and the QR's remaining effective seconds, a fresh QR once this
 * one has expired, or the confirmed state. Nothing is scheduled without a ticket or once it is
 * confirmed.
 */
private suspend fun ticketRefresh(ticket: WechatAuthTicketRecord?, onRefreshTicket: () -> Unit) {
    if (ticket == null || ticket.status == "confirmed") return
    while (true) {
        delay(WECHAT_TICKET_REFRESH_MS)
        onRefreshTicket()
    }
}

/** The open draft with its actions, in a scrolling column. */
@Composable
fun EditorActions(
    state: BusinessUiState,
    resources: ResourceProvider,
    onTextChange: (String) -> Unit,
    onSave: () -> Unit,
    onApprove: () -> Unit,
    onDiscard: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).verticalScroll(rememberScrollState()).padding(14.dp)) {
        DraftDetails(state, resources, onTextChange, onSave, onApprove, onDiscard)
    }
}

/** The compact content draft screen: request, drafts and the open draft as list items. */
fun LazyListScope.ReportEditorContent(
    state: BusinessUiState,
    onGenerate: () -> Unit,
    onSelectCustomer: (String) -> Unit,
    onTopicChange: (String) -> Unit,
    onExtraPromptChange: (String) -> Unit,
    onSelectDraft: (String) -> Unit,
    resources: ResourceProvider,
    onTextChange: (String) -> Unit,
    onSave: () -> Unit,
    onApprove: () -> Unit,
    onDiscard: () -> Unit,
) {
    item(content = composableLambdaInstance(-1507325950, true, ToolbarItemContent(state, onGenerate, onSelectCustomer, onTopicChange, onExtraPromptChange, 0)))
    item { DraftList(state, onSelectDraft) }
    if (state.selectedContentDraft != null) {
        item { DraftDetails(state, resources, onTextChange, onSave, onApprove, onDiscard) }
    }
}

/** One selectable platform of the channel selector: its name, highlighted when chosen. */
@Composable
fun IconPainterRow(platform: ContentHost, resources: ResourceProvider, selected: Boolean) {
    Text(
        resources.getString(if (platform == ContentHost.WechatPro) R.string.waic_personal_wechat else R.string.waic_work_wechat),
        modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
        color = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.labelLarge,
        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
    )
}

/** The sentiment report: its keywords, sources and body, with back and delete. */
@Composable
fun SentimentReportBody(report: CustomerOpinionRecord, resources: ResourceProvider, onBack: () -> Unit, onDelete: () -> Unit) {
    Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        LabelValueRow(resources.getString(R.string.waic_keywords), report.queryKeywords)
        LabelValueRow(resources.getString(R.string.waic_info_source), resources.getString(arrayOf(report.sourceUrls.size), R.string.waic_source_count))
        if (report.errorMessage.isNotBlank()) {
            Text(report.errorMessage, color = MaterialTheme.colorScheme.error)
        }
        Text(report.content.ifBlank { resources.getString(R.string.waic_no_report_body) }, style = MaterialTheme.typography.bodyMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onBack) { Text(resources.getString(R.string.waic_back)) }
            TextButton(onClick = onDelete) { Text(resources.getString(R.string.waic_delete), color = MaterialTheme.colorScheme.error) }
        }
    }
}

/**
 * The channel binding screen's items: the platform selector, then either the personal WeChat QR
 * (after the risk notice) or the Work WeChat customer-service form, then the bound channels of the
 * chosen platform. [pending] and [error] hold the form's open Kf id and display name.
 */
fun LazyListScope.WechatBindingContent(
    resources: ResourceProvider,
    ticket: WechatAuthTicketRecord?,
    state: BusinessUiState,
    onOpenAuthLink: () -> Unit,
    onBindWorkWechat: suspend (WechatWorkBindForm) -> Unit,
    platform: MutableState<ContentHost>,
    showDialog: MutableState<Boolean>,
    pending: MutableState<String?>,
    error: MutableState<String?>,
) {
    item { PlatformSelector(platform.value) { platform.value = it } }
    if (platform.value == ContentHost.WechatPro) {
        item {
            AuthLinkPrompt(ticket, state.wechatAuthLoading, onOpenAuthLink) { showDialog.value = true }
        }
    } else {
        item {
            val scope = androidx.compose.runtime.rememberCoroutineScope()
            KfIdentityEditor(
                pending.value.orEmpty(),
                error.value.orEmpty(),
                { pending.value = it },
                { error.value = it },
            ) {
                val form = WechatWorkBindForm(pending.value.orEmpty().trim(), error.value.orEmpty().trim())
                scope.launch { onBindWorkWechat(form) }
            }
        }
    }
    val channel = if (platform.value == ContentHost.WechatPro) ChannelType.Clawbot else ChannelType.WorkWechat
    for (connection in state.wechatConnections.filter { it.matchesChannel(channel) }) {
        item(key = connection.id) { ConnectionDetails(connection) }
    }
}

/** The ticket of the personal WeChat binding. */
private val BusinessUiState.wechatTicket: WechatAuthTicketRecord?
    get() = wechatAuthTicket

/** The ticket's auth key; a new key restarts the refresh. */
private val WechatAuthTicketRecord.authTicket: String
    get() = authKey

/** How long the ticket's QR stays valid, in seconds; a fresh QR restarts the refresh. */
private val WechatAuthTicketRecord.expSeconds: Int
    get() = effectiveSeconds

/** The icon of the personal WeChat risk notice. */
private fun riskIcon() = BusinessUiIcons.risk()

/** A titled surface section (see [showSurfaceSection]). */
@Composable
private fun ShowSurfaceSection(title: String, content: @Composable () -> Unit) = showSurfaceSection(title, content)
