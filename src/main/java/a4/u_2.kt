package a4

import androidx.compose.ui.layout.LayoutCoordinates

/** androidx.compose.ui.layout.LayoutCoordinates under its R8 name. */
typealias u_2 = LayoutCoordinates
