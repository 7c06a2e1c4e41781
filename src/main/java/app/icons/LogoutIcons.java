package app.icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.LogoutKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class LogoutIcons {
    public static ImageVector logoutIcon;

    /**
     * Fetched from the material icons library once and cached in a static field. There is no
     * locking, so concurrent first calls may each fetch it, and the last one stored wins.
     */
    public static final ImageVector getLogoutIcon() {
        ImageVector logoutIcon;
        if ((logoutIcon = LogoutIcons.logoutIcon) != null) {
            return logoutIcon;
        }
        // AutoMirrored.Filled.Logout from the material icons library, in a 24×24 viewport.
        // First subpath is the arrow: a bar from x=8 with its tip at (22, 12), since (17, 17) plus
        // (5, −5) gives (22, 12).
        // Second subpath is the frame, x 2–12 by y 3–21, with corners rounded by the two relative
        // curves.
        logoutIcon = LogoutKt.getLogout(Icons.AutoMirrored.Filled.INSTANCE);
        return LogoutIcons.logoutIcon = logoutIcon;
    }
}
