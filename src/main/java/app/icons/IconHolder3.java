package app.icons;

import app.vector.IconPainter;

public abstract class IconHolder3 {

    /**
     * Starts null, and nothing in this class assigns it.
     */
    public static IconPainter icon;
}
