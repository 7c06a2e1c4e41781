/*
 * Creates a VectorPathBuilder and moves it to (x, y), so the following drawing commands continue
 * from that point.
 */
package common

import vectorpath.VectorPathBuilder

/** The start of a material icon's path: a new PathBuilder moved to (x, y). */
object VectorPaths {
    @JvmStatic
    fun startPath(x: Float, y: Float): VectorPathBuilder = VectorPathBuilder(3).also { it.moveTo(x, y) }
}
