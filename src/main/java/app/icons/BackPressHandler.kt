/*
 * Thin wrapper over the activity library's BackHandler. When enabled is false, back presses go to
 * the next handler in line.
 */
package app.icons

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** Takes the system back press while [enabled], running [onBack] instead of the default. */
@Composable
fun BackPressHandler(enabled: Boolean, onBack: () -> Unit) {
    BackHandler(enabled = enabled, onBack = onBack)
}
