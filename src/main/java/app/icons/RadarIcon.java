package app.icons;

import app.dispatch.ChatHeaderRow;
import app.graphics.ColorConstants;
import app.graphics.SolidBrush;
import app.graphics.vector.IconPainter;
import app.graphics.vector.ImageVectorBuilder;
import app.graphics.vector.VectorConstants;
import camera.surface.PathBuilder;

/**
 * Builds the filled radar icon once and keeps it in cache for later calls.
 */
public abstract class RadarIcon {
    public static IconPainter cache;

    /**
     * Three closed subpaths are drawn with one brush: the outer ring, the middle ring and the
     * inner dot with its sweep line.
     */
    public static final IconPainter getIcon() {
        IconPainter cached = cache;
        if (cached != null) return cached;
        // The viewport is 24 by 24, matching the coordinates used by every subpath below.
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Radar", 24f, 24f, 24f, 24f, 0L, 0, false, 96);
        int tint = VectorConstants.defaultTint;
        SolidBrush brush = new SolidBrush(ColorConstants.defaultColor);
        // The first subpath starts at the lower right, where the outer ring opens toward the sweep
        // line.
        PathBuilder path = ChatHeaderRow.startPath(19.74f, 18.33f);
        path.curveTo(21.15f, 16.6f, 22f, 14.4f, 22f, 12f);
        path.curveToRelative(0f, -5.52f, -4.48f, -10f, -10f, -10f);
        path.reflectiveCurveTo(2f, 6.48f, 2f, 12f);
        path.reflectiveCurveToRelative(4.48f, 10f, 10f, 10f);
        path.curveToRelative(2.4f, 0f, 4.6f, -0.85f, 6.33f, -2.26f);
        path.curveToRelative(0.27f, -0.22f, 0.53f, -0.46f, 0.78f, -0.71f);
        path.curveToRelative(0.03f, -0.03f, 0.05f, -0.06f, 0.07f, -0.08f);
        path.curveTo(19.38f, 18.75f, 19.57f, 18.54f, 19.74f, 18.33f);
        path.close();
        // The middle ring runs from the bottom centre, a radius of 8 around the centre point at
        // 12, 12.
        path.moveTo(12f, 20f);
        path.curveToRelative(-4.41f, 0f, -8f, -3.59f, -8f, -8f);
        path.reflectiveCurveToRelative(3.59f, -8f, 8f, -8f);
        path.reflectiveCurveToRelative(8f, 3.59f, 8f, 8f);
        path.curveToRelative(0f, 1.85f, -0.63f, 3.54f, -1.69f, 4.9f);
        path.lineToRelative(-1.43f, -1.43f);
        path.curveToRelative(0.69f, -0.98f, 1.1f, -2.17f, 1.1f, -3.46f);
        path.curveToRelative(0f, -3.31f, -2.69f, -6f, -6f, -6f);
        path.reflectiveCurveToRelative(-6f, 2.69f, -6f, 6f);
        path.reflectiveCurveToRelative(2.69f, 6f, 6f, 6f);
        path.curveToRelative(1.3f, 0f, 2.51f, -0.42f, 3.49f, -1.13f);
        path.lineToRelative(1.42f, 1.42f);
        path.curveTo(15.54f, 19.37f, 13.85f, 20f, 12f, 20f);
        path.close();
        // The inner subpath holds the centre dot; the relative steps below return it to 13.92,
        // 12.51 before close.
        path.moveTo(13.92f, 12.51f);
        path.curveToRelative(0.17f, -0.66f, 0.02f, -1.38f, -0.49f, -1.9f);
        path.lineToRelative(-0.02f, -0.02f);
        path.curveToRelative(-0.77f, -0.77f, -2f, -0.78f, -2.78f, -0.04f);
        path.curveToRelative(-0.01f, 0.01f, -0.03f, 0.02f, -0.05f, 0.04f);
        path.curveToRelative(-0.78f, 0.78f, -0.78f, 2.05f, 0f, 2.83f);
        path.lineToRelative(0.02f, 0.02f);
        path.curveToRelative(0.52f, 0.51f, 1.25f, 0.67f, 1.91f, 0.49f);
        path.lineToRelative(1.51f, 1.51f);
        path.curveToRelative(-0.6f, 0.36f, -1.29f, 0.58f, -2.04f, 0.58f);
        path.curveToRelative(-2.21f, 0f, -4f, -1.79f, -4f, -4f);
        path.reflectiveCurveToRelative(1.79f, -4f, 4f, -4f);
        path.reflectiveCurveToRelative(4f, 1.79f, 4f, 4f);
        path.curveToRelative(0f, 0.73f, -0.21f, 1.41f, -0.56f, 2f);
        path.lineTo(13.92f, 12.51f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.segments, 0, brush);
        return (cache = builder.build());
    }
}
