package app.icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PushPinKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class PushPinIconHolder { // pushpin
    public static ImageVector icon;

    /**
     * Fetched from the material icons library on the first call and then served from icon.
     */
    public static final ImageVector getPushPinIcon() {
        ImageVector iconPainter = icon;
        if (iconPainter != null) {
            return iconPainter;
        }
        // The library's Filled.PushPin: the same path this holder built by hand.
        ImageVector builtIcon = PushPinKt.getPushPin(Icons.Filled.INSTANCE);
        icon = builtIcon;
        return builtIcon;
    }
}
