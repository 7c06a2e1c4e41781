package app.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.state2.ComposeHelpers

/**
 * The message of an empty customer or lead list, centred in the list's width; for list bodies
 * that hold the composer themselves.
 */
fun CustomerEmptyText(text: String, composer: Composer, changed: Int) {
    ComposeHelpers.compose(composer, changed) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
