package a4

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/** androidx.compose.ui.layout.Measurable under its R8 name. */
typealias r0_2 = Measurable

/** measure(constraints). */
fun Measurable.c(constraints: Constraints): Placeable = measure(constraints)

/** The placeable's measured width. */
val Placeable.R: Int
    get() = width

/** The placeable's measured height. */
val Placeable.S: Int
    get() = height
