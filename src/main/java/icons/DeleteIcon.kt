/*
 * Hands out one fixed material vector through a static getter.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.ui.graphics.vector.ImageVector

/** The material icons library's Icons.Filled.Delete vector. */
object DeleteIcon {
    @JvmStatic
    fun getIcon(): ImageVector = Icons.Filled.Delete
}
