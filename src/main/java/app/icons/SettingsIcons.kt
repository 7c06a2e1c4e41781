/*
 * Provides the gear icon for settings rows through a getter that returns the library's icon on
 * each read.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.ui.graphics.vector.ImageVector

/** The settings rows' gear icon: the material icons library's Outlined.Settings. */
object SettingsIcons {
    @JvmStatic
    val settings: ImageVector get() = Icons.Outlined.Settings
}
