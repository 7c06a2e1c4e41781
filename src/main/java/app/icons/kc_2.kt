/*
 * Returns the filled KeyboardArrowDown vector through a static a() for the controls that open
 * option lists.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.graphics.vector.ImageVector

/** The downward arrow that opens a list of options (material icons' KeyboardArrowDown). */
object kc_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.KeyboardArrowDown
}
