package app.compose

import app.leadform.WaicScreenContent
import app.resources.LocalStringResources
import app.resources.ResourceProvider
import app.state.BusinessUiState
import app.model.OpportunityRadarReportRecord
import app.model.VisitMonthlyReportRecord
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ralmelor.waic.android.R

@Composable
fun ReportContainer(
    enabled: Boolean,
    onEnabledChange: (Boolean) -> Unit,
) {
    // String resources come from the composition, so this must be called inside a provider of
    // LocalStringResources.
    val s = LocalStringResources.current
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
    ) {
        WaicScreenContent(enabled, s, onEnabledChange)
    }
}

@Composable
fun ReportCard(
    report: OpportunityRadarReportRecord,
    active: Boolean,
    editable: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val s = LocalStringResources.current
    // A blank industry type falls back to the generic radar report label so the card never shows
    // an empty title.
    val title = report.industryType.ifBlank { s.strings.getString(R.string.waic_radar_report) }
    val subtitle = formatRelativeTime(report.createTime, s)
    // An active card shows only the viewing label; otherwise an editable card prefixes the locale
    // and a separator to the status, and a blank status falls back to the generic report label.
    val status = if (active) {
        s.strings.getString(R.string.waic_viewing)
    } else {
        "${if (editable) s.locale() + " · " else ""}${report.status.ifBlank { s.strings.getString(R.string.waic_report) }}"
    }
    showValueCard(
        title = title,
        subtitle = subtitle,
        detail = status,
        active = active,
        modifier = modifier,
        onClick = onClick,
    )
}

@Composable
fun ReportItemsSection(title: String, items: List<String>, resources: ResourceProvider) {
    showSurfaceSection(title) {
        // Numbers items from 1 for display; an empty list leaves the section with only its title.
        items.forEachIndexed { index, item ->
            Text("${index + 1}. $item", style = MaterialTheme.typography.bodyLarge)
        }
    }
}

@Composable
fun ReportActionButton(icon: ImageVector, label: String, onClick: () -> Unit) {
    // A fixed 30 dp tap target; the label is passed to the content, which must fit within that
    // size.
    Surface(
        modifier = Modifier.size(30.dp).clickable(onClick = onClick),
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.primaryContainer,
        contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
    ) {
        ReportActionContent(icon, label)
    }
}

@Composable
fun ClawbotLoginPrompt(state: BusinessUiState, onStartClawbotLogin: () -> Unit) {
    val s = LocalStringResources.current
    // Only the first channel account is used; with no accounts the prompt shows the stock
    // subtitle.
    val account = state.clawbotChannelAccounts.firstOrNull()
    LazyColumn(
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background, RectangleShape),
        contentPadding = PaddingValues(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        item {
            Text(s.clawbotLoginNeeded(), fontWeight = FontWeight.Bold)
        }
        item {
            Text(
                account?.lastError?.ifBlank { account.login?.message.orEmpty() }
                    ?.ifBlank { s.clawbotLoginSubtitle() }
                    ?: s.clawbotLoginSubtitle(),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        item {
            Button(onClick = onStartClawbotLogin, modifier = Modifier.fillMaxWidth()) {
                Text(s.clawbotStartLogin())
            }
        }
    }
}

@Composable
fun ReportDraftEditor(
    report: VisitMonthlyReportRecord,
    editable: Boolean,
    draft: String,
    onDraftChange: (String) -> Unit,
    onEdit: () -> Unit,
    onCancel: () -> Unit,
    onSave: () -> Unit,
    pinned: Boolean? = null,
    onDelete: (() -> Unit)? = null,
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background, RectangleShape),
        contentPadding = PaddingValues(14.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Only the exact status "draft" opens the text field; any other value, blank included,
        // shows the read-only summary with an edit button.
        if (report.status != "draft") {
            // Shows the final summary first, then the saved draft summary, then the live draft
            // text, so a report never shown as draft still has text when both summaries are blank.
            val summary = report.finalSummary.ifBlank {
                report.draftSummary.ifBlank { draft }
            }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    Button(onClick = onEdit, enabled = editable, modifier = Modifier.weight(1f)) { Text("编辑") }
                    Text(summary, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodySmall, maxLines = 4)
                    // The delete button is shown only when a handler is passed, and it is disabled
                    // along with edit when the report is not editable.
                    if (onDelete != null) {
                        TextButton(onClick = onDelete, enabled = editable) { Text("删除", color = MaterialTheme.colorScheme.error) }
                    }
                }
            }
        } else {
            item {
                // Edits go straight to onDraftChange; the draft is kept by the caller, and save or
                // cancel decide what becomes of it.
                TextField(value = draft, onValueChange = onDraftChange, enabled = editable, minLines = 6, modifier = Modifier.fillMaxWidth())
            }
            item {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    Button(onClick = onSave, enabled = editable, modifier = Modifier.weight(1f)) { Text("保存编辑") }
                    OutlinedButton(onClick = onCancel, enabled = editable, modifier = Modifier.weight(1f)) { Text("取消") }
                }
            }
        }
    }
}

@Composable
fun PinnedReportList(state: BusinessUiState, pinnedReportIds: Set<String>, onSelect: (String) -> Unit, onTogglePinned: (String) -> Unit, onDelete: (String) -> Unit, modifier: Modifier) {
    val s = LocalStringResources.current
    LazyColumn(
        modifier = modifier.background(MaterialTheme.colorScheme.background, RectangleShape),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        contentPadding = PaddingValues(14.dp),
    ) {
        // Keys rows by report id so each row keeps its own state when the list is reordered or an
        // item is deleted; ids must be unique or the list throws.
        items(state.visitMonthlyReports, key = { it.id }) { report ->
            val pinned = report.id in pinnedReportIds
            Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(9.dp), color = MaterialTheme.colorScheme.surface, border = BorderStroke(1.dp, if (pinned) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant)) {
                Row(modifier = Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
                        Text(report.title, maxLines = 1, fontWeight = FontWeight.Bold)
                        Text("${report.monthKey} · ${report.status}", maxLines = 1, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    TextButton(onClick = { onTogglePinned(report.id) }) { Text(if (pinned) "取消置顶" else "置顶") }
                    OutlinedButton(onClick = { onSelect(report.id) }) { Text("查看") }
                    TextButton(onClick = { onDelete(report.id) }) { Text("删除", color = MaterialTheme.colorScheme.error) }
                }
            }
        }
    }
}
