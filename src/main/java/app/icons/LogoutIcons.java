package app.icons;

import app.graphics.ColorConstants;
import app.graphics.SolidBrush;
import app.vector.IconPainter;
import app.vector.ImageVectorBuilder;
import app.vector.VectorConstants;
import camera.surface.VectorPathBuilder;

public abstract class LogoutIcons {
    public static IconPainter logoutIcon;

    /**
     * Built once and cached in a static field. There is no locking, so concurrent first calls may
     * each build an icon, and the last one stored wins.
     */
    public static final IconPainter getLogoutIcon() {
        IconPainter logoutIcon;
        if ((logoutIcon = LogoutIcons.logoutIcon) != null) {
            return logoutIcon;
        }
        // Uses a 24×24 viewport.
        final ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("AutoMirrored.Filled.Logout", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
        final int fillType = VectorConstants.fillType;
        final SolidBrush solidBrush = new SolidBrush(ColorConstants.defaultColor);
        final VectorPathBuilder path = new VectorPathBuilder(3);
        // First subpath is the arrow: a bar from x=8 with its tip at (22, 12), since (17, 17) plus
        // (5, −5) gives (22, 12).
        path.moveTo(17.0f, 7.0f);
        path.lineToRelative(-1.41f, 1.41f);
        path.lineTo(18.17f, 11.0f);
        path.horizontalLineTo(8.0f);
        path.verticalLineToRelative(2.0f);
        path.horizontalLineToRelative(10.17f);
        path.lineToRelative(-2.58f, 2.58f);
        path.lineTo(17.0f, 17.0f);
        path.lineToRelative(5.0f, -5.0f);
        path.close();
        // Second subpath is the frame, x 2–12 by y 3–21, with corners rounded by the two relative
        // curves.
        path.moveTo(4.0f, 5.0f);
        path.horizontalLineToRelative(8.0f);
        path.verticalLineTo(3.0f);
        path.horizontalLineTo(4.0f);
        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        path.verticalLineToRelative(14.0f);
        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        path.horizontalLineToRelative(8.0f);
        path.verticalLineToRelative(-2.0f);
        path.horizontalLineTo(4.0f);
        path.verticalLineTo(5.0f);
        path.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, path.nodes, 0, solidBrush);
        logoutIcon = imageVectorBuilder.build();
        return LogoutIcons.logoutIcon = logoutIcon;
    }
}
