/*
 * Turns the app lock on or off and unlocks with a PIN: updateAppLock checks the device and the PIN
 * before it stores a salted hash, and unlockWithPin clears the forced lock and resumes a session
 * restore that was put off.
 */
package app.account

import android.content.Context
import app.core.ActionBinder
import app.state.MessageLevel
import app.support.PinValidator
import app.support.readBiometricState
import com.ralmelor.waic.android.R
import java.security.SecureRandom
import java.util.Base64
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The app lock: a 4-digit PIN kept as "salt:hash" with fingerprint unlock on top, on a
 * binder made with kind [ActionContext.ACCOUNT_ACTIONS].
 */

/**
 * Turns the app lock on with [pin] or off. Turning it on needs a usable fingerprint sensor and a
 * 4-digit PIN: the PIN is stored as a fresh 16-byte random salt (Base64), a colon and
 * PinValidator.hash of PIN and salt. Turning it off keeps the stored PIN hash.
 */
fun ActionBinder.updateAppLock(context: Context, enabled: Boolean, pin: String) {
    val viewModel = this.context.viewModel
    val settings = this.context.settings
    val strings = this.context.resources()
    if (!enabled) {
        // Both flags drop together, so no pending demand to unlock outlives the lock.
        viewModel.mutableState.update { it.copy(biometricUnlockEnabled = false, biometricUnlockRequired = false) }
        // The stored change is written in the background, and the state above already shows the
        // lock as off.
        viewModel.scope.launch { settings.disableBiometricUnlock() }
        return
    }
    val biometric = readBiometricState(context)
    // When biometrics are unavailable the lock stays off and the PIN is neither checked nor stored.
    if (!biometric.isAvailable) {
        viewModel.mutableState.update {
            it.copy(biometricUnlockEnabled = false, biometricUnlockAvailable = false, biometricUnlockStatus = biometric.status)
        }
        // The name of the status enum fills the message's format argument.
        viewModel.messages.showError(strings.getString(arrayOf(biometric.status.name), R.string.waic_biometric_unavailable_device))
        return
    }
    // The PIN is checked only after the sensor, so without biometrics an invalid PIN still gets
    // the device message.
    if (!PinValidator.isValid(pin)) {
        viewModel.showMessage(strings.getString(arrayOf(), R.string.waic_set_four_digit_pin_warning), MessageLevel.Warning)
        return
    }
    // 16 bytes encode to 24 Base64 characters, two of them padding, so the stored value is 24
    // characters, a colon, then the hash.
    val saltBytes = ByteArray(16)
    SecureRandom().nextBytes(saltBytes)
    val salt = Base64.getEncoder().encodeToString(saltBytes)
    // Standard Base64 has no colon, so the first colon always separates salt from hash.
    val pinHash = salt + ":" + PinValidator.hash(pin, salt)
    viewModel.mutableState.update {
        it.copy(
            appLockPinConfigured = true,
            biometricUnlockEnabled = true,
            biometricUnlockAvailable = true,
            biometricUnlockStatus = biometric.status,
        )
    }
    // Saved in the background after the state update, so the state shows the lock as on first.
    viewModel.scope.launch { settings.savePinHash(pinHash) }
    viewModel.showMessage(strings.getString(arrayOf(), R.string.waic_biometric_lock_enabled), MessageLevel.Success)
}

/**
 * Unlocks the app with [pin] when it matches the stored PIN hash, then finishes a session restore
 * that waited for the unlock; a wrong PIN only shows waic_pin_incorrect.
 */
suspend fun ActionBinder.unlockWithPin(pin: String) {
    val viewModel = context.viewModel
    // A failed check returns before any flag changes.
    if (!context.settings.verifyPin(pin)) {
        viewModel.showMessage(context.resources().getString(arrayOf(), R.string.waic_pin_incorrect), MessageLevel.Warning)
        return
    }
    context.runtimeFlags.biometricForceLocked = false
    viewModel.mutableState.update { it.copy(biometricUnlockRequired = false) }
    if (context.runtimeFlags.pendingBiometricSessionRestore) {
        // The flag is reset before restoreFinished runs, so a second unlock doesn't restore again.
        context.runtimeFlags.pendingBiometricSessionRestore = false
        restoreFinished()
    }
}
