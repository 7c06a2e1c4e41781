package app.icons;

import app.vector.IconPainter;

/**
 * One shared icon slot. It starts null until something assigns it.
 */
public abstract class IconCache {
    public static IconPainter icon;
}
