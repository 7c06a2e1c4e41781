package app.icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Fetches the filled edit icon from the material icons library once and hands out the same painter
 * on every later call.
 */
public abstract class EditIcon {
    public static ImageVector cache;

    /**
     * Not synchronized, so two threads racing past the null check may each fetch it; the
     * last write to cache wins.
     */
    public static final ImageVector getIcon() {
        ImageVector cached = cache;
        if (cached != null) return cached;
        return (cache = EditKt.getEdit(Icons.Filled.INSTANCE));
    }

    /** The filled edit icon, under the name the radar card calls. */
    public static ImageVector vector() {
        return getIcon();
    }
}
