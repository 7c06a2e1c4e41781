/*
 * Builds the Compose pieces of the report screens: an auto-start switch row, a radar report card,
 * a numbered item section, a small icon button, a bot login prompt, a monthly report draft editor
 * and a list of monthly reports with pin, view and delete actions. Every composable takes its data
 * as parameters or from a BusinessUiState and sends user actions back through callbacks. None of
 * them keeps state of its own. The caller owns the switch value, the draft text, the edit mode and
 * the pinned ids, and must pass the new values back in for the screen to change. Strings come from
 * LocalStringResources.
 */
@file:JvmMultifileClass
@file:JvmName("RadarScreensKt")

package app.compose

import app.adaptive.formatRelativeTime
import app.resources.LocalStringResources
import app.resources.ResourceProvider
import app.state.BusinessUiState
import app.model.ClawbotChannelAccountRecord
import app.model.OpportunityRadarReportRecord
import app.model.VisitMonthlyReportRecord
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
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
    // The string provider comes from the composition local, so this row only works under a
    // composition that supplies LocalStringResources.
    val s = LocalStringResources.current
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The label follows the current value, so it reads as the enabled string while the
            // switch is on.
            Text(
                s.getString(if (enabled) R.string.waic_draft_auto_start_enabled else R.string.waic_draft_auto_start_disabled),
                modifier = Modifier.weight(1f),
            )
            // The switch shows only the passed value; it stays unchanged until the caller updates
            // enabled from onEnabledChange.
            Switch(checked = enabled, onCheckedChange = onEnabledChange)
        }
    }
}

@Composable
fun ReportCard(
    record: OpportunityRadarReportRecord,
    isSelected: Boolean,
    isMarked: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val report = record
    val active = isSelected
    val editable = isMarked
    val s = LocalStringResources.current
    // A blank industryType falls back to the generic radar report label.
    val title = report.industryType.ifBlank { s.strings.getString(R.string.waic_radar_report) }
    val subtitle = formatRelativeTime(report.createTime, s)
    // While selected the card reads as being viewed. Otherwise a marked report with generatedName
    // "Q3" and status "done" shows "Q3 · done", and an unmarked report with a blank status shows
    // the generic report label.
    val status = if (active) {
        s.strings.getString(R.string.waic_viewing)
    } else {
        "${if (editable) report.generatedName + " · " else ""}${report.status.ifBlank { s.strings.getString(R.string.waic_report) }}"
    }
    // The selected flag is passed to showValueCard as its enabled argument.
    showValueCard(
        title = title,
        subtitle = subtitle,
        value = status,
        enabled = active,
        modifier = modifier,
        onClick = onClick,
    )
}

@Composable
fun ReportItemsSection(title: String, items: List<String>, resources: ResourceProvider) {
    showSurfaceSection(title) {
        // The items one under another, under the section title.
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // Numbers start at one: ["a", "b"] gives "1. a" and "2. b". An empty list leaves only
            // the section title with an empty column.
            items.forEachIndexed { index, item ->
                Text("${index + 1}. $item", style = MaterialTheme.typography.bodyLarge)
            }
        }
    }
}

@Composable
fun ReportActionButton(icon: ImageVector, label: String, onClick: () -> Unit) {
    // The whole 30 dp square is the tap target, and the 18 dp icon sits centred inside it.
    Surface(
        modifier = Modifier.size(30.dp).clickable(onClick = onClick),
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.primaryContainer,
        contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
    ) {
        // The label is used as the icon's content description, not as visible text.
        ReportActionContent(icon, label)
    }
}

