/*
 * Holds one bar's label, raw value, display text, fill fraction and color.
 */
package app.dashboard.customer

data class ChartBar(
    val label: String,
    val value: Int,
    val valueLabel: String,
    val fraction: Float,
    val color: androidx.compose.ui.graphics.Color
)
