/*
 * Gives Java callers a static painter() that returns the library's Outlined.Security vector
 * without going through the object's INSTANCE.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Security
import androidx.compose.ui.graphics.vector.ImageVector

/** The PIN and two-step verification rows' icon: the material icons library's Outlined.Security. */
object SecurityIcons {
    @JvmStatic
    fun painter(): ImageVector = Icons.Outlined.Security
}
