/*
 * Holds one shared, mutable slot for the stop vector; it starts null and is filled by its first
 * builder.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The filled stop icon, built by its first user and kept here for the later ones. */
object ne {
    @JvmField
    var a: ImageVector? = null
}
