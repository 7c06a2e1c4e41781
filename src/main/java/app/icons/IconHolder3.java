/*
 * Holds one static ImageVector, null until other code assigns it.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class IconHolder3 {

    public static ImageVector icon;
}
