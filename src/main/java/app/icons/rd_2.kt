/*
 * A single shared ImageVector slot in a static field, null until a caller stores one.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The filled mic icon, built by its first user and kept here for the later ones. */
object rd_2 {
    @JvmField
    var a: ImageVector? = null
}
