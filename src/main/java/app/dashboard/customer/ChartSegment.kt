/*
 * Holds one chart segment: a label, an integer value and its color.
 */
package app.dashboard.customer

data class ChartSegment(val label: String, val value: Int, val color: androidx.compose.ui.graphics.Color)
