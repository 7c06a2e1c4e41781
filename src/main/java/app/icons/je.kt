/*
 * Returns the ExitToApp icon from the auto-mirrored set, so it flips horizontally in right-to-left
 * layouts.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ExitToApp
import androidx.compose.ui.graphics.vector.ImageVector

/** A material icon getter under its R8 name: the exit confirmation toggle's icon, the material icons library's AutoMirrored.Outlined.ExitToApp. */
object je {
    @JvmStatic
    fun a(): ImageVector = Icons.AutoMirrored.Outlined.ExitToApp
}
