/*
 * Returns the about row's Info icon from a static a() and keeps the first value it reads.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.vector.ImageVector

/** The about row's icon under its R8 name: the material icons library's Outlined.Info, built once. */
object ld_2 {
    /**
     * by lazy reads the icon on the first a() call and reuses it afterwards. Kotlin's default lazy
     * mode synchronizes that first access.
     */
    private val icon: ImageVector by lazy { Icons.Outlined.Info }

    @JvmStatic
    fun a(): ImageVector = icon
}
