/*
 * Draws a progress card. A title and a one-line subtitle sit on the left and the current/total
 * text on the right. Below them, a section title carries a remaining-count label plus the raw
 * current and total. All values are fixed at construction and nothing is stored, so callers must
 * build a new instance to show new numbers.
 */
package app.mine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ralmelor.waic.android.R
import locale.ResourceProvider

class RemainingTimeContent(private val strings: ResourceProvider, private val current: Int, private val total: Int, private val title: String, private val subtitle: String) {
	@Composable
	operator fun invoke() {
		Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
			Row(verticalAlignment = Alignment.CenterVertically) {
				// The weight gives this column all the width left after the progress text, so a
				// long subtitle is ellipsized instead of squeezing the counter.
				Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
					Text(text = title, fontWeight = FontWeight.Y, style = MaterialTheme.typography.bodyMedium)
					Text(text = subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.labelSmall)
				}
				Text(text = formatProgressText(current, total), fontWeight = FontWeight.Y, style = MaterialTheme.typography.titleSmall)
			}
			// The remaining count never goes below zero; without a positive total a fixed label is shown instead.
			val remain = if (total > 0) (total - current).coerceAtLeast(0).toString() else strings.unlimitedText()
			// For example, current 3 of total 10 gives remain "7", and current 7 of total 5 gives
			// "0". A total of 0 or less uses unlimitedText() whatever current is.
			SectionTitle(strings.resources.getString(arrayOf<Any>(remain), R.string.waic_remaining), current, total)
		}
	}
}
