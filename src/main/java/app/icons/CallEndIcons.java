/*
 * Holds one mutable static slot for a cached call-end icon painter; the slot starts out null.
 */
package app.icons;

import vector.IconPainter;

/** The call-end icon (material Filled.CallEnd), built on first use and then shared. */
public final class CallEndIcons {
    public static IconPainter callEndIcon;

    private CallEndIcons() {
    }
}
