/*
 * Each call returns the library's Outlined.ChevronRight vector; nothing is built or stored in this
 * object, and @JvmStatic lets Java call a() directly.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.ui.graphics.vector.ImageVector

/** A material icon getter under its R8 name: the chevron that ends a tappable row, the material icons library's Outlined.ChevronRight. */
object xc_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Outlined.ChevronRight
}
