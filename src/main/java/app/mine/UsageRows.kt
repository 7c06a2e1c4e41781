package app.mine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.resources.ResourceProvider
import com.ralmelor.waic.android.R

/*
 * Pieces of the quota usage blocks (RemainingTimeContent): the counts, the remaining line and its bar.
 */

/** The weight of a usage block's title and counts, under its R8 name. */
internal val FontWeight.Companion.Y: FontWeight get() = SemiBold

/** The used and total counts side by side ("3 / 10"); without a positive total only the used count. */
fun formatProgressText(current: Int, total: Int): String = if (total > 0) "$current / $total" else current.toString()

/** The remaining count shown for a quota without a limit. */
fun ResourceProvider.unlimitedText(): String = getString(R.string.waic_unlimited)

/** The provider's formatting side under the name the usage blocks reach it by (strings.resources.getString(args, id)): the provider. */
val ResourceProvider.resources: ResourceProvider get() = this

/**
 * The remaining line of a usage block: its [text] over a bar filled by [current] of [total]; a
 * quota without a positive total has no bar.
 */
@Composable
fun SectionTitle(text: String, current: Int, total: Int) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        if (total > 0) {
            LinearProgressIndicator(
                progress = { (current.toFloat() / total).coerceIn(0f, 1f) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
