/*
 * Turns a MutableState into a one-argument setter callback.
 */
package lambdas

import androidx.compose.runtime.MutableState

/** Writes each value it is given into [state] (a remembered `{ state.value = it }`); [kind] is the call site's tag. */
class StateSetter(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A snapshot-state write, so composables that read state recompose.
        state.value = value
    }
}
