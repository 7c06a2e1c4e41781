/*
 * Exposes one material icon through a single static getter.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the public chat rows: the material icons library's Outlined.ChatBubbleOutline. */
object AccountProvider {
    /**
     * JvmStatic lets Java call icon() without going through the INSTANCE field.
     */
    @JvmStatic
    fun icon(): ImageVector = Icons.Outlined.ChatBubbleOutline
}
