/*
 * Static a() hands Java callers the library's shared Outlined.Folder vector without going through
 * the object's INSTANCE.
 */
package j8

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.ui.graphics.vector.ImageVector

/** A material icon getter under its R8 name: the cache files row's icon, the material icons library's Outlined.Folder. */
object oe {
    @JvmStatic
    fun a(): ImageVector = Icons.Outlined.Folder
}
