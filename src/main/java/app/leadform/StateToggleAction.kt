package app.leadform

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Actions that set, clear or toggle the value held by [state]; [caseIndex] selects the variant.
 */
class StateToggleAction(
    state: MutableState<Any?>,
    caseIndex: Int,
) : () -> Any? {
    @JvmField
    val caseIndex: Int = caseIndex

    @JvmField
    val state: MutableState<Any?> = state

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> state.value = true

            // The state must hold a non-null String; it is replaced by the same text trimmed.
            1 -> state.value = (state.value as String).trim()

            // A null or non-Boolean state makes this cast throw rather than toggle.
            2 -> state.value = !(state.value as Boolean)

            3 -> state.value = false

            4 -> state.value = true

            5 -> state.value = !(state.value as Boolean)

            6 -> state.value = !(state.value as Boolean)

            7 -> state.value = null

            8 -> state.value = false

            9 -> state.value = true

            10 -> state.value = false

            11 -> state.value = false

            12 -> state.value = null

            13 -> state.value = false

            14 -> state.value = null

            15 -> state.value = true

            16 -> state.value = false

            17 -> state.value = null

            18 -> state.value = null

            19 -> state.value = true

            20 -> state.value = false

            21 -> state.value = false

            22 -> state.value = null

            23 -> state.value = true

            24 -> state.value = true

            // Toggle the expanded section between "service" and none.
            25 -> state.value = if ((state.value as String?) == "service") null else "service"

            // Same toggle as case 25 for "public-chat": a matching value clears to null, any other
            // value, null included, becomes "public-chat".
            26 -> state.value = if ((state.value as String?) == "public-chat") null else "public-chat"

            // Only this branch returns the state value, cast to LayoutCoordinates?, instead of writing
            // it; other types throw ClassCastException.
            27 -> return state.value as LayoutCoordinates?

            28 -> state.value = false

            else -> state.value = null
        }
        return Unit
    }
}
