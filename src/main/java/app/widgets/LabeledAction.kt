package app.widgets

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** A text button showing [label]; a tap calls [onClick]. */
@Composable
fun labeledAction(label: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(label) }
}
