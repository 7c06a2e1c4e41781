package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class PinIconHolder {
    /**
     * Starts null, and nothing in this class builds or stores an icon.
     */
    public static ImageVector icon;
}
