package app.device

import android.graphics.Rect
import app.geometry.WindowBoundsRect

/**
 * Metrics of a window: its bounds and the logical density of the display.
 *
 * @param _bounds window bounds.
 * @param density a logical density of the display.
 */
class WindowMetrics(
    @JvmField val _bounds: WindowBoundsRect,
    @JvmField val density: Float
) {
    /**
     * Wraps the platform Rect so the metrics hold their own bounds value.
     */
    constructor(bounds: Rect, density: Float) : this(WindowBoundsRect(bounds), density)

    /**
     * @return the bounds of the corresponding `Window`
     */
    val bounds: Rect
        get() = Rect(_bounds.left, _bounds.top, _bounds.right, _bounds.bottom)

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        // Requires the exact same class, not a subclass, so equals stays symmetric.
        if (other == null || this::class != other::class)
            return false
        val that = other as WindowMetrics
        if (_bounds != that._bounds) return false
        // Float comparison here uses plain equality, so densities must match exactly.
        if (density != that.density) return false

        return true
    }

    override fun hashCode(): Int {
        var result = _bounds.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=$_bounds, density=$density)"
    }
}
