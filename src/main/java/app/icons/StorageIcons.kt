/*
 * Exposes the storage icon through a getter with no backing field, so every read goes to the
 * library's Outlined.Storage.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Storage
import androidx.compose.ui.graphics.vector.ImageVector

/** The settings rows' storage icon: the material icons library's Outlined.Storage. */
object StorageIcons {
    @JvmStatic
    val storage: ImageVector get() = Icons.Outlined.Storage
}
