package app.icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class DeleteIconHolder {
    public static ImageVector icon;

    /**
     * Fetched from the material icons library on the first call and then cached in icon. The check
     * and the store are not synchronized, so first calls that race may each fetch it.
     */
    public static final ImageVector getDeleteIcon() {
        ImageVector iconPainter = icon;
        if (iconPainter != null) {
            return iconPainter;
        }
        // Filled.Delete from the material icons library, in a 24x24 viewport. The first subpath is
        // the can body, x 6..18 and y 7..21, with rounded bottom corners. The second subpath is the
        // lid, x 5..19 and y 3..6.
        ImageVector builtIcon = DeleteKt.getDelete(Icons.Filled.INSTANCE);
        icon = builtIcon;
        return builtIcon;
    }
}
