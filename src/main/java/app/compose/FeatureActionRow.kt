package app.compose

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import app.state2.ComposeHelpers

/** The top bar's action for the active feature: a text button with its [label], running [onClick]. */
fun featureRow(label: String, onClick: () -> Any?, composer: Composer, changed: Int) =
    ComposeHelpers.compose(composer, changed) {
        TextButton(onClick = { onClick() }) { Text(label) }
    }
