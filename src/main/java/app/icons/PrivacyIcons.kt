/*
 * Provides the privacy icon through a getter that returns the library's PrivacyTip on each read
 * instead of storing a copy.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PrivacyTip
import androidx.compose.ui.graphics.vector.ImageVector

/** The settings rows' privacy icon: the material icons library's Outlined.PrivacyTip. */
object PrivacyIcons {
    @JvmStatic
    val privacy: ImageVector get() = Icons.Outlined.PrivacyTip
}
