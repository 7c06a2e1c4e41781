/*
 * Hands out one fixed material vector through a static getter, callable from Java as
 * RemoveIcon.getIcon().
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The material icons library's Icons.Filled.Close vector. */
object RemoveIcon {
    @JvmStatic
    fun getIcon(): ImageVector = Icons.Filled.Close
}
