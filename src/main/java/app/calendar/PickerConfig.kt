package app.calendar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * How a wheel picker marks the row it will settle on: a band of [color] with [shape] and an
 * optional [border] behind the centre row; none when [enabled] is false.
 */
class PickerConfig(
    val enabled: Boolean = true,
    val shape: Shape = RoundedCornerShape(16.dp),
    val color: Color = Color(0x1F6750A4),
    val border: BorderStroke? = BorderStroke(1.dp, Color(0x806750A4)),
)
