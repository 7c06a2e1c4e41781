/*
 * A full-width card for panel content, with the Material surface colour, the medium shape and an
 * outlined border.
 */
package app.adaptive

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The card of the Mine tab's account and project panels: a bordered surface around [content]. */
@Composable
fun EnterprisePanel(content: @Composable ColumnScope.() -> Unit) {
    // Colour, shape and border all come from MaterialTheme, so they follow the active theme.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
    ) {
        // The 16dp padding sits inside the border, on all four sides of the content.
        Column(Modifier.padding(16.dp), content = content)
    }
}
