package i3

import androidx.compose.ui.geometry.Offset

/** androidx.compose.ui.geometry.Offset under its R8 name. */
typealias b_2 = Offset
