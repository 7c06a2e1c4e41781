/*
 * Forwards to LogoutIcons.getLogoutIcon() through a static a(), so Java callers get the logout
 * button's icon without naming LogoutIcons.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The logout button's icon under its R8 name: the cached AutoMirrored.Filled.Logout of LogoutIcons. */
object jb_2 {
    @JvmStatic
    fun a(): ImageVector = LogoutIcons.getLogoutIcon()
}
