/*
 * Composes the head card of the security settings from the app's UI state as three lines of text.
 * The last line shows whether biometric unlock is on. All strings come from the held
 * ResourceProvider.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.ResourceProvider
import app.state.WaicUiState
import com.ralmelor.waic.android.R

/**
 * The head card of the security settings page (kind 14 of the settings cards): the page title,
 * what it covers, and whether the fingerprint app lock is on.
 */
class SecurityCardContent(private val strings: ResourceProvider, private val kind: Int, private val state: WaicUiState) {
    @Composable
    operator fun invoke() {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Every line uses onPrimaryContainer, the theme color meant for content on a
            // primaryContainer surface.
            Text(strings.getString(R.string.waic_security_settings), style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onPrimaryContainer)
            Text(strings.getString(R.string.waic_security_settings_subtitle), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onPrimaryContainer)
            // biometricUnlockEnabled picks either the enabled label or the off label. It is read
            // from the state passed at construction.
            val lock = if (state.biometricUnlockEnabled) strings.getString(R.string.waic_enabled) else strings.getString(R.string.waic_off)
            // The feature name and its status share one line, joined by a middle dot: the lock
            // label, then " · ", then the status label.
            Text(strings.getString(R.string.waic_fingerprint_app_lock) + " · " + lock, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onPrimaryContainer)
        }
    }
}
