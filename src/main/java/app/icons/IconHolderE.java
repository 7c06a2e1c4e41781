package app.icons;

import app.graphics.vector.IconPainter;

/**
 * Static slot for a shared icon painter; starts null.
 */
public abstract class IconHolderE {
	public static IconPainter icon;
}
