/*
 * A save-action object for the contact fields of the profile edit list, merging four edited states
 * into a copy of the draft.
 */
package app.customer

import androidx.compose.runtime.MutableState

/**
 * Save action of the contact part of the profile edit list: writes the edited name, salutation,
 * gender and phone held in their states into [draft] and hands the result to [onChange]. [mode] is
 * the field the list was opened for; the four contact fields are saved together.
 */
class ItemEditAction(
    val mode: CustomerField,
    val draft: CustomerProfileDraft,
    val onChange: Function1<CustomerProfileDraft, Unit>,
    val nameState: MutableState<Any?>,
    val salutationState: MutableState<Any?>,
    val genderState: MutableState<Any?>,
    val phoneState: MutableState<Any?>,
) : Function0<Unit> {
    override fun invoke() {
        // Each state must hold a String when this runs, since its value is cast to one. copy keeps
        // every other field of the draft as it was.
        onChange(
            draft.copy(
                name = nameState.value as String,
                salutation = salutationState.value as String,
                gender = genderState.value as String,
                phone = phoneState.value as String,
            )
        )
    }
}
