package app.icons;

import camera.surface.PathBuilder;
import graphics.ColorConstants;
import graphics.SolidBrush;
import vector.IconPainter;
import vector.ImageVectorBuilder;
import vector.VectorConstants;

public abstract class ArrowForwardIconHolder { // ArrowForward
    public static IconPainter icon;

    /**
     * Built once on the first call, then returned from icon.
     */
    public static final IconPainter getArrowForwardIcon() {
        IconPainter iconPainter = icon;
        if (iconPainter != null) {
            return iconPainter;
        }
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("AutoMirrored.Filled.ArrowForward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
        int defaultFillType = VectorConstants.DEFAULT_FILL_TYPE;
        PathBuilder pathBuilder = new PathBuilder(3);
        // Right-pointing arrow with its tip at (20,12). The shaft is 2 units thick, running from x
        // 4 to 16.17 between y 11 and 13. The back corners of the head sit at (12,4) and (12,20).
        pathBuilder.moveTo(12.0f, 4.0f);
        pathBuilder.lineToRelative(-1.41f, 1.41f);
        pathBuilder.lineTo(16.17f, 11.0f);
        pathBuilder.horizontalLineTo(4.0f);
        pathBuilder.verticalLineToRelative(2.0f);
        pathBuilder.horizontalLineToRelative(12.17f);
        pathBuilder.lineToRelative(-5.58f, 5.59f);
        pathBuilder.lineTo(12.0f, 20.0f);
        pathBuilder.lineToRelative(8.0f, -8.0f);
        pathBuilder.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, new SolidBrush(ColorConstants.BLACK));
        IconPainter builtIcon = imageVectorBuilder.build();
        icon = builtIcon;
        return builtIcon;
    }
}
