/*
 * A confirm-or-cancel dialog with an optional message and three editable text fields, wrapped so
 * it can be called with an explicit composer and changed flags. It keeps no text of its own: each
 * field shows the value passed in and sends every edit to its own callback.
 */
@file:JvmMultifileClass
@file:JvmName("ContactFormKt")

package app.customer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.LocalStringResources
import app.state2.ComposeHelpers
import com.ralmelor.waic.android.R

/**
 * The location dialog in the shape its content lambda (ReportSectionLambda, page 1) calls it, with
 * the composer: a titled dialog whose three texts are edited in place, each through its own
 * callback, then confirmed or dismissed.
 */
fun showLocationDialog(
    title: String,
    message: String,
    first: String,
    second: String,
    third: String,
    singleLine: Boolean,
    onFirstChange: (String) -> Unit,
    onSecondChange: (String) -> Unit,
    onThirdChange: (String) -> Unit,
    onConfirm: () -> Any?,
    onDismiss: () -> Any?,
    composer: Composer,
    changed: Int,
) = ComposeHelpers.compose(composer, changed) {
    val strings = LocalStringResources.current
    // Tapping outside, the back action and the cancel button all go to onDismiss, while only the
    // confirm button calls onConfirm. The dialog never closes itself, so the caller must stop
    // drawing it.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        title = { Text(title) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // A blank message draws nothing, leaving just the three fields.
                if (message.isNotBlank()) Text(message)
                // The fields have no labels, so their order is the only thing that tells them
                // apart. singleLine applies to all three.
                OutlinedTextField(first, onFirstChange, Modifier.fillMaxWidth(), singleLine = singleLine)
                OutlinedTextField(second, onSecondChange, Modifier.fillMaxWidth(), singleLine = singleLine)
                OutlinedTextField(third, onThirdChange, Modifier.fillMaxWidth(), singleLine = singleLine)
            }
        },
        confirmButton = { TextButton(onClick = { onConfirm() }) { Text(strings.getString(R.string.waic_confirm_location)) } },
        dismissButton = { TextButton(onClick = { onDismiss() }) { Text(strings.getString(R.string.waic_cancel)) } },
    )
}
