package support

import androidx.biometric.BiometricManager

/** Checks on the authenticator bit flags of androidx.biometric's BiometricManager.Authenticators. */
object AuthenticatorChecks {
    /** True when the flags allow the device credential (PIN, pattern or password). */
    @JvmStatic
    fun isDeviceCredentialAllowed(authenticators: Int): Boolean =
        (authenticators and BiometricManager.Authenticators.DEVICE_CREDENTIAL) != 0
}