@Composable
fun ClawbotLoginPrompt(state: BusinessUiState, onStartClawbotLogin: () -> Unit) {
    val s = LocalStringResources.current
    // Only the first account in the list is used; with no accounts, account is null.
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
            // With no account, or when the chain yields null, the subtitle string is shown. A
            // non-blank lastError wins. A blank one falls through to the status line, and for
            // status "" to the subtitle. For example, lastError "" with status "online" shows the
            // online string.
            Text(
                account?.lastError?.ifBlank { account.clawbotStatusText(s) }
                    ?.ifBlank { s.clawbotLoginSubtitle() }
                    ?: s.clawbotLoginSubtitle(),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // While the credential waits for its scan, its login QR is drawn; a tap asks for a fresh one.
        if (account?.status == "waiting_scan") {
            // The second argument is false while state.clawbotAuthLoading is true.
            item { AvatarHeader(account, !state.clawbotAuthLoading, s, onStartClawbotLogin) }
        }
        item {
            // This button is always present and calls the same callback as the QR header.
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
    isTablet: Boolean? = null,
    onDismiss: (() -> Unit)? = null,
) {
    val s = LocalStringResources.current
    LazyColumn(
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background, RectangleShape),
        contentPadding = PaddingValues(14.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Only edit mode opens the text field; otherwise the read-only summary is shown with an
        // edit button.
        if (!editable) {
            // Shows the report body, or the live draft text when the body is blank.
            val summary = report.content.ifBlank {
                draft
            }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // This only reports the tap. The caller has to switch editable to true for the
                    // text field to appear.
                    Button(onClick = onEdit, modifier = Modifier.weight(1f)) { Text("编辑") }
                    // The summary takes half of the row and is cut to four lines.
                    Text(summary, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodySmall, maxLines = 4)
                    // With a dismiss action the wide layout switches between its two panes
                    // and the full-screen editor ([isTablet] tells which one is showing).
                    if (isTablet != null && onDismiss != null) {
                        // When isTablet is true the button shows the restore-list label, otherwise
                        // the overlay-list-view label. Both labels call onDismiss.
                        TextButton(onClick = onDismiss) { Text(s.getString(if (isTablet) R.string.waic_restore_list else R.string.waic_overlay_list_view)) }
                    }
                }
            }
        } else {
            item {
                // This branch runs only when editable is true, so the field is always enabled.
                // Each keystroke goes to onDraftChange, and the text shown is whatever draft the
                // caller passes back.
                TextField(value = draft, onValueChange = onDraftChange, enabled = editable, minLines = 6, modifier = Modifier.fillMaxWidth())
            }
            item {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Save and cancel only call back; applying or dropping the draft text is left
                    // to the caller.
                    Button(onClick = onSave, enabled = editable, modifier = Modifier.weight(1f)) { Text("保存编辑") }
                    OutlinedButton(onClick = onCancel, enabled = editable, modifier = Modifier.weight(1f)) { Text("取消") }
                }
            }
        }
    }
}

@Composable
fun PinnedReportList(state: BusinessUiState, pinnedReportIds: Set<String>, onSelect: (VisitMonthlyReportRecord) -> Unit, onPinnedIdsChange: (Set<String>) -> Unit, onDelete: (VisitMonthlyReportRecord) -> Unit, modifier: Modifier) {
    val s = LocalStringResources.current
    LazyColumn(
        modifier = modifier.background(MaterialTheme.colorScheme.background, RectangleShape),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        contentPadding = PaddingValues(14.dp),
    ) {
        // Rows are keyed by report id, so a row keeps its identity when the list changes. The ids
        // must be unique, because LazyColumn rejects duplicate keys.
        items(state.visitMonthlyReports, key = { it.id }) { report ->
            val pinned = report.id in pinnedReportIds
            // A pinned report gets a primary-coloured border; the others use the outline variant.
            Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(9.dp), color = MaterialTheme.colorScheme.surface, border = BorderStroke(1.dp, if (pinned) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant)) {
                Row(modifier = Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
                        Text(report.reportMonth, maxLines = 1, fontWeight = FontWeight.Bold)
                        // Shows the period range, then the visit count.
                        Text("${report.periodStart} – ${report.periodEnd} · ${report.visitCount}", maxLines = 1, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    // The label reads as unpin for a pinned report and pin otherwise. The tap
                    // sends the set returned by withId for this report's id, not the report
                    // itself.
                    TextButton(onClick = { onPinnedIdsChange(pinnedReportIds.withId(report.id)) }) { Text(if (pinned) "取消置顶" else "置顶") }
                    OutlinedButton(onClick = { onSelect(report) }) { Text("查看") }
                    // Delete calls back at once, with no confirmation step shown here.
                    TextButton(onClick = { onDelete(report) }) { Text("删除", color = MaterialTheme.colorScheme.error) }
                }
            }
        }
    }
}

/** The content of a report action button: its icon, described by [label]. */
@Composable
private fun ReportActionContent(icon: ImageVector, label: String) {
    // The box centres the 18 dp icon within the 30 dp button surface.
    Box(contentAlignment = Alignment.Center) {
        Icon(icon, contentDescription = label, modifier = Modifier.size(18.dp))
    }
}

/**
 * The credential's state line: waiting for the scan, online (bind a channel later) or offline
 * (reconnect).
 */
private fun ClawbotChannelAccountRecord.clawbotStatusText(s: ResourceProvider): String = when (status) {
    "" -> ""
    "waiting_scan" -> s.getString(R.string.waic_waiting_clawbot_scan)
    "online" -> s.getString(R.string.waic_credential_online_bind_later)
    else -> s.getString(R.string.waic_credential_offline_reconnect)
}
