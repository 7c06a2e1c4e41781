package app.icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class AddIconHolder {
    public static ImageVector icon;

    /**
     * Fetched from the material icons library on the first call and then served from icon.
     */
    public static final ImageVector getAddIcon() {
        ImageVector iconPainter = icon;
        if (iconPainter != null) {
            return iconPainter;
        }
        // Filled.Add from the material icons library. Plus sign centred at (12,12). Both arms are 2
        // units thick and run from 5 to 19. The shape is traced as one closed outline starting at
        // (19,13).
        ImageVector builtIcon = AddKt.getAdd(Icons.Filled.INSTANCE);
        icon = builtIcon;
        return builtIcon;
    }
}
