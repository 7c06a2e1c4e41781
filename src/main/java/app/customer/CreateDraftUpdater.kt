/*
 * Writes the argument into the shared state holder, or for kind 2 returns a DisposeAction built on
 * it; kind is fixed at construction and selects the branch. Kinds 0 and 1 replace the held
 * CreateDraftState with a copy that changes one field, kind 3 stores a PanelMode, kind 4 calls the
 * held function with the argument, and kind 5, kind 6 and any other kind store a nullable a4.u_2.
 */
package app.customer

import app.effects.DisposeAction

// Callbacks that write into a state holder; kind selects which update runs.
class CreateDraftUpdater(
    @JvmField val state: l2.v0_2,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Each cast throws ClassCastException when the argument or the held state has another
        // type. A negative kind, like any kind above 6, takes the else branch.
        when (kind) {
            0 -> {
                val longitude = value as Double?
                val draft = state.value as CreateDraftState
                state.value = draft.copy(longitude = longitude)
                return Unit
            }
            1 -> {
                val poiId = value as String
                val draft = state.value as CreateDraftState
                state.value = draft.copy(poiId = poiId)
                return Unit
            }
            2 -> return DisposeAction(6, state)
            3 -> {
                val mode = value as PanelMode
                state.value = mode
                return Unit
            }
            4 -> {
                val offset = value as i3.b_2
                (state.value as (i3.b_2) -> Any?).invoke(offset)
                return Unit
            }
            5 -> {
                state.value = value as a4.u_2?
                return Unit
            }
            6 -> {
                state.value = value as a4.u_2?
                return Unit
            }
            else -> {
                state.value = value as a4.u_2?
                return Unit
            }
        }
    }
}
