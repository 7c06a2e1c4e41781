/*
 * The monthly report detail pane and editor, the personal WeChat credential panel, the customer
 * sentiment report list and the content generation list, all drawn from a BusinessUiState or
 * record and a ResourceProvider for strings. None of these functions keep state of their own. Each
 * reads what it shows from its arguments and reports every user action through a callback, so the
 * caller updates the state and the next composition redraws. The list builders extend
 * LazyListScope and add items, while the panels emit Column layouts directly. The file annotations
 * make Java callers reach these functions as static methods of RadarScreensKt.
 */
@file:JvmMultifileClass
@file:JvmName("RadarScreensKt")

package app.compose

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.content.QrCodeContent
import app.model.CustomerOpinionRecord
import app.model.VisitMonthlyReportRecord
import app.model.WechatAuthTicketRecord
import app.resources.ResourceProvider
import app.state.BusinessUiState
import com.ralmelor.waic.android.R

// The bodies below are the composable lambdas that the shrunk build had compiled into the classes
// ReportPanelLambda (kind 1), MonthlyReportContent, SectionContent2 (kind 0) and
// ReportListContent (kind 1); their callers call them as composables.

/**
 * The detail pane of the monthly report screen: a prompt while no report is selected, else the
 * report editor; the editor's dismiss action asks for the full-screen editor.
 */
@Composable
fun ReportPanelLambda(
    record: VisitMonthlyReportRecord?,
    resources: ResourceProvider,
    state: BusinessUiState,
    onDraftChange: (String) -> Unit,
    onEdit: () -> Unit,
    onCancel: () -> Unit,
    onSave: () -> Unit,
    onEditingMobileChange: (Boolean) -> Unit,
) {
    // With no record selected, the pane is only a titled section holding the selection prompt, and
    // nothing can be edited.
    if (record == null) {
        showSurfaceSection(resources.getString(R.string.waic_monthly_report_detail)) {
            SectionTitle(resources.getString(R.string.waic_select_monthly_report_prompt))
        }
    } else {
        // Edit mode and draft text come from BusinessUiState, not from the record. The trailing
        // action always passes true to onEditingMobileChange, never false.
        ReportDraftEditor(record, state.monthlyReportEditMode, state.monthlyReportDraft, onDraftChange, onEdit, onCancel, onSave, false) { onEditingMobileChange(true) }
    }
}

/**
 * A monthly report's column: a button back to the list view when [isTablet] and [onClose] are
 * given, then either the text field with cancel and save (in [editMode]) or the report body with
 * an edit button.
 */
@Composable
fun MonthlyReportContent(
    isTablet: Boolean?,
    onClose: (() -> Unit)?,
    editMode: Boolean,
    draft: String,
    onDraftChange: (String) -> Unit,
    report: VisitMonthlyReportRecord,
    onEdit: () -> Unit,
    resources: ResourceProvider,
    onCancel: () -> Unit,
    onSave: () -> Unit,
) {
    Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The back button appears only when both values are non-null, so a null isTablet hides it
        // even when onClose is given.
        if (isTablet != null && onClose != null) {
            Button(onClick = onClose, modifier = Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.small) {
                // isTablet picks the label: true asks to restore the list, false to show the list
                // as an overlay.
                Text(resources.getString(if (isTablet) R.string.waic_restore_list else R.string.waic_overlay_list_view))
            }
        }
        // In edit mode the field shows draft, not report.content. Edits therefore live only in
        // draft and reach the record only through whatever onSave does.
        if (editMode) {
            // The fixed 320dp height keeps the field the same size whatever the length of the
            // markdown.
            TextField(
                value = draft,
                onValueChange = onDraftChange,
                modifier = Modifier.fillMaxWidth().height(320.dp),
                label = { Text(resources.getString(R.string.waic_markdown_source_file)) },
            )
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
                // Cancel is the filled button and save the outlined one. Weight 1f gives each of
                // them half of the row, less the 10dp gap.
                Button(onClick = onCancel, modifier = Modifier.weight(1f), shape = MaterialTheme.shapes.small) { Text(resources.cancelLabel()) }
                OutlinedButton(onClick = onSave, modifier = Modifier.weight(1f), shape = MaterialTheme.shapes.small) { Text(resources.saveLabel()) }
            }
        } else {
            // The body is markdown source; it is shown as typed.
            Text(report.content.ifBlank { resources.getString(R.string.waic_monthly_report_empty_body) }, modifier = Modifier.fillMaxWidth())
            // This button only calls onEdit. Turning editMode on and filling draft is left to the
            // caller.
            Button(onClick = onEdit, modifier = Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.small) {
                Text(resources.getString(R.string.waic_edit_source_file))
            }
        }
    }
}

/**
 * The personal WeChat credential panel: the ticket's state, the QR card (a tap asks for a
 * credential while none is shown and nothing loads), the hint and the button that opens WeChat.
 */
