package a5

import androidx.compose.ui.unit.Constraints

/** androidx.compose.ui.unit.Constraints under its R8 name. */
typealias a_2 = Constraints

/**
 * The constraints as the value the compiled sources hand on ([a] is the packed value of the value
 * class there; here the constraints themselves, which [Constraints.Companion.a] and [b_2.f] take).
 */
val Constraints.a: Constraints
    get() = this

/**
 * copy(minWidth, maxWidth, minHeight, maxHeight) with R8's default mask: bit 0 keeps minWidth,
 * bit 1 maxWidth, bit 2 minHeight and bit 3 maxHeight of [constraints].
 */
fun Constraints.Companion.a(
    constraints: Constraints,
    minWidth: Int,
    maxWidth: Int,
    minHeight: Int,
    maxHeight: Int,
    mask: Int,
): Constraints = constraints.copy(
    minWidth = if (mask and 1 != 0) constraints.minWidth else minWidth,
    maxWidth = if (mask and 2 != 0) constraints.maxWidth else maxWidth,
    minHeight = if (mask and 4 != 0) constraints.minHeight else minHeight,
    maxHeight = if (mask and 8 != 0) constraints.maxHeight else maxHeight,
)
