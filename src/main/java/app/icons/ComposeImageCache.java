/*
 * Static slots holding one bitmap, its canvas and a draw scope, reused across shadow draws without
 * locking.
 */
package app.icons;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;

public abstract class ComposeImageCache {
    public static ImageBitmap imageBitmap;
    public static Canvas canvas;
    public static CanvasDrawScope drawScope;
}
