package app.compose

import androidx.compose.runtime.Composer
import app.state2.ComposeHelpers

/** A label and its value on one line (LabelValueRow), for callers that hold the composer. */
fun InfoRow(label: String, value: String, composer: Composer, changed: Int) {
    ComposeHelpers.compose(composer, changed) { LabelValueRow(label, value) }
}
