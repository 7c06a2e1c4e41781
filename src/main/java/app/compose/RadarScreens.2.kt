/*
 * Composable sections for the business screens: the monthly visit report list and editor, a single
 * report's details and list card, a WeChat authorization prompt with a QR image, and a bid
 * analysis report. MonthlyReportSection keeps only local UI state (pinned ids, open dialogs, the
 * wide-layout editing flag). Report data, edit mode and draft text come from BusinessUiState, and
 * every change leaves through the callbacks. A top bar request goes through
 * monthlyReportActionDispatcher, which opens the overwrite confirmation, and only confirming that
 * dialog calls onGenerate.
 */
@file:JvmMultifileClass
@file:JvmName("RadarScreensKt")

package app.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.adaptive.AdaptiveLayoutSpec
import app.adaptive.formatRelativeTime
import app.business.BusinessTopBarActionRequest
import app.icons.AdaptiveTwoPane
import app.icons.ConfirmDialog
import app.icons.rememberAdaptiveLayoutSpec
import app.model.BidAnalysisRecord
import app.model.VisitMonthlyReportRecord
import app.model.WechatAuthTicketRecord
import app.state.BusinessUiState
import app.strings.rememberStringResources as rememberStrings
import com.ralmelor.waic.android.R
import k1.x1_2
import java.time.YearMonth

/**
 * On compact layouts a selected report replaces the list with the full editor. On wider layouts
 * the list and report panel sit side by side, unless the right panel has set the editing flag
 * while a report is selected; then the editor takes the whole area and its dismiss clears that
 * flag.
 */
@Composable
fun MonthlyReportSection(
    state: BusinessUiState,
    onGenerate: () -> Unit,
    onSelectReport: Function1<VisitMonthlyReportRecord, Unit>,
    onDraftChange: Function1<String, Unit>,
    onEdit: () -> Unit,
    onCancelEdit: () -> Unit,
    onSave: () -> Unit,
    topBarAction: BusinessTopBarActionRequest?,
    onConsumeTopBarAction: () -> Unit,
) {
    val editedDraft: String = state.monthlyReportDraft
    val strings = rememberStrings()
    val layout: AdaptiveLayoutSpec = rememberAdaptiveLayoutSpec()
    val selected = state.selectedVisitMonthlyReport
    // These four values live only in remember, so pins, open dialogs and the editing flag reset
    // when the section leaves the composition.
    var confirmOverwrite by remember { mutableStateOf(false) }
    var editingMobile by remember { mutableStateOf(false) }
    var pinnedReportIds by remember { mutableStateOf(emptySet<String>()) }
    var unsupportedDeleteReport by remember { mutableStateOf<VisitMonthlyReportRecord?>(null) }
    // Computed once without keys, in YearMonth's ISO year-month text. It does not change if the
    // month turns while the section stays on screen.
    val currentMonth = remember { YearMonth.now().toString() }
    // Exact string match against reportMonth, so reports must store the month in the same
    // year-month form for the overwrite wording to appear.
    val currentMonthReport = state.visitMonthlyReports.any { it.reportMonth == currentMonth }

    // Keyed on the request version, so a new request with a higher version relaunches the effect.
    // A null request gives a null key, and the dispatcher returns without doing anything.
    LaunchedEffect(topBarAction?.version) {
        monthlyReportActionDispatcher(
            topBarAction = topBarAction,
            onConsumeTopBarAction = onConsumeTopBarAction,
            confirmOverwrite = { confirmOverwrite = it },
        )
    }

    // Information dialog only: it has no confirm action, and dismissing just clears the report, so
    // nothing is deleted.
    unsupportedDeleteReport?.let {
        ConfirmDialog(
            title = strings.formatter.format(arrayOf(), R.string.waic_unsupported_delete),
            message = strings.formatter.format(arrayOf(), R.string.waic_monthly_report_delete_unsupported),
            onDismiss = { unsupportedDeleteReport = null },
        )
    }

    if (confirmOverwrite) {
        // Title, message and confirm label all switch together: overwrite wording when a report
        // for the current month exists, generate wording otherwise.
        ConfirmDialog(
            title = if (currentMonthReport) strings.formatter.format(arrayOf(), R.string.waic_overwrite_current_month_report) else strings.formatter.format(arrayOf(), R.string.waic_generate_current_month_report),
            message = if (currentMonthReport) strings.formatter.format(arrayOf(), R.string.waic_overwrite_current_month_message) else strings.formatter.format(arrayOf(), R.string.waic_generate_current_month_message),
            confirmLabel = if (currentMonthReport) strings.formatter.format(arrayOf(), R.string.waic_overwrite) else strings.formatter.format(arrayOf(), R.string.waic_generate),
            dismissLabel = strings.getString(android.R.string.cancel),
            onDismiss = { confirmOverwrite = false },
            onConfirm = {
                confirmOverwrite = false
                onGenerate()
            },
        )
    }

    if (layout.isCompact) {
        // The compact editor gets no dismiss callback, so leaving it depends on the selection
        // becoming null.
        if (selected != null) {
            ReportDraftEditor(
                selected,
                state.monthlyReportEditMode,
                editedDraft,
                onDraftChange,
                onEdit,
                onCancelEdit,
                onSave,
            )
        } else {
            PinnedReportList(
                state,
                pinnedReportIds,
                onSelectReport,
                { pinnedReportIds = it },
                { unsupportedDeleteReport = it },
                Modifier.fillMaxWidth(),
            )
        }
    } else {
        // editingMobile is set only by the right panel's lambda below, and it is ignored while no
        // report is selected.
        if (editingMobile && selected != null) {
            ReportDraftEditor(
                selected,
                state.monthlyReportEditMode,
                editedDraft,
                onDraftChange,
                onEdit,
                onCancelEdit,
                onSave,
                isTablet = true,
                onDismiss = { editingMobile = false },
            )
        } else {
            AdaptiveTwoPane(
                layout,
                spacing = 14.dp,
                leftContent = { PinnedReportList(state, pinnedReportIds, onSelectReport, { pinnedReportIds = it }, { unsupportedDeleteReport = it }, Modifier.fillMaxSize()) },
                rightContent = { ReportPanelLambda(selected, strings, state, onDraftChange, onEdit, onCancelEdit, onSave) { editingMobile = it } },
            )
        }
    }
}

