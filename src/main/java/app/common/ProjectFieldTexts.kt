package app.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.resources.ResourceProvider

/*
 * The texts of the project settings form (EnterpriseConfigContent): its heading, the captions over
 * its inputs and the read-only label/value fields.
 */

/** The form's heading. */
@Composable
fun Heading(text: String) {
    Text(text, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
}

/** The caption over an input. */
@Composable
fun Caption(text: String) = app.adaptive.Caption(text)

/** A read-only field: [label] over [value]. */
@Composable
fun Field(label: String, value: String) {
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}

/** [time] from the server told relative to now (see app.adaptive's TimeFormats). */
fun formatRelativeTime(time: String, strings: ResourceProvider): String = app.adaptive.formatRelativeTime(time, strings)
