/*
 * Value copy of a window's edges: two bounds are equal when all four ints match, and the Rect
 * constructor copies its fields.
 */
package app.geometry

import android.graphics.Rect

/**
 * Stands in for androidx.window's Bounds (the window library is not among this app's
 * dependencies): the four edges of a window, compared by value.
 */
data class WindowBoundsRect(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)
}
