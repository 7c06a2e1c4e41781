/*
 * Exposes one material icon; the getter looks it up on every read and stores nothing here.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.ui.graphics.vector.ImageVector

/** The camera permission row's icon: the material icons library's Outlined.PhotoCamera. */
object CameraIcons {
    @JvmStatic
    val icon: ImageVector get() = Icons.Outlined.PhotoCamera
}
