/*
 * Hands out the gear icon for the system settings rows through one static call, so Java and Kotlin
 * callers reach the same vector by the same entry point.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the system settings rows (developer and system permission settings): the material icons library's Outlined.Settings. */
object ConfigProvider {
    @JvmStatic
    fun icon(): ImageVector = Icons.Outlined.Settings
}
