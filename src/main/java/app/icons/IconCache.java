/*
 * Static slot for a single vector icon, null until assigned.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class IconCache {
    public static ImageVector icon;
}
