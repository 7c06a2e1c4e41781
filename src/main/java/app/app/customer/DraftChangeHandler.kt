/*
 * Forwards edits from a form to a change callback while mirroring them into two state holders;
 * kind chooses between a whole-draft update and a single text-field update.
 */
package app.customer

import input.TextValue
import runtime.MutableState

class DraftChangeHandler(
    val onChange: Function1<Any?, Any?>,
    val valueState: MutableState,
    val textState: MutableState,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val nextDraft = arg as CustomerDraft
                valueState.value = nextDraft
                onChange.invoke(nextDraft)
                // After a whole-draft change the stored text is reset to null, so the next
                // text-field update compares against null and is always reported, even for empty
                // text.
                textState.value = null
                return Unit
            }
            else -> {
                val fieldValue = arg as TextValue
                valueState.value = fieldValue
                val state = textState
                // This comparison must happen before state.value is overwritten, or it would
                // always be true. For example, a stored "abc" and a new value "abc" with only the
                // cursor moved gives unchanged = true.
                val unchanged = (state.value as String?) == fieldValue.annotatedString.text
                val annotated = fieldValue.annotatedString
                state.value = annotated.text
                // Only report text changes, not selection-only updates
                if (!unchanged) {
                    val text = annotated.text
                    onChange.invoke(text)
                }
                return Unit
            }
        }
    }
}
