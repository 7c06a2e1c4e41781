/*
 * Supplies Android's drag system with a shadow drawn by a caller's lambda. onDrawShadow wraps the
 * system Canvas in an AndroidCanvas and points a new DrawScope's params at it, with the stored
 * density, left-to-right direction and packed size. It then runs the lambda and puts the previous
 * params back. onProvideShadowMetrics unpacks the same size to set the shadow's pixel dimensions
 * and centres the touch point.
 */
package app.drag;

import ui.unit.Density;
import ui.unit.DensityScale;
import ui.unit.LayoutDirection;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import app.drawing.DrawParams;
import app.drawing.DrawScope;
import app.functions.Action1;
import app.graphics.AndroidCanvas;
import app.graphics.CanvasDefaults;
import app.graphics.ScreenState;

/**
 * Drag shadow builder that renders a drawing lambda into the drag shadow canvas.
 */
public final class DragShadow extends View.DragShadowBuilder {

    public final DensityScale density;
    public final long size; // Packed float bits: width in the high 32 bits, height in the low 32 bits
    public final Action1 content;

    public DragShadow(DensityScale density, long size, Action1 content) {
        this.density = density;
        this.size = size;
        this.content = content;
    }

    @Override
    public final void onDrawShadow(Canvas canvas) {
        // Temporarily points the draw scope at the shadow canvas, then restores its previous state.

        DrawScope drawScope = new DrawScope();
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        Canvas emptyCanvas = CanvasDefaults.Empty;
        AndroidCanvas dc = new AndroidCanvas();
        dc.nativeCanvas = canvas;

        DrawParams params = drawScope.params;
        Density prevDensity = params.density;
        LayoutDirection prevLayoutDirection = params.direction;
        ScreenState prevCanvas = params.canvas;
        long prevSize = params.size;

        params.density = density;
        params.direction = layoutDirection;
        params.canvas = dc;
        params.size = size;
        // The save/restore pair stops any transform or clip the lambda applies from lasting past
        // this call.
        dc.save();

        content.invoke(drawScope);

        dc.restore();
        // Each field is reset to the value captured before the swap, so the scope holds no
        // reference to the shadow canvas afterwards.
        params.density = prevDensity;
        params.direction = prevLayoutDirection;
        params.canvas = prevCanvas;
        params.size = prevSize;
    }

    @Override
    public final void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        long packedSize = size;
        // The high 32 bits hold the width's float bits, and the low bits, masked with 4294967295L,
        // hold the height's. For example, 0x4348000042C80000L gives width 200.0 and height 100.0.
        float width = Float.intBitsToFloat((int)(packedSize >> 32));
        // The float is divided by density() before roundToPx. Width 200 at density 2 passes 100.
        int targetPx = density.roundToPx(width / density.density());
        float height = Float.intBitsToFloat((int)(packedSize & 4294967295L));
        int targetPy = density.roundToPx(height / density.density());
        outShadowSize.set(targetPx, targetPy);
        // Integer division rounds the centre down, so a 201×100 shadow is touched at (100, 50).
        outShadowTouchPoint.set(targetPx / 2, targetPy / 2);
    }
}
