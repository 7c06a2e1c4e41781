/*
 * Puts LoginScreen in a NoticeDialog and passes every callback through unchanged; onDismiss serves
 * both the dialog's dismiss request and the screen's own back button.
 */
package app.leadform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.DialogProperties
import app.business.NoticeDialog
import app.state.SessionUiState

/**
 * The login sheet over the dashboard: the login screen in a full-screen dialog. Back or a tap on
 * the screen's back button dismisses it.
 */
@Composable
fun LoginDialog(
    state: SessionUiState,
    onDismiss: () -> Unit,
    onLoginNameChange: (String) -> Unit,
    onRemoveLoginNameHistory: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onLogin: () -> Unit,
    onLoginPhoneChange: (String) -> Unit,
    onRemoveLoginPhoneHistory: (String) -> Unit,
    onLoginCodeChange: (String) -> Unit,
    onBaseUrlChange: (String) -> Unit,
    onSelectBaseUrlHistory: (String) -> Unit,
    onRemoveBaseUrlHistory: (String) -> Unit,
    onSaveBaseUrl: () -> Unit,
) {
    // usePlatformDefaultWidth false lets the content span the whole window instead of the
    // platform's dialog width. decorFitsSystemWindows false lets it draw behind the system bars,
    // leaving insets to the screen.
    NoticeDialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
    ) {
        // LoginScreen gets the same onDismiss, so its back button and system back close the sheet
        // the same way.
        LoginScreen(
            state,
            onDismiss,
            onLoginNameChange,
            onRemoveLoginNameHistory,
            onPasswordChange,
            onLogin,
            onLoginPhoneChange,
            onRemoveLoginPhoneHistory,
            onLoginCodeChange,
            onBaseUrlChange,
            onSelectBaseUrlHistory,
            onRemoveBaseUrlHistory,
            onSaveBaseUrl,
            // The login screen composes with the composer it is given, as its callers in the
            // shrunk build did; 0 leaves every argument to be compared.
            currentComposer,
            0,
        )
    }
}
