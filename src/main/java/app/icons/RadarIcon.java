package app.icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RadarKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Fetches the filled radar icon from the material icons library once and keeps it in cache for
 * later calls.
 */
public abstract class RadarIcon {
    public static ImageVector cache;

    /**
     * Three closed subpaths are drawn with one brush: the outer ring, the middle ring and the
     * inner dot with its sweep line.
     */
    public static final ImageVector getIcon() {
        ImageVector cached = cache;
        if (cached != null) return cached;
        // The library's Filled.Radar: the same three subpaths this getter built by hand.
        return (cache = RadarKt.getRadar(Icons.Filled.INSTANCE));
    }
}
