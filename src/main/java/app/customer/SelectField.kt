/*
 * Stacks a read-only outlined field, a tap layer and a dropdown in one Box. The remembered
 * expanded flag links them: the layer sets it, and a pick or a dismissal clears it. The text field
 * never reports edits, so the shown value changes only when the caller updates it after onSelect.
 */
@file:JvmMultifileClass
@file:JvmName("ContactFormKt")

package app.customer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * A form field whose value is picked from [options]: it shows [value] (or [placeholder] while
 * empty) under [label], and a tap opens the list; picking an option reports it to [onSelect].
 * A field that is not [enabled] can't be opened.
 */
@Composable
fun SelectField(label: String, value: String, placeholder: String, options: List<String>, onSelect: (String) -> Unit, enabled: Boolean = true) {
    // With enabled false, the overlay's clickable is off, so expanded never becomes true and the
    // list cannot open.
    var expanded by remember { mutableStateOf(false) }
    Box(Modifier.fillMaxWidth()) {
        OutlinedTextField(
            value = value,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            readOnly = true,
            label = { Text(label) },
            placeholder = { Text(placeholder) },
            singleLine = true,
        )
        // The read-only text field takes no taps itself; this layer over it opens the list.
        Box(Modifier.matchParentSize().clickable(enabled = enabled) { expanded = true })
        // A pick closes the menu before calling onSelect and passes the option string exactly as
        // it was shown. With no options, the open menu is empty.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            options.forEach { option ->
                DropdownMenuItem(text = { Text(option) }, onClick = {
                    expanded = false
                    onSelect(option)
                })
            }
        }
    }
}
