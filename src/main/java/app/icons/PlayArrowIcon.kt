/*
 * Holds one shared, mutable slot for the play-arrow vector. It starts null, and the first caller
 * that builds the icon fills it.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The filled play-arrow icon, built by its first user and kept here for the later ones. */
object PlayArrowIcon {
    @JvmField
    var cached: ImageVector? = null
}
