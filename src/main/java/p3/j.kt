/*
 * Exposes the shared PathNode.Close object as a static field.
 */
package p3

import androidx.compose.ui.graphics.vector.PathNode

/** PathNode's Close object under its R8 holder: [c] closes the current path. */
object j {
    @JvmField
    val c: PathNode = PathNode.Close
}
