package app.icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.NotificationsKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class NotificationIcons {

    public static ImageVector icon;

    /**
     * Fetches the icon from the material icons library on the first call and stores it in the
     * static field. Later calls return that same instance.
     */
    public static final ImageVector getFilledNotifications() {

        ImageVector cached = icon;
        if (cached != null) return cached;

        // Filled.Notifications from the material icons library: a 24 by 24 viewport, filled with a
        // solid black brush.
        ImageVector built = NotificationsKt.getNotifications(Icons.Filled.INSTANCE);
        icon = built;
        return built;
    }

    /** The icon, under the name the permission settings call it by. */
    public static ImageVector icon() {
        return getFilledNotifications();
    }
}
