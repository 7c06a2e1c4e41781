/*
 * Static a() hands Java callers the library's shared Outlined.DeleteSweep vector without going
 * through the object's INSTANCE.
 */
package j8

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteSweep
import androidx.compose.ui.graphics.vector.ImageVector

/** A material icon getter under its R8 name: the clear cache row's icon, the material icons library's Outlined.DeleteSweep. */
object cd_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Outlined.DeleteSweep
}
