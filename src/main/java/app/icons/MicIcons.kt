/*
 * Exposes the microphone icon under two names, so the mic rows and the permission settings reach
 * the same vector.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Mic
import androidx.compose.ui.graphics.vector.ImageVector

/** The microphone rows' icon: the material icons library's Outlined.Mic. */
object MicIcons {
    @JvmStatic
    val mic: ImageVector get() = Icons.Outlined.Mic

    /** [mic], under the name the permission settings call it by. */
    @JvmStatic
    fun icon(): ImageVector = mic
}
