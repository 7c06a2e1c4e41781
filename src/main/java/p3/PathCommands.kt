/*
 * Records vector path commands into one PathBuilder through short method names, and the caller
 * reads the resulting node list from a. Each method forwards its arguments unchanged and appends
 * in call order. The relative commands offset from the current point.
 */
package p3

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * ui-graphics' PathBuilder under the letters R8 gave the members an inlined icon path calls;
 * [a] is the list the commands are added to.
 */
class PathCommands {
    private val builder = PathBuilder()

    @JvmField
    val a: List<PathNode> = builder.nodes

    /** moveTo. */
    fun q(x: Float, y: Float) { builder.moveTo(x, y) }

    /** lineTo. */
    fun o(x: Float, y: Float) { builder.lineTo(x, y) }

    /** horizontalLineToRelative. */
    fun n(dx: Float) { builder.horizontalLineToRelative(dx) }

    /** verticalLineToRelative. */
    fun w(dy: Float) { builder.verticalLineToRelative(dy) }

    /** curveToRelative. */
    fun j(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }

    /** reflectiveCurveTo. */
    fun r(x1: Float, y1: Float, x2: Float, y2: Float) { builder.reflectiveCurveTo(x1, y1, x2, y2) }

    /** close. */
    fun g() { builder.close() }
}
