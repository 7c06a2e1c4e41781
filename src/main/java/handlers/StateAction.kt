package handlers

import androidx.compose.runtime.MutableState

/**
 * Opens or closes one of the developer settings editors, whose key [state] holds: kind 25 the
 * service editor ("service"), any other kind the public chat editor ("public-chat"). Opening one
 * replaces the key, so the other closes; a second tap closes it.
 */
class StateAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val key = if (kind == 25) "service" else "public-chat"
        state.value = if (state.value == key) null else key
    }
}
