/*
 * Keeps one IconPainter in a static field that stays null until assigned.
 */
package icons;

import vector.IconPainter;

/** The AutoMirrored.Filled.Backspace icon vector, built once by its first user and kept here. */
public final class BackspaceIcon {
    public static IconPainter cached;

    private BackspaceIcon() {
    }
}
