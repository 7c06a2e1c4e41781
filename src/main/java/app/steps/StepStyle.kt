/*
 * Value types for drawing a vertical step line. A row's position decides which stretches appear,
 * and a spec gives the stretches above and below the marker their own width and colour.
 */
package app.steps

import androidx.compose.ui.graphics.Color

/**
 * Where a row sits in a vertical step line: the first row draws the line only below its marker,
 * the last only above it, a middle row on both sides and a lone row not at all.
 */
enum class StepPosition {
    START,
    MIDDLE,
    END,
    SINGLE,
}

/**
 * Width in pixels and colour of one stretch of a step line.
 */
data class StrokeWidth(val width: Float, val color: Color)

/**
 * The strokes of the line above ([before]) and below ([after]) a step's marker.
 */
data class StrokeSpec(val before: StrokeWidth, val after: StrokeWidth)