/**
 * Titles a surface section with the report month and passes every argument unchanged into
 * MonthlyReportContent, including the nullable isTablet and onClose.
 */
@Composable
fun ReportDetails(
    report: VisitMonthlyReportRecord,
    editMode: Boolean,
    draft: String,
    isTablet: Boolean?,
    onClose: (() -> Unit)?,
    onDraftChange: Function1<String, Unit>,
    onEdit: () -> Unit,
    onCancel: () -> Unit,
    onSave: () -> Unit,
) {
    val s = rememberStrings()
    showSurfaceSection(s.formatter.format(arrayOf(report.reportMonth), R.string.waic_monthly_report_details)) {
        MonthlyReportContent(
            isTablet,
            onClose,
            editMode,
            draft,
            onDraftChange,
            report,
            onEdit,
            s,
            onCancel,
            onSave,
        )
    }
}

/**
 * The card is enabled only while selected. Its value text is the viewing label when selected;
 * otherwise it is the relative update time, prefixed by the highlight label and " · " when marked.
 */
@Composable
fun ReportCard(
    record: VisitMonthlyReportRecord,
    isSelected: Boolean,
    isMarked: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val report = record
    val selected = isSelected
    val highlighted = isMarked
    val s = rememberStrings()
    showValueCard(
        title = s.formatter.format(arrayOf(report.reportMonth), R.string.waic_monthly_report_title),
        subtitle = s.formatter.format(arrayOf(report.customerCount, report.visitCount), R.string.waic_visit_report_summary),
        value = if (selected) s.formatter.format(arrayOf(), R.string.waic_viewing) else "${if (highlighted) "${s.highlightLabel()} · " else ""}${formatRelativeTime(report.updateTime, s)}",
        enabled = selected,
        modifier = modifier,
        onClick = onClick,
    )
}

@Composable
fun AuthLinkPrompt(
    ticket: WechatAuthTicketRecord?,
    loading: Boolean,
    onOpenAuthLink: () -> Unit,
    onRequestTicket: () -> Unit,
) {
    val s = rememberStrings()
    // Recomputed only when the ticket id, base64 image or link changes. The base64 image is used
    // first; without it a non-blank link is turned into a QR bitmap, and with neither the bitmap
    // is null.
    val qrBitmap = remember(ticket?.id, ticket?.qrCodeBase64, ticket?.qrLink) {
        ticket?.qrCodeBase64?.let { decodeBase64Bitmap(it) }
            ?: ticket?.qrLink?.takeIf { !it.isBlank() }?.let { qrCodeBitmap(it) }
    }
    androidx.compose.material3.Surface(
        modifier = x1_2.c(Modifier, 1.0f),
        color = MaterialTheme.colorScheme.surface,
        shape = MaterialTheme.shapes.small,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
    ) {
        WechatCredentialPanel(
            ticket,
            s,
            loading,
            qrBitmap,
            onRequestTicket,
            onOpenAuthLink,
        )
    }
}

/**
 * A lazy column with a single item, so the whole report body scrolls as one block inside 14dp
 * padding.
 */
@Composable
fun BidAnalysisReportList(record: BidAnalysisRecord) {
    val strings = rememberStrings()
    LazyColumn(
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background, RectangleShape),
        contentPadding = PaddingValues(14.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = { item { BidAnalysisReportBody(record, strings) } },
    )
}

/**
 * A top bar request of the monthly report screen ("generate this month") opens the overwrite
 * confirmation and is then consumed.
 */
private fun monthlyReportActionDispatcher(
    topBarAction: BusinessTopBarActionRequest?,
    onConsumeTopBarAction: () -> Unit,
    confirmOverwrite: (Boolean) -> Unit,
) {
    // No request means no dialog and nothing to consume.
    if (topBarAction == null) return
    // The dialog is opened before the request is consumed, so a consumed request has always
    // reached the confirmation.
    confirmOverwrite(true)
    onConsumeTopBarAction()
}
