package app.icons;

import app.dispatch.ChatHeaderRow;
import camera.surface.PathBuilder;
import graphics.ColorConstants;
import graphics.SolidBrush;
import vector.IconPainter;
import vector.ImageVectorBuilder;
import vector.VectorConstants;

public abstract class DeleteIconHolder {
    public static IconPainter icon;

    /**
     * Built on the first call and then cached in icon. The check and the store are not
     * synchronized, so first calls that race may each build one.
     */
    public static final IconPainter getDeleteIcon() {
        IconPainter iconPainter = icon;
        if (iconPainter != null) {
            return iconPainter;
        }
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultFillType = VectorConstants.DEFAULT_FILL_TYPE;
        // Coordinates are in the 24x24 viewport. The first subpath is the can body, x 6..18 and y
        // 7..21, with rounded bottom corners. The second subpath is the lid, x 5..19 and y 3..6.
        PathBuilder pathBuilder = ChatHeaderRow.newPathAt(6.0f, 19.0f);
        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        pathBuilder.horizontalLineToRelative(8.0f);
        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder.verticalLineTo(7.0f);
        pathBuilder.horizontalLineTo(6.0f);
        pathBuilder.verticalLineToRelative(12.0f);
        pathBuilder.close();
        pathBuilder.moveTo(19.0f, 4.0f);
        pathBuilder.horizontalLineToRelative(-3.5f);
        pathBuilder.lineToRelative(-1.0f, -1.0f);
        pathBuilder.horizontalLineToRelative(-5.0f);
        pathBuilder.lineToRelative(-1.0f, 1.0f);
        pathBuilder.horizontalLineTo(5.0f);
        pathBuilder.verticalLineToRelative(2.0f);
        pathBuilder.horizontalLineToRelative(14.0f);
        pathBuilder.verticalLineTo(4.0f);
        pathBuilder.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, new SolidBrush(ColorConstants.BLACK));
        IconPainter builtIcon = imageVectorBuilder.build();
        icon = builtIcon;
        return builtIcon;
    }
}
