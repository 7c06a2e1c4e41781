package app.icons;

import app.graphics.ColorConstants;
import app.graphics.SolidBrush;
import app.graphics.vector.IconPainter;
import app.graphics.vector.ImageVectorBuilder;
import app.graphics.vector.VectorConstants;
import camera.surface.PathBuilder;

/**
 * Builds the filled edit icon once and hands out the same painter on every later call.
 */
public abstract class EditIcon {
    public static IconPainter cache;

    /**
     * Not synchronized, so two threads racing past the null check may each build a painter; the
     * last write to cache wins.
     */
    public static final IconPainter getIcon() {
        IconPainter cached = cache;
        if (cached != null) return cached;
        // The viewport is 24 by 24, so every path coordinate below lies in that square.
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Edit", 24f, 24f, 24f, 24f, 0L, 0, false, 96);
        int tint = VectorConstants.defaultTint;
        SolidBrush brush = new SolidBrush(ColorConstants.defaultColor);
        PathBuilder path = new PathBuilder(3);
        path.moveTo(3f, 17.25f);
        path.verticalLineTo(21f);
        path.horizontalLineToRelative(3.75f);
        path.lineTo(17.81f, 9.94f);
        path.lineToRelative(-3.75f, -3.75f);
        path.lineTo(3f, 17.25f);
        path.close();
        path.moveTo(20.71f, 7.04f);
        path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0f, -1.41f);
        path.lineToRelative(-2.34f, -2.34f);
        path.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0f);
        path.lineToRelative(-1.83f, 1.83f);
        path.lineToRelative(3.75f, 3.75f);
        path.lineToRelative(1.83f, -1.83f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.segments, 0, brush);
        return (cache = builder.build());
    }
}
