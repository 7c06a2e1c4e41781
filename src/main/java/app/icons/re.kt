/*
 * Each call returns the library's Outlined.ViewTimeline vector; nothing is built or stored in this
 * object, and @JvmStatic lets Java call a() directly.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ViewTimeline
import androidx.compose.ui.graphics.vector.ImageVector

/** A material icon getter under its R8 name: the timeline layout toggle's icon, the material icons library's Outlined.ViewTimeline. */
object re {
    @JvmStatic
    fun a(): ImageVector = Icons.Outlined.ViewTimeline
}