@Composable
fun WechatCredentialPanel(
    ticket: WechatAuthTicketRecord?,
    strings: ResourceProvider,
    loading: Boolean,
    qrBitmap: Bitmap?,
    onRequestTicket: () -> Unit,
    onOpenAuthLink: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With no ticket the panel asks for a credential; an error shows the server's message.
        val status = if (ticket == null) {
            strings.getString(R.string.waic_request_wechat_pro_credential)
        } else {
            // Statuses are matched exactly. Any other non-blank status is shown as it stands, and
            // a blank one falls back to the waiting message.
            when (ticket.status) {
                "confirmed" -> strings.getString(R.string.waic_wechat_connection_bound)
                "pending" -> strings.getString(R.string.waic_scan_qr_with_wechat)
                "error" -> ticket.message.ifBlank { strings.getString(R.string.waic_wechat_auth_error) }
                "scanned" -> strings.getString(R.string.waic_scanned_confirm_in_wechat)
                else -> ticket.status.ifBlank { strings.getString(R.string.waic_waiting_wechat_auth) }
            }
        }
        Text(status, color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
        // The card takes 62% of the width and stays square. It is clickable only while nothing
        // loads and no bitmap exists, so taps during a request or while a QR is shown call
        // nothing.
        Surface(
            modifier = Modifier.fillMaxWidth(0.62f).aspectRatio(1f).clickable(enabled = !loading && qrBitmap == null, onClick = onRequestTicket),
            shape = MaterialTheme.shapes.small,
            color = MaterialTheme.colorScheme.surface,
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
        ) {
            // The card's inside is drawn by invoking QrCodeContent with the current composer. It
            // chooses image, spinner or prompt from the same loading and qrBitmap values used
            // here.
            QrCodeContent(loading, qrBitmap, strings).invoke(currentComposer, 0)
        }
        // No ticket gives the risk warning; a confirmed ticket wins over any remaining time.
        val hint = when {
            ticket == null -> strings.getString(R.string.waic_confirm_personal_wechat_risk_first)
            ticket.status == "confirmed" -> strings.getString(R.string.waic_customer_entry_moves_to_wechat)
            // For example, effectiveSeconds 45 gives the remaining-seconds text formatted with 45.
            // Zero or a negative count falls through to the expired message.
            ticket.effectiveSeconds > 0 -> strings.getString(arrayOf(ticket.effectiveSeconds), R.string.waic_qr_remaining_seconds)
            else -> strings.getString(R.string.waic_qr_expired_refresh)
        }
        Text(hint, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
        // This button mirrors the card: it is enabled only when a bitmap exists and nothing loads.
        OutlinedButton(onClick = onOpenAuthLink, modifier = Modifier.fillMaxWidth(), enabled = !loading && qrBitmap != null, shape = MaterialTheme.shapes.small) {
            Text(strings.getString(R.string.waic_open_wechat_scan))
        }
    }
}

/**
 * The customer sentiment reports as list items, pinned first, each with its pin and delete menu
 * and a divider between rows; a prompt when there are none. A tap on a row opens the report and
 * closes its open menu.
 */
fun LazyListScope.ReportListContent(
    resources: ResourceProvider,
    pinnedIds: Set<String>,
    onSelect: (String) -> Unit,
    onPinnedIdsChange: (Set<String>) -> Unit,
    onDelete: (CustomerOpinionRecord) -> Unit,
    state: BusinessUiState,
) {
    // The reports come from state rather than an argument, so the list and the selection highlight
    // read the same snapshot.
    val opinions = state.customerOpinions
    if (opinions.isEmpty()) {
        item { SectionTitle(resources.getString(R.string.waic_no_customer_sentiment_reports)) }
        // An empty list adds a single prompt item and returns before any sorting or menu is built.
        return
    }
    // Pinned reports are moved ahead of the others, matched by recordId against pinnedIds.
    val rows = opinions.sortPinnedFirst(pinnedIds) { it.recordId }
    rows.forEachIndexed { index, opinion ->
        item {
            // The pin action hands onPinnedIdsChange a whole new set built by withId, not just the
            // id. The caller stores that set as the new pinned ids.
            PinMenu(opinion.recordId in pinnedIds, { onPinnedIdsChange(pinnedIds.withId(opinion.recordId)) }, { onDelete(opinion) }, null) { rowModifier, menuOpen, close ->
                ReportCard(
                    record = opinion,
                    isSelected = opinion.recordId == state.selectedCustomerOpinion?.recordId,
                    isMarked = opinion.recordId in pinnedIds,
                    modifier = rowModifier,
                    onClick = {
                        onSelect(opinion.recordId)
                        if (menuOpen) close()
                    },
                )
            }
            // The divider sits in the same item as its row. For example, 3 rows give dividers
            // after rows 0 and 1 but none after the last.
            if (index != rows.lastIndex) HorizontalDivider()
        }
    }
}

/** The content draft screen's request and drafts as list items. */
fun LazyListScope.ContentGeneration(
    state: BusinessUiState,
    onGenerate: () -> Unit,
    onSelectCustomer: (String) -> Unit,
    onSelectDraft: (String) -> Unit,
    onTopicChange: (String) -> Unit,
    onExtraPromptChange: (String) -> Unit,
) {
    // The form is its own item, built from a composable lambda instance with a fixed key around
    // ToolbarItemContent.
    item(content = composableLambdaInstance(-1507325950, true, ToolbarItemContent(state, onGenerate, onSelectCustomer, onTopicChange, onExtraPromptChange, 0)))
    // All drafts share one item, so the draft list is composed as a whole rather than row by row.
    item { DraftList(state, onSelectDraft) }
}
