package app.mine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.resources.ResourceProvider
import com.ralmelor.waic.android.R

/*
 * Pieces of the project panel of the Mine tab (EnterpriseProjectPanel): the quota bar, the small
 * label-over-value cells and the text they show.
 */

/** The string [id] with [args] filled in. */
fun ResourceProvider.text(id: Int, vararg args: Any?): String = getString(args, id)

/** What a panel shows for a status or plan that is blank: "None". */
fun ResourceProvider.defaultStatus(): String = getString(R.string.waic_none)

/** "used / limit", or the used count alone when there is no limit. */
fun formatUsage(used: Int, limit: Int): String = formatProgressText(used, limit)

/** [label] over a bar of [used] out of [limit]; no limit shows an empty bar. */
@Composable
fun QuotaProgress(label: String, used: Int, limit: Int) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(label, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        LinearProgressIndicator(
            progress = { if (limit > 0) (used.toFloat() / limit).coerceIn(0f, 1f) else 0f },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/** A small cell: [label] over [value], one line each. */
@Composable
fun LabeledValue(label: String, value: String, modifier: Modifier = Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(value, style = MaterialTheme.typography.bodyMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** The text shown for a limit that isn't set. */
fun ResourceProvider.unlimited(): String = getString(R.string.waic_unlimited)

/** A quota of the settings form: "used / limit", or the used count alone when there is no limit. */
fun formatFraction(used: Int, limit: Int): String = formatUsage(used, limit)

/** A project's status as the settings form shows it: its badge text, or "None" when blank. */
fun formatStatus(status: String, strings: ResourceProvider): String =
    if (status.isBlank()) strings.defaultStatus() else statusLabel(status, strings)
