package app.icons;

public abstract class IconHolder {
    /**
     * Starts null; this class itself never assigns it.
     */
    public static p3.f_2 cachedIcon;
}
