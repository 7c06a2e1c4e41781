package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.state2.ComposeHelpers

/** IconActionButton for callers that hold the composer and pass its flags. */
fun IconActionButton(icon: ImageVector, label: String, onClick: () -> Unit, composer: Composer, changed: Int) {
    ComposeHelpers.compose(composer, changed) { IconActionButton(icon, label, onClick) }
}
