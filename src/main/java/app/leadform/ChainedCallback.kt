/*
 * Turns a single result into a state update plus a forwarded onResult call, with kind choosing how
 * the output is cast and stored. Kind 0 builds a four-character string in state. Other kinds store
 * the output, or false, and forward it.
 */
package app.leadform

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.model.VisitMonthlyReportRecord
import app.settings.Language

class ChainedCallback(
    val onResult: Function1<Any?, Any?>,
    val state: MutableState<Any?>,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(output: Any?) {
        when (kind) {
            0 -> {
                val char = output as Char
                val pin = state.value as String
                // Characters that arrive once four are held are dropped. For example, "123" plus
                // '4' gives "1234", which is forwarded, and state is then reset to empty.
                if (pin.length < 4) {
                    val updated = pin + char
                    state.value = updated
                    if (updated.length == 4) {
                        onResult.invoke(updated)
                        state.value = ""
                    }
                }
            }

            1 -> {
                val summary = output as VisitMonthlyReportRecord
                state.value = false
                onResult.invoke(summary)
            }

            // State stores the whole field value while only its text is passed on.
            2 -> run {
                state.value = output as TextFieldValue
                val resultId = output.text
                onResult.invoke(resultId)
            }

            3 -> run {
                state.value = output as Language
                onResult.invoke(output as Language)
            }

            else -> {
                onResult.invoke(output as String)
                state.value = false
            }
        }
    }
}
