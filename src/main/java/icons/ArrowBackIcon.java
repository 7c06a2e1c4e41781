/*
 * Shares one IconPainter through a public mutable static field, null until assigned.
 */
package icons;

import vector.IconPainter;

/** The AutoMirrored.Filled.ArrowBack icon vector, built once by its first user and kept here. */
public final class ArrowBackIcon {
    public static IconPainter cached;

    private ArrowBackIcon() {
    }
}
