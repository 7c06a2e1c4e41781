/*
 * Forwards to app.icons.MicIcons.icon(), adding a static painter() entry point for Java callers.
 */
package icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The microphone icon (app.icons.MicIcons) under the name the security settings rows call it by. */
object MicIcons {
    @JvmStatic
    fun painter(): ImageVector = app.icons.MicIcons.icon()
}
