/*
 * Draws the radar report panel, the customer channel panel and a checkable list, plus the small
 * helpers they use. The file belongs to the RadarScreensKt multifile class, so Java callers find
 * these functions beside those of the other radar files. The panels read a BusinessUiState, take
 * their text from LocalStringResources and hand every tap back through a callback.
 * buildSelectableItems turns ids into SelectableDefinition entries for selectableList. The active
 * set stays with the caller and is replaced through onActiveIdsChange, never changed here.
 */
@file:JvmMultifileClass
@file:JvmName("RadarScreensKt")

package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.UserSummary
import app.model.WechatConnectionRecord
import app.resources.LocalStringResources
import app.state.BusinessUiState
import com.ralmelor.waic.android.R

// The radar report panel, the customer channel panel and the selectable list, which the shrunk
// build had compiled into WaicComposeLambda's kinds 0 to 4.

/**
 * The selected radar report as a card (a tap runs [onOpen]), or a prompt while none is selected;
 * under it, the button that runs the radar ([onRun]).
 */
@Composable
fun reportPanel(state: BusinessUiState, onOpen: () -> Unit, onRun: () -> Unit) {
    // Reading the composition local ties this panel to whichever string provider encloses it.
    val s = LocalStringResources.current
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        val report = state.selectedOpportunityRadarReport
        // With no selected report, the card is replaced by a titled section that holds only the
        // empty prompt.
        if (report == null) {
            showSurfaceSection(s.getString(R.string.waic_radar_report)) {
                SectionTitle(s.getString(R.string.waic_no_radar_reports))
            }
        } else {
            // The card takes the full width, and onOpen is its only click action.
            ReportCard(report, true, false, Modifier.fillMaxWidth(), onOpen)
        }
        // The run button sits outside both branches, so the radar can be run whether or not a
        // report is selected.
        TextButton(onClick = onRun) { Text(s.getString(R.string.waic_run_radar)) }
    }
}

/** The customer channels: the business state's WeChat connections. */
val BusinessUiState.channels: List<WechatConnectionRecord> get() = wechatConnections

/** Whether [channel] is bound to [account]: the connection belongs to that user. */
fun isChannelBound(channel: WechatConnectionRecord, account: UserSummary): Boolean =
    channel.accountUserId.isNotBlank() && channel.accountUserId == account.recordId

/** The note shown when no channel is bound. */
@Composable
fun emptyChannelsText(text: String) {
    // The 12 dp vertical padding and the onSurfaceVariant color set the note apart from the
    // channel rows.
    Text(
        text,
        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/** One channel: its nickname (its WeChat id when unnamed) over its status text. */
@Composable
fun channelRow(channel: WechatConnectionRecord) {
    Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        // ifBlank also treats a nickname of only spaces as missing, so a nickname of "  " shows
        // the id instead.
        Text(channel.nickname.ifBlank { channel.wxid }, style = MaterialTheme.typography.bodyLarge)
        // The server's status text is shown when it is present; otherwise the raw status value is
        // shown.
        Text(
            channel.statusText.ifBlank { channel.status },
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * The customer channel section: each channel as a row (a tap passes the channel to [onSelect]),
 * or the empty note, then the refresh button ([onRefresh]).
 */
@Composable
fun channelPanel(state: BusinessUiState, onRefresh: () -> Unit, onSelect: (WechatConnectionRecord) -> Unit) {
    val s = LocalStringResources.current
    showSurfaceSection(s.getString(R.string.waic_customer_channel)) {
        Column(Modifier.padding(14.dp)) {
            // The note and the rows never both show, because forEach over an empty list draws
            // nothing.
            if (state.channels.isEmpty()) {
                emptyChannelsText(s.getString(R.string.waic_no_bound_customer_channels))
            }
            // Each row sits in its own clickable Box, so a tap anywhere on it passes the channel
            // record itself, not an id.
            state.channels.forEach { channel ->
                Box(Modifier.clickable { onSelect(channel) }) { channelRow(channel) }
            }
            // Refresh is drawn in both cases, so an empty panel can still reload.
            TextButton(onClick = onRefresh) { Text(s.getString(R.string.waic_refresh)) }
        }
    }
}

/** The entries of a selectable list: one per id of [ids], labelled by [label], active when in [activeIds]. */
fun buildSelectableItems(ids: List<*>, activeIds: Set<*>, label: (Any?) -> Any?): List<SelectableDefinition> =
    ids.map { SelectableDefinition(it, label(it).toString(), it in activeIds) }

/**
 * A checkable list of [items]: the box of an entry adds its id to [activeIds] or takes it out
 * ([onActiveIdsChange] gets the new set), a tap on its label makes it the [selected] entry
 * ([onSelect]), and its clear button runs [onToggle] with the entry (which takes it out of the
 * list; see SelectionSync).
 */
@Composable
fun selectableList(
    items: List<SelectableDefinition>,
    selected: SelectableDefinition?,
    activeIds: Set<*>,
    onSelect: (SelectableDefinition) -> Unit,
    onActiveIdsChange: (Set<*>) -> Unit,
    onToggle: (SelectableDefinition) -> Unit,
    modifier: Modifier,
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // Entries are drawn in list order, with no sorting or filtering.
        items.forEach { item ->
            val active = item.id in activeIds
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The box reads activeIds, not the entry's own active flag, and sends a new set.
                // Checking b with {a} sends {a, b}, and unchecking a with {a, b} sends {b}.
                // Because checked comes from activeIds, the box changes only when the caller
                // passes the new set back.
                Checkbox(
                    checked = active,
                    onCheckedChange = { onActiveIdsChange(if (it) activeIds + item.id else activeIds - item.id) },
                )
                // The label is highlighted when its id equals the selected entry's id, so a
                // different definition with the same id still counts as selected.
                Text(
                    item.label,
                    modifier = Modifier.weight(1f).clickable { onSelect(item) },
                    color = if (item.id == selected?.id) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                )
                // The clear icon has no content description, and its click does nothing but call
                // onToggle.
                IconButton(onClick = { onToggle(item) }) { Icon(Icons.Filled.Clear, contentDescription = null) }
            }
        }
    }
}
