/*
 * Gives Java a static getter for the auto-mirrored back arrow, which Icons otherwise exposes
 * through Kotlin extension properties.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** The material icons library's Icons.AutoMirrored.Filled.ArrowBack vector. */
object BackIcon {
    @JvmStatic
    fun getIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
