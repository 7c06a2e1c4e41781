/*
 * Lays out a titled block for document-style screens as a full-width column with 6 dp gaps, so
 * callers supply only the strings and the body. A subtitle of only spaces drops that line entirely
 * instead of leaving an empty gap.
 */
@file:JvmName("MarkdownSections")

package app.markdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A titled part of a document: [title], a [subtitle] when there is one, then [content]. */
@Composable
fun section(title: String, subtitle: String, content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        if (subtitle.isNotBlank()) {
            Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        // content runs inside the Column, so its children stack under the title with the same
        // spacing.
        content()
    }
}
