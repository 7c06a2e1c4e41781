package app.icons;

import app.drawscope.CanvasScope;
import app.graphics.BitmapImage;
import app.graphics.BitmapSurface;

/**
 * Process-wide bitmap, canvas and draw scope reused by createShadowBitmap. All three start null,
 * and there is no locking.
 */
public abstract class ComposeImageCache {
    public static BitmapImage imageBitmap;
    public static BitmapSurface canvas;
    public static CanvasScope drawScope;
}
