/*
 * Asks the platform biometric manager about weak-class biometrics and turns the result code into
 * an unlock status plus a single availability flag.
 */
@file:JvmName("BiometricStateKt")

package app.support

import android.content.Context
import androidx.biometric.BiometricManager
import app.security.BiometricUnlockStatus

/** Whether fingerprint unlock can be used now, and the device's answer behind that. */
data class BiometricState(val isAvailable: Boolean, val status: BiometricUnlockStatus)

/**
 * Asks the device whether a biometric of at least the weak class can authenticate now (the
 * fingerprint of the app lock).
 */
fun readBiometricState(context: Context): BiometricState {
    val code = BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
    val status = BiometricUnlockStatus.fromCode(code)
    /**
     * Availability is true only for the Available status. Every other status gives false but still
     * carries the reason.
     */
    return BiometricState(status == BiometricUnlockStatus.Available, status)
}
