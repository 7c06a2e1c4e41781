/*
 * Builds the login-protection settings section from AppUiState. It contains a biometric lock
 * toggle, an app-lock PIN status field, and clickable fields for login devices and two-step
 * verification. The toggle and the two clickable fields report through the supplied callbacks.
 * Nothing here changes settings itself, so the caller must update the state for the section to
 * reflect a change.
 */
package app.mine

import androidx.compose.runtime.Composable
import com.ralmelor.waic.android.R
import icons.FingerprintIcons
import icons.MicIcons
import icons.SecurityIcons
import resources.ResourceProvider
import resources.statusText
import state.AppUiState

@Composable
internal fun SecuritySettingsContent(
    appState: ResourceProvider,
    settings: AppUiState,
    onBiometricToggle: (Boolean) -> Unit,
    onLoginDevicesClick: () -> Unit,
    onTwoStepClick: () -> Unit
) {
    val strings = appState.strings
    SettingsSection(strings.text(R.string.waic_login_protection)) {
        // The switch is checked only when the lock is both enabled and available. The subtitle
        // depends only on the enabled flag, so an enabled lock without biometric availability
        // shows the enabled subtitle beside an unchecked switch.
        featureToggleRow(
            icon = FingerprintIcons.painter(),
            title = strings.text(R.string.waic_fingerprint_app_lock),
            subtitle = if (settings.biometricUnlockEnabled) strings.text(R.string.waic_biometric_lock_enabled_subtitle) else strings.text(R.string.waic_biometric_lock_disabled_subtitle, statusText(settings.biometricUnlockStatus, appState)),
            checked = settings.biometricUnlockEnabled && settings.biometricUnlockAvailable,
            onCheckedChange = onBiometricToggle
        )
        divider()
        // This field receives no click handler and only shows the configured text or the
        // provider's default status.
        labeledField(
            SecurityIcons.painter(),
            strings.text(R.string.waic_app_lock_pin),
            strings.text(R.string.waic_app_lock_pin_subtitle),
            if (settings.appLockPinConfigured) strings.text(R.string.waic_configured_status) else appState.defaultStatus()
        )
        divider()
        // Both remaining fields show fixed status strings that are not read from settings.
        labeledField(MicIcons.painter(), strings.text(R.string.waic_login_devices), strings.text(R.string.waic_login_devices_subtitle), strings.text(R.string.waic_connected), onLoginDevicesClick)
        divider()
        labeledField(SecurityIcons.painter(), strings.text(R.string.waic_two_step_verification), strings.text(R.string.waic_two_step_verification_subtitle), strings.text(R.string.waic_pending_access), onTwoStepClick)
    }
}
