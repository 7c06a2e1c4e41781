/*
 * Composes the input area of a profile edit dialog for one CustomerField, reading and writing its
 * value through valueState. Index 0 shows a plain editable field; any other index shows a
 * SuggestionField whose suggestion list depends on the field. In both branches the label and
 * placeholder come from fieldLabel and placeholderOf. Edits are written back to valueState by a
 * remembered lambda that is rebuilt only when the state object itself changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.customer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.layout.DialogScope
import app.resources.ResourceProvider

class ProfileEditSectionLambda(
    val mode: CustomerField,
    val theme: ResourceProvider,
    val valueState: MutableState<Any?>,
    val index: Int,
) : Function3<DialogScope, Composer, Int, Unit> {

    override fun invoke(scope: DialogScope, composer: Composer, changed: Int) {
        when (index) {
            // Free text field
            0 -> if (composer.shouldExecute((changed and 0b0001_0001) != 16, changed and 0b1)) {
                val label: String = fieldLabel(mode = mode, theme = theme)
                // valueState is typed Any?, so this branch relies on it holding a String; any
                // other value makes the cast throw.
                val currentValue: String = valueState.value as String
                val placeholder: String = placeholderOf(mode = mode, theme = theme)
                // Only the Remark field is multi-line and gets 96f instead of 0f; every other mode
                // is single-line with 0f.
                val singleLine: Boolean = mode != CustomerField.Remark
                val minLines: Float = if (mode == CustomerField.Remark) 96f else 0f
                val stateChanged: Boolean = composer.changed(valueState)
                var cached: Any? = composer.rememberedValue()
                val update: Function1<String, Unit>
                // The change handler is recreated only when the state object changes
                if (stateChanged || cached == Composer.Empty) {
                    // The lambda captures valueState rather than its current value, so one
                    // instance keeps writing to the live state across recompositions.
                    update = { value ->
                        valueState.value = value
                    }
                    composer.updateRememberedValue(update)
                    cached = update
                }
                showEditableField(
                    label,
                    currentValue,
                    cached as Function1<String, Unit>,
                    placeholder,
                    true,
                    singleLine,
                    minLines,
                    false,
                    false,
                    composer,
                    24576,
                    384,
                )
            } else {
                composer.skipToGroupEnd()
            }

            // Field with suggestions
            else -> if (composer.shouldExecute((changed and 0b0001_0001) != 16, changed and 0b1)) {
                val label: String = fieldLabel(mode = mode, theme = theme)
                val currentValue: Any? = valueState.value
                val rawValue: String = currentValue as String
                // Some fields store an option id and show its label instead
                val displayValue: String = when (ScoreLevelOrdinals.ordinalMap[mode.ordinal]) {
                    2 -> {
                        // Each branch opens a replace group with its own key, including the empty
                        // else branch, so the composer can tell the branches apart when the result
                        // changes.
                        composer.startReplaceGroup(key = 755125848)
                        val optionLabel: String = CustomerLabels.resolveOptionLabel(
                            requestedId = rawValue,
                            options = CustomerLabels.companySizeOptions(composer = composer),
                        )
                        composer.endReplaceGroup()
                        optionLabel
                    }

                    else -> {
                        composer.startReplaceGroup(key = 755127358)
                        composer.endReplaceGroup()
                        rawValue
                    }
                }
                val stateChanged: Boolean = composer.changed(valueState)
                var cached: Any? = composer.rememberedValue()
                val update: Function1<String, Unit>
                if (stateChanged || cached == Composer.Empty) {
                    // Whatever string SuggestionField reports is stored in valueState as is, with
                    // no mapping back through the option list.
                    update = { value ->
                        valueState.value = value
                    }
                    composer.updateRememberedValue(update)
                    cached = update
                }
                val onValueChange: Function1<String, Unit> = cached as Function1<String, Unit>
                val placeholder: String = placeholderOf(mode = mode, theme = theme)
                val suggestions: List<String>
                // Modes with ordinals 7, 8 and 10 get the role, company-size and purchase-timeline
                // lists; any other mode gets an empty list.
                when (mode.ordinal) {
                    7 -> {
                        composer.startReplaceGroup(key = 1317325749)
                        suggestions = CustomerLabels.roleLabels(composer = composer)
                        composer.endReplaceGroup()
                    }

                    8 -> {
                        composer.startReplaceGroup(key = 1317323157)
                        suggestions = CustomerLabels.companySizeLabels(composer = composer)
                        composer.endReplaceGroup()
                    }

                    10 -> {
                        composer.startReplaceGroup(key = 1317328506)
                        suggestions = CustomerLabels.purchaseTimelineOptions(composer = composer)
                        composer.endReplaceGroup()
                    }

                    else -> {
                        composer.startReplaceGroup(key = 1317330208)
                        composer.endReplaceGroup()
                        suggestions = emptyList()
                    }
                }
                SuggestionField(
                    label = label,
                    value = displayValue,
                    onValueChange = onValueChange,
                    placeholder = placeholder,
                    suggestions = suggestions,
                    modifier = 0,
                    strokeWidth = 196608,
                    color1 = composer,
                    color2 = true,
                )
            } else {
                // When skipped, the previous SuggestionField output is kept, and neither
                // valueState nor the suggestion lists are read.
                composer.skipToGroupEnd()
            }
        }
    }
}
