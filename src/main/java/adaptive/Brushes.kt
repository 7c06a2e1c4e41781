package adaptive

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A linear gradient through [colors], corner to corner, as the Mine tab's cards are filled. */
fun gradientBrush(colors: List<Color>): Brush = Brush.linearGradient(colors)
