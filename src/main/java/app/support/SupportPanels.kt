/*
 * Renders a single-choice list from a PickerState. The title always shows, followed by exactly one
 * of three things: an error with retry, the empty-list text, or one radio row per option.
 * Selection lives in picker: a tap calls picker.select with the row's index, and each radio mark
 * comes from comparing that index with picker.selectedIndex.
 */
@file:JvmName("SupportPanels")

package app.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import picker.PickerError
import picker.PickerState
import picker.PickerText

/**
 * A titled panel listing the choices of [picker], one radio row each; a tap chooses the row. While
 * [fault] is set the panel shows its message and [retry] instead of the choices; [retry] comes as
 * the composable lambda its Java caller holds.
 */
@Composable
fun Picker(modifier: Modifier, picker: PickerState, text: PickerText, fault: PickerError?, retry: ComposableLambda) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text.title, style = MaterialTheme.typography.titleSmall)
        when {
            // The fault is checked first, so an error hides the options even when some are loaded.
            fault != null -> {
                Text(fault.message, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
                // The lambda is called directly with the current composer and 0 as its changed
                // flags, so it composes in place inside this column.
                retry(currentComposer, 0)
            }
            picker.options.isEmpty() ->
                Text(text.empty, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            else -> picker.options.forEachIndexed { index, option ->
                val selected = index == picker.selectedIndex
                // The whole row is selectable with the radio-button role, so tapping the label
                // also selects it.
                Row(
                    Modifier.fillMaxWidth()
                        .selectable(selected = selected, role = Role.RadioButton, onClick = { picker.select(index) })
                        .padding(vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null onClick leaves the button without a click handler of its own, so each
                    // tap is handled once, by the row.
                    RadioButton(selected = selected, onClick = null)
                    Spacer(Modifier.width(8.dp))
                    Text(option, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}
