/*
 * Turns an integer code into a TextAlign. Any code outside 1 to 6, including 0 and negatives,
 * gives TextAlign.Unspecified instead of throwing.
 */
package y4

import androidx.compose.ui.text.style.TextAlign

/**
 * androidx.compose.ui.text.style.TextAlign under its R8 name, made from its value as the compiled
 * sources do (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End).
 */
fun k_2(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}
