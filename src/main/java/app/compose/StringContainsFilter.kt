/*
 * A state updater for text inputs. Each invoke copies the given state with one field set to value,
 * or, for field 16, with value removed from the history.
 */
package app.compose

import app.state.RecordsUiState
import app.state.SessionUiState

/**
 * Puts a typed [value] into the state field chosen by [field]: 15 the visit input
 * (RecordsUiState); on the login sheet (SessionUiState) 18 the login name, 19 the password, 22 the
 * service address, and 16 drops [value] from the service address history.
 */
class StringContainsFilter(private val value: String, private val field: Int) : (Any?) -> Any? {
    /**
     * state must be the type that field expects, or the cast throws ClassCastException. An
     * unlisted field, 17 for example, throws IllegalArgumentException.
     */
    override fun invoke(state: Any?): Any? = when (field) {
        15 -> (state as RecordsUiState).copy(visitInput = value)
        // Minus drops value from the history; a value not in it leaves the history with the same
        // contents.
        16 -> (state as SessionUiState).copy(baseUrlHistory = state.baseUrlHistory - value)
        18 -> (state as SessionUiState).copy(loginName = value)
        19 -> (state as SessionUiState).copy(password = value)
        22 -> (state as SessionUiState).copy(baseUrl = value)
        else -> throw IllegalArgumentException("StringContainsFilter has no field $field")
    }
}
