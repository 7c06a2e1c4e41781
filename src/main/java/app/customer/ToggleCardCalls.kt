/*
 * Wraps the composable ToggleCard for callers that hold a composer, and drops whatever onToggle
 * returns.
 */
package app.customer

import androidx.compose.runtime.Composer
import app.state2.ComposeHelpers

/** [ToggleCard] called Java-style with an explicit composer, as the compiled lambdas do. */
fun ToggleCard(checked: Boolean, onToggle: () -> Any?, composer: Composer, changed: Int) {
    ComposeHelpers.compose(composer, changed) { ToggleCard(checked) { onToggle() } }
}
