/*
 * Supplies the PersonAdd icon through one static call that Java code can reach as
 * PersonAddIcons.getPersonAddIcon().
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PersonAdd
import androidx.compose.ui.graphics.vector.ImageVector

/** The material icons library's Outlined.PersonAdd. */
object PersonAddIcons {
    @JvmStatic
    fun getPersonAddIcon(): ImageVector = Icons.Outlined.PersonAdd
}
