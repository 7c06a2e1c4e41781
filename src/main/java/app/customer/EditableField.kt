/*
 * A full-width outlined text field shared by the customer forms, with its label, placeholder and
 * error state supplied by the caller.
 */
@file:JvmMultifileClass
@file:JvmName("ContactFormKt")

package app.customer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A labelled text field of a customer form: [value] under [label], [hint] while empty, every edit
 * reported to [onValueChange]. [minHeight] (dp) makes room for a multi-line field.
 */
@Composable
fun showEditableField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    hint: String,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    minHeight: Float = 0f,
    readOnly: Boolean = false,
    isError: Boolean = false,
) {
    // The field keeps no state of its own: it shows value as passed and only reports edits, so the
    // caller must store each change and pass it back in, or typing has no effect. With the default
    // minHeight of 0, the height floor adds nothing.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().heightIn(min = minHeight.dp),
        enabled = enabled,
        readOnly = readOnly,
        label = { Text(label) },
        placeholder = { Text(hint) },
        isError = isError,
        singleLine = singleLine,
    )
}
