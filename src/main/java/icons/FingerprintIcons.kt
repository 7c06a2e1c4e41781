/*
 * Gives Java callers a static painter() that returns the library's Outlined.Fingerprint vector
 * without going through the object's INSTANCE.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Fingerprint
import androidx.compose.ui.graphics.vector.ImageVector

/** The fingerprint app-lock row's icon: the material icons library's Outlined.Fingerprint. */
object FingerprintIcons {
    @JvmStatic
    fun painter(): ImageVector = Icons.Outlined.Fingerprint
}
