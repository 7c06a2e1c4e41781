/*
 * Returns the outlined Save icon from one static method that both Kotlin and Java can call.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Save
import androidx.compose.ui.graphics.vector.ImageVector

/** The material icons library's Outlined.Save. */
object SaveIcon {
    @JvmStatic
    fun getSaveIcon(): ImageVector = Icons.Outlined.Save
}
