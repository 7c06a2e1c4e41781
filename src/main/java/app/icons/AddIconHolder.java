package app.icons;

import camera.surface.PathBuilder;
import graphics.ColorConstants;
import graphics.SolidBrush;
import vector.IconPainter;
import vector.ImageVectorBuilder;
import vector.VectorConstants;

public abstract class AddIconHolder {
    public static IconPainter icon;

    /**
     * Built on the first call and then served from icon.
     */
    public static final IconPainter getAddIcon() {
        IconPainter iconPainter = icon;
        if (iconPainter != null) {
            return iconPainter;
        }
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultFillType = VectorConstants.DEFAULT_FILL_TYPE;
        PathBuilder pathBuilder = new PathBuilder(3);
        // Plus sign centred at (12,12). Both arms are 2 units thick and run from 5 to 19. The
        // shape is traced as one closed outline starting at (19,13).
        pathBuilder.moveTo(19.0f, 13.0f);
        pathBuilder.horizontalLineToRelative(-6.0f);
        pathBuilder.verticalLineToRelative(6.0f);
        pathBuilder.horizontalLineToRelative(-2.0f);
        pathBuilder.verticalLineToRelative(-6.0f);
        pathBuilder.horizontalLineTo(5.0f);
        pathBuilder.verticalLineToRelative(-2.0f);
        pathBuilder.horizontalLineToRelative(6.0f);
        pathBuilder.verticalLineTo(5.0f);
        pathBuilder.horizontalLineToRelative(2.0f);
        pathBuilder.verticalLineToRelative(6.0f);
        pathBuilder.horizontalLineToRelative(6.0f);
        pathBuilder.verticalLineToRelative(2.0f);
        pathBuilder.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, new SolidBrush(ColorConstants.BLACK));
        IconPainter builtIcon = imageVectorBuilder.build();
        icon = builtIcon;
        return builtIcon;
    }
}
