package a5

import androidx.compose.ui.unit.Dp

/** androidx.compose.ui.unit.Dp under its R8 name. */
typealias f_2 = Dp

/** The dp's raw value. */
val Dp.R: Float
    get() = value

/** Dp equality on raw values (equals-impl0): NaN equals NaN, as for Dp.Unspecified. */
fun Dp.Companion.b(first: Float, second: Float): Boolean = Dp(first) == Dp(second)
