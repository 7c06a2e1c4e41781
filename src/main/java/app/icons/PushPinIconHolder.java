package app.icons;

import camera.surface.PathBuilder;
import graphics.ColorConstants;
import graphics.SolidBrush;
import vector.IconPainter;
import vector.ImageVectorBuilder;

public abstract class PushPinIconHolder { // pushpin
    public static IconPainter icon;

    /**
     * Built on the first call and then served from icon.
     */
    public static final IconPainter getPushPinIcon() {
        IconPainter iconPainter = icon;
        if (iconPainter != null) {
            return iconPainter;
        }
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.PushPin", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        PathBuilder pathBuilder = new PathBuilder(3);
        // Pin outline. The rounded cap spans x 6..18 and y 2..4. The stem spans x 8..16 down to y
        // 9, then flares to x 5..19 over y 12..14. The needle is about 2 units wide, running from
        // y 14 to a point at (11.97,22).
        pathBuilder.moveTo(16.0f, 9.0f);
        pathBuilder.verticalLineTo(4.0f);
        pathBuilder.lineToRelative(1.0f, 0.0f);
        pathBuilder.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
        pathBuilder.verticalLineToRelative(0.0f);
        pathBuilder.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
        pathBuilder.horizontalLineTo(7.0f);
        pathBuilder.curveTo(6.45f, 2.0f, 6.0f, 2.45f, 6.0f, 3.0f);
        pathBuilder.verticalLineToRelative(0.0f);
        pathBuilder.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
        pathBuilder.lineToRelative(1.0f, 0.0f);
        pathBuilder.verticalLineToRelative(5.0f);
        pathBuilder.curveToRelative(0.0f, 1.66f, -1.34f, 3.0f, -3.0f, 3.0f);
        pathBuilder.horizontalLineToRelative(0.0f);
        pathBuilder.verticalLineToRelative(2.0f);
        pathBuilder.horizontalLineToRelative(5.97f);
        pathBuilder.verticalLineToRelative(7.0f);
        pathBuilder.lineToRelative(1.0f, 1.0f);
        pathBuilder.lineToRelative(1.0f, -1.0f);
        pathBuilder.verticalLineToRelative(-7.0f);
        pathBuilder.horizontalLineTo(19.0f);
        pathBuilder.verticalLineToRelative(-2.0f);
        pathBuilder.horizontalLineToRelative(0.0f);
        pathBuilder.curveTo(17.34f, 12.0f, 16.0f, 10.66f, 16.0f, 9.0f);
        pathBuilder.close();
        // Fill type 1 is used here, where the other icon holders pass 0.
        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 1, new SolidBrush(ColorConstants.BLACK));
        IconPainter builtIcon = imageVectorBuilder.build();
        icon = builtIcon;
        return builtIcon;
    }
}
