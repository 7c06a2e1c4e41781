/*
 * Returns the verified badge used for the personal host in the host selector. As a filled icon, it
 * shows as a solid glyph.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Verified
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The badge of the personal WeChat host (ContentHost.WechatPro), the material icons library's
 * Filled.Verified, as the host selector draws it.
 */
object ProIcons {
    @JvmStatic
    fun icon(): ImageVector = Icons.Filled.Verified
}
