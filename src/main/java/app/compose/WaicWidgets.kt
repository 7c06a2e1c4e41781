/*
 * Two small composables for callers that hold the Composer themselves. Each wraps its layout in
 * ComposeHelpers.compose with the given composer. AttachmentItem draws a tappable file row with an
 * icon, name and optional summary. OptionChip draws one FilterChip.
 */
package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.CustomerAttachmentRecord
import app.state2.ComposeHelpers

/** Small widgets of the customer screens, for callers that hold the composer. */
object WaicWidgets {
    /** One file attached to a customer: its name and summary; [selected] highlights it. */
    @JvmStatic
    fun AttachmentItem(record: CustomerAttachmentRecord, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
        ComposeHelpers.compose(composer, 0) {
            // Clickable comes before padding in the modifier chain, so the whole padded row, not
            // just its contents, takes the tap.
            Row(
                modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Selection changes only the icon tint, primary against onSurfaceVariant; the text
                // colours stay the same.
                val tint = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
                Icon(Icons.Outlined.Description, contentDescription = null, tint = tint, modifier = Modifier.size(20.dp))
                // Weight 1f gives the text column the rest of the row after the 20dp icon and the
                // 10dp gap, so long text is cut short instead of pushing the row wider.
                Column(Modifier.weight(1f)) {
                    // The file name stays on one line and ends in an ellipsis when it is too long.
                    Text(record.fileName, style = MaterialTheme.typography.bodyMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    // The summary falls back to the remark when contentSummary is blank.
                    val summary = record.contentSummary.ifBlank { record.remark }
                    // When both are blank, the second line is left out and the row shows only the
                    // name.
                    if (summary.isNotBlank()) {
                        // The summary is capped at two lines with an ellipsis.
                        Text(
                            summary,
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        }
    }

    /** One option of a choice shown as chips; [selected] marks the current one. */
    @JvmStatic
    fun OptionChip(label: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeHelpers.compose(composer, 0) {
            // The chip's selected look comes from FilterChip itself. The caller's modifier and
            // onClick are passed through as given.
            FilterChip(selected = selected, onClick = onClick, label = { Text(label) }, modifier = modifier)
        }
    }
}
