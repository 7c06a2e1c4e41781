/*
 * Composes one list item of the profile editor. It builds an ItemEditAction from the field mode,
 * the current draft, four text states and onChange, remembers it, and passes it with first to
 * DualSectionLayout. The action is rebuilt only when one of those inputs differs from the previous
 * composition; otherwise the remembered instance is reused.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.customer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.lists.LayoutScope

class ProfileEditItemLambda(
    val first: Function0<Unit>,
    val mode: CustomerField,
    val draft: CustomerProfileDraft,
    val nameState: MutableState<Any?>,
    val salutationState: MutableState<Any?>,
    val genderState: MutableState<Any?>,
    val phoneState: MutableState<Any?>,
    val onChange: Function1<CustomerProfileDraft, Unit>,
) : Function3<LayoutScope, Composer, Int, Unit> {

    override fun invoke(scope: LayoutScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0b0001_0001) != 16, changed and 0b1)) {
            // The edit action is recreated whenever any of its inputs changes
            val modeChanged: Boolean = composer.changed(mode.ordinal)
            // Kotlin's `or` does not short-circuit, so every changed call runs each time and
            // records its input. With || a true result would skip the later checks and leave their
            // slots out of step.
            val draftChanged: Boolean = modeChanged or composer.changed(draft)
            val nameChanged: Boolean = draftChanged or composer.changed(nameState)
            val salutationChanged: Boolean = nameChanged or composer.changed(salutationState)
            val genderChanged: Boolean = salutationChanged or composer.changed(genderState)
            val phoneChanged: Boolean = genderChanged or composer.changed(phoneState)
            val anyChanged: Boolean = phoneChanged or composer.changed(onChange)
            var cached: Any? = composer.rememberedValue()
            val call: Function0<Unit>
            if (anyChanged || cached == Composer.Empty) {
                call = ItemEditAction(
                    mode = mode,
                    draft = draft,
                    onChange = onChange,
                    nameState = nameState,
                    salutationState = salutationState,
                    genderState = genderState,
                    phoneState = phoneState,
                )
                composer.updateRememberedValue(call)
                // Assigning cached here lets the newly built action be used in this same
                // composition.
                cached = call
            }
            DualSectionLayout(
                first,
                cached as Function0<Unit>,
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
