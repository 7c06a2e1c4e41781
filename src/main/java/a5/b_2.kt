package a5

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainWidth

/** The Constraints helpers (ConstraintsKt) under their R8 name. */
object b_2 {
    /** constraints.constrainWidth(width): [width] held within the constraints' width bounds. */
    @JvmStatic
    fun f(width: Int, constraints: Constraints): Int = constraints.constrainWidth(width)
}
