/*
 * Returns the outlined Business icon through a static a() for the project and company rows.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Business
import androidx.compose.ui.graphics.vector.ImageVector

/** A material icon getter under its R8 name: the project and company rows' icon, the material icons library's Outlined.Business. */
object nc_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Outlined.Business
}
