package app.icons;

import vector.IconPainter;

public abstract class PinIconHolder {
    /**
     * Starts null, and nothing in this class builds or stores an icon.
     */
    public static IconPainter icon;
}
