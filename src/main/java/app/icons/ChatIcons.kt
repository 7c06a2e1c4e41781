/*
 * Supplies the person icon through a property whose custom getter keeps no value of its own and
 * reads the library icon on every access.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.ui.graphics.vector.ImageVector

/** The settings rows' person icon: the material icons library's Outlined.Person. */
object ChatIcons {
    @JvmStatic
    val person: ImageVector get() = Icons.Outlined.Person
}
