/*
 * Keeps one IconPainter in a static field that stays null until assigned.
 */
package icons;

import vector.IconPainter;

/** The Filled.MyLocation icon vector, built once by its first user and kept here. */
public final class MyLocationIcon {
    public static IconPainter cached;

    private MyLocationIcon() {
    }
}
