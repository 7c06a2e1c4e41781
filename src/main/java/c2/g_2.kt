/*
 * A placement lambda that, when invoked in a placement scope, places the stored placeable
 * according to kind.
 */
package c2

import androidx.compose.ui.layout.Placeable

/**
 * Placement blocks (R8 merged them into one class) chosen by [kind]: kind 1 places [placeable] at
 * the layout's origin.
 */
class g_2(private val placeable: Placeable, private val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Any kind other than 1 places nothing.
        when (kind) {
            1 -> with(scope) { placeable.place(0, 0) }
        }
    }
}
