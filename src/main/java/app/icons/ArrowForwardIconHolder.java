package app.icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowForwardKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class ArrowForwardIconHolder { // ArrowForward
    public static ImageVector icon;

    /**
     * Fetched from the material icons library once on the first call, then returned from icon.
     */
    public static final ImageVector getArrowForwardIcon() {
        ImageVector iconPainter = icon;
        if (iconPainter != null) {
            return iconPainter;
        }
        // AutoMirrored.Filled.ArrowForward from the material icons library. Right-pointing arrow
        // with its tip at (20,12). The shaft is 2 units thick, running from x 4 to 16.17 between y
        // 11 and 13. The back corners of the head sit at (12,4) and (12,20).
        ImageVector builtIcon = ArrowForwardKt.getArrowForward(Icons.AutoMirrored.Filled.INSTANCE);
        icon = builtIcon;
        return builtIcon;
    }
}
