/*
 * Routes a UI value into one shared MutableState, casting or converting it according to the
 * integer kind. A value of the wrong type fails the cast with an exception, and null passes only
 * for kind 21.
 */
package app.mine

import androidx.compose.runtime.MutableState
import app.customer.CustomerField
import app.customer.toLocalDateTime

internal class ValueSetter(private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            12 -> state.value = value as Boolean
            5, 8, 25, 26 -> state.value = value as Boolean
            22 -> state.value = value as CustomerField
            23, 24 -> state.value = toLocalDateTime(value as lc.r_2)
            // Keeps only digit characters, so "12-34 a5" is stored as "12345".
            20, 1 -> state.value = (value as String).filter(Character::isDigit)
            21 -> state.value = value as a4.u_2?
            else -> state.value = value as String
        }
    }

    /** The order ProfileSettingsContent passes them in: the state first, then the kind. */
    constructor(state: MutableState<Any?>, kind: Int) : this(kind, state)
}
