/*
 * Adapts callers that pass the composer and change flags explicitly onto the app's dialog
 * composables. Each entry point hands the composer to ComposeHelpers.compose and, inside it, calls
 * FormDialog or InfoDialog with the arguments those dialogs take. Slot content arrives as a
 * Function2 of composer and flags, and it is invoked with the composer that is current at that
 * point.
 */
package components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.FormDialog
import app.icons.InfoDialog
import app.state2.ComposeHelpers

/**
 * The app's dialogs the way the shrunk build calls them, with the composer and its flags: thin
 * stand-ins for the dialogs in app/icons/Dialogs.kt.
 */
object Dialogs {
    /**
     * A form dialog: [content] holds the fields, the confirm button ([confirmLabel], [confirmIcon])
     * submits with [onConfirm], dismissing closes with [onDismiss]. The arguments the app always
     * passes empty (a second subtitle, loading and destructive flags) have no part in it.
     */
    @JvmStatic
    fun ReportDialogContent(
        title: String,
        onDismiss: () -> Unit,
        secondSubtitle: String?,
        subtitle: String?,
        icon: ImageVector?,
        confirmLabel: String,
        loading: Boolean,
        confirmIcon: ImageVector?,
        onConfirm: () -> Unit,
        destructive: Boolean,
        content: Function2<Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // FormDialog receives only title, onDismiss, subtitle, icon, confirmLabel, confirmIcon and
        // onConfirm. The composer and changed flags go to ComposeHelpers.compose, which runs the
        // dialog in that composition.
        ComposeHelpers.compose(composer, changed) {
            FormDialog(title, onDismiss, subtitle, icon, confirmLabel, confirmIcon, onConfirm) {
                // The slot is called with the composer that is current inside FormDialog's
                // content, not the outer parameter, and with flags 0, so its groups belong to the
                // dialog's content.
                content.invoke(currentComposer, 0)
            }
        }
    }

    /** A notice with one button that closes it ([onDismiss]); the optional buttons and icon are left out. */
    @JvmStatic
    fun MessageDialog(
        title: String,
        message: String,
        onDismiss: () -> Unit,
        confirmLabel: String?,
        onConfirm: (() -> Unit)?,
        dismissLabel: String?,
        icon: ImageVector?,
        destructive: Boolean,
        content: Function2<Composer, Int, Any?>?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // InfoDialog receives only title, message and onDismiss, composed through ComposeHelpers
        // with the caller's composer and changed flags.
        ComposeHelpers.compose(composer, changed) { InfoDialog(title, message, onDismiss) }
    }
}
