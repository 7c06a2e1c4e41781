/*
 * Exposes the analytics icon for the usage diagnostics row through a getter that stores nothing
 * and returns the library's icon each time.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Analytics
import androidx.compose.ui.graphics.vector.ImageVector

/** The usage diagnostics row's icon: the material icons library's Outlined.Analytics. */
object DiagnosticsIcons {
    @JvmStatic
    val diagnostics: ImageVector get() = Icons.Outlined.Analytics
}
