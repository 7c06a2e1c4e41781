package app.icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DashboardKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class DashboardIcons {
    public static ImageVector cachedIcon;

    public static final ImageVector getDashboardIcon() {
        // The library is asked only while cachedIcon is null; later calls return the stored
        // instance.
        ImageVector cached = DashboardIcons.cachedIcon;
        if(cached != null) {
            return cached;
        } else {
            // Filled.Dashboard from the material icons library: four filled rectangles within 3..21
            // of a 24-unit viewport.
            ImageVector icon = DashboardKt.getDashboard(Icons.Filled.INSTANCE);
            // Stored before returning so later calls reuse this icon instead of asking the
            // library again.
            DashboardIcons.cachedIcon = icon;
            return icon;
        }
    }
}
