/*
 * Holds one shared ImageVector slot, null until something assigns it.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class IconHolder {
    public static ImageVector cachedIcon;
}
