package app.icons;

import app.color.ColorConstants;
import app.color.SolidBrush;
import app.dispatch.ChatHeaderRow;
import app.vector.IconPainter;
import app.vector.ImageVectorBuilder;
import app.vector.VectorConstants;
import camera.surface.PathBuilder;

public abstract class NotificationIcons {

    public static IconPainter icon;

    /**
     * Builds the painter on the first call and stores it in the static field. Later calls return
     * that same instance.
     */
    public static final IconPainter getFilledNotifications() {

        IconPainter cached = icon;
        if (cached != null) return cached;

        long originCodePoint = 0L;
        int iconsRes = 0;
        boolean mirroring = false;
        // Default size and viewport are both 24 by 24, so the path coordinates below are in those
        // units.
        ImageVectorBuilder builder = new ImageVectorBuilder(
            "Filled.Notifications", 24.0f, 24.0f, 24.0f, 24.0f, originCodePoint, iconsRes, mirroring, 96);

        int blendMode = VectorConstants.alpha;
        SolidBrush brush = new SolidBrush(ColorConstants.black);

        PathBuilder pb = ChatHeaderRow.startPath(12.0f, 22.0f);
        pb.relativeCubicTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        pb.verticalTo(-4.0f);
        pb.relativeCubicTo(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
        pb.closePath();
        pb.relativeMoveTo(18.0f, 16.0f);
        pb.verticalRelativeTo(-5.0f);
        pb.relativeCubicTo(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f);
        pb.moveTo(13.5f, 4.0f);
        pb.relativeCubicTo(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f);
        pb.relativeQuadTo(-1.5f, 0.67f, -1.5f, 1.5f);
        pb.verticalRelativeTo(0.68f);
        pb.cubicTo(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f);
        pb.verticalRelativeTo(5.0f);
        pb.lineTo(-2.0f, 2.0f);
        pb.verticalRelativeTo(1.0f);
        pb.verticalTo(16.0f);
        pb.verticalRelativeTo(-1.0f);
        pb.lineTo(-2.0f, -2.0f);
        pb.closePath();

        // The path is filled with a solid black brush.
        ImageVectorBuilder.addPath(builder, pb.segments, 0, brush);

        IconPainter built = builder.build();
        icon = built;
        return built;
    }
}
