/*
 * Wraps Material 3's AlertDialog into ready-made dialogs: confirm or notice, notice only, a picker
 * whose choices live in a caller-supplied body, and a form with a submit button. Every variant
 * sends outside taps and back presses to onDismiss, and none of them closes itself. The caller
 * shows a dialog by composing it and hides it by no longer composing it, usually from onDismiss
 * and onConfirm. InfoDialog is ConfirmDialog with no onConfirm. SelectionDialog and FormDialog
 * share one body layout: an optional subtitle above the caller's content, 10 dp apart.
 */
package app.icons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * A question to confirm: [onConfirm] runs from the confirm button, [onDismiss] from the dismiss
 * button and from outside taps. A destructive confirm button is drawn in the error colour. Without
 * [onConfirm] only one button is shown, which dismisses (a plain notice).
 */
@Composable
fun ConfirmDialog(
    title: String,
    message: String,
    onDismiss: () -> Unit,
    onConfirm: (() -> Unit)? = null,
    confirmLabel: String? = null,
    dismissLabel: String? = null,
    icon: ImageVector? = null,
    isDestructive: Boolean = false,
) {
    // The icon is wrapped into a slot lambda only when one is given, so a null icon passes null to
    // AlertDialog and no icon is drawn.
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = icon?.let { { Icon(it, contentDescription = null) } },
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = {
            if (onConfirm != null) {
                // This button only calls onConfirm. Closing the dialog afterwards is up to the
                // caller, for example by clearing its own shown flag inside onConfirm.
                TextButton(onClick = onConfirm) {
                    // Without a confirmLabel the text falls back to the platform's localized
                    // android.R.string.ok.
                    Text(
                        confirmLabel ?: stringResource(android.R.string.ok),
                        color = if (isDestructive) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
                    )
                }
            } else {
                // In notice mode the single button is the close action, so it calls onDismiss and
                // takes dismissLabel, which defaults to OK.
                TextButton(onClick = onDismiss) { Text(dismissLabel ?: stringResource(android.R.string.ok)) }
            }
        },
        dismissButton = if (onConfirm != null) {
            { TextButton(onClick = onDismiss) { Text(dismissLabel ?: stringResource(android.R.string.cancel)) } }
        } else {
            // A null dismissButton makes AlertDialog draw no second button, so a notice shows
            // exactly one.
            null
        },
    )
}

/** A notice with one button that closes it. */
@Composable
fun InfoDialog(title: String, message: String, onDismiss: () -> Unit) {
    // No labels are passed through, so the only button reads the platform's OK.
    ConfirmDialog(title = title, message = message, onDismiss = onDismiss)
}

/** A dialog whose [body] offers the choices; choosing is up to the body, the button only cancels. */
@Composable
fun SelectionDialog(
    title: String,
    onDismiss: () -> Unit,
    subtitle: String? = null,
    icon: ImageVector? = null,
    body: @Composable () -> Unit,
) {
    // Only a Cancel button is offered. Picking an item does not close the dialog, so the body must
    // both act on the choice and have the caller stop showing the dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = icon?.let { { Icon(it, contentDescription = null) } },
        title = { Text(title) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // isNullOrBlank skips a missing subtitle and also a whitespace-only one. For
                // example, " " draws nothing rather than an empty Text that would add another 10
                // dp gap.
                if (!subtitle.isNullOrBlank()) {
                    Text(subtitle, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                // The body sits in the dialog's text slot, and this Column adds no scrolling of
                // its own.
                body()
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
    )
}

/**
 * A form in a dialog: [content] holds the fields, the confirm button ([confirmLabel], [confirmIcon])
 * submits with [onConfirm], the dismiss button and outside taps close with [onDismiss].
 */
@Composable
fun FormDialog(
    title: String,
    onDismiss: () -> Unit,
    subtitle: String?,
    icon: ImageVector?,
    confirmLabel: String,
    confirmIcon: ImageVector?,
    onConfirm: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Unlike ConfirmDialog, this dialog always shows both buttons and never tints the confirm
    // button as destructive.
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = icon?.let { { Icon(it, contentDescription = null) } },
        title = { Text(title) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                if (!subtitle.isNullOrBlank()) {
                    Text(subtitle, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                // The fields' state belongs to the caller. onConfirm takes no arguments, so it
                // must read the values the content wrote into state the caller holds.
                content()
            }
        },
        confirmButton = {
            TextButton(onClick = onConfirm) {
                // TextButton lays out its content in a Row, so the optional icon sits before the
                // label.
                if (confirmIcon != null) {
                    Icon(confirmIcon, contentDescription = null)
                }
                Text(confirmLabel)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
    )
}
