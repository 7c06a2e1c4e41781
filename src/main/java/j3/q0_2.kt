package j3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** SolidColor(color) under its R8 name, the colour packed in a long. */
fun q0_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
