/*
 * A reusable click-action object that opens a dropdown by writing to the expanded state it shares
 * with the dropdown.
 */
package app.customer

import androidx.compose.runtime.MutableState

/**
 * The tap on a compact dropdown's row (CompactDropdownContent): opens the dropdown by setting
 * [expanded] to true. [kind] is the number of the call site (2 or 1); both open the dropdown the
 * same way.
 */
class ExpandAction(private val expanded: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Only ever writes true, so this action never closes the dropdown.
        expanded.value = true
    }
}
