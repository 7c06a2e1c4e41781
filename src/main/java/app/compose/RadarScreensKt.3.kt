package app.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.rememberStrings
import app.model.CustomerOpinionRecord
import app.state.BusinessUiState
import app.ui.AdaptiveLayouts
import app.ui.AdaptiveScaffold
import app.ui.ConfirmDialog
import app.ui.riskIcon
import app.util.formatRelativeTime
import com.ralmelor.waic.android.R

@Composable
fun DraftSection(state: BusinessUiState, onCreate: () -> Unit, onCustomerSelect: Function1<Any?, Unit>, onDraftSelect: Function1<Any?, Unit>, onEdit: Function1<Any?, Unit>, onDelete: Function1<Any?, Unit>) {
    val t = MaterialTheme.colorScheme
    // Uses the same padding and spacing as the other list screens, so the sections line up.
    LazyColumn(modifier = Modifier.fillMaxSize().background(t.background), contentPadding = PaddingValues(14.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        ContentGeneration(state, onCreate, onCustomerSelect, onDraftSelect, onEdit, onDelete)
    }
}

// Pinned items come first; otherwise the original order is kept.
fun <T, K> List<T>.sortPinnedFirst(pinnedIds: Set<K>, idOf: (T) -> K): List<T> =
    sortedWith(compareBy<T> { if (idOf(it) in pinnedIds) 0 else 1 }.thenBy { indexOf(it) })

@Composable
fun ReportEditorScreen(
    state: BusinessUiState, onGenerate: () -> Unit,
    onSelectCustomer: Function1<Any?, Unit>, onSelectDraft: Function1<Any?, Unit>,
    onTextChange: Function1<Any?, Unit>, onTopicChange: Function1<Any?, Unit>,
    onExtraPromptChange: Function1<Any?, Unit>, onSave: () -> Unit, onApprove: () -> Unit, onDiscard: () -> Unit,
) {
    val resources = rememberStrings()
    val layout = AdaptiveLayouts.current()
    // Wide layouts show the editor as a sidebar plus a detail pane and return early, so the
    // single-column list below is only built on compact screens.
    if (!layout.isCompact()) {
        AdaptiveScaffold(layout, spacing = 14,
            sidebar = { ReportEditorSidebar(state, onGenerate, onSelectCustomer, onSelectDraft, onTopicChange, onExtraPromptChange) },
            detail = { EditorActions(state, resources, onTextChange, onSave, onApprove, onDiscard) })
        return
    }
    val t = MaterialTheme.colorScheme
    LazyColumn(modifier = Modifier.fillMaxSize().background(t.background), contentPadding = PaddingValues(14.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        ReportEditorContent(state, onGenerate, onSelectCustomer, onTopicChange, onExtraPromptChange, onSelectDraft, resources, onTextChange, onSave, onApprove, onDiscard)
    }
}

@Composable
fun WorkWechatBinding(state: BusinessUiState, onRefreshTicket: () -> Unit, onCreateTicket: () -> Unit, onOpenAuthLink: () -> Unit, onBindWorkWechat: Function2<Any?, Any?, Unit>) {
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
    // Restarts whenever the ticket id, auth ticket or expiry changes, and cancels any earlier run,
    // so refresh scheduling always follows the current ticket. With no ticket, all three keys are
    // null.
    LaunchedEffect(ticketId, authTicket, expSeconds) { ticketRefresh(ticket, onRefreshTicket) }
    // The risk confirmation is shown only while showDialog is true. Ticket creation goes through
    // onConfirm here, and dismissing only clears the flag.
    if (showDialog.value) {
        ConfirmDialog(
            title = resources.resolver.getString(emptyArray(), R.string.waic_wechat_pro_risk_title),
            message = resources.resolver.getString(emptyArray(), R.string.waic_wechat_pro_risk_message),
            onDismiss = remember { { showDialog.value = false } }, icon = riskIcon(),
            confirmText = resources.resolver.getString(emptyArray(), R.string.waic_agree),
            dismissText = resources.resolver.getString(emptyArray(), R.string.waic_back),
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
fun PlatformSelector(selected: ContentHost, onSelect: Function1<Any?, Unit>) {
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
fun ReportList(state: BusinessUiState, pinnedReportIds: Set<Any?>, onSelect: Function1<Any?, Unit>, onTogglePinned: Function1<Any?, Unit>, onDelete: Function1<Any?, Unit>, modifier: Modifier) {
    val resources = rememberStrings()
    LazyColumn(modifier = modifier.background(MaterialTheme.colorScheme.background), contentPadding = PaddingValues(14.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        ReportListContent(resources, pinnedReportIds, onSelect, onTogglePinned, onDelete, state)
    }
}

@Composable
fun ReportCard(report: CustomerOpinionRecord, viewing: Boolean, pinned: Boolean, modifier: Modifier, onClick: () -> Unit) {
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
