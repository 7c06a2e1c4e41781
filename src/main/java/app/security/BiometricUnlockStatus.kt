/*
 * Turns androidx.biometric's canAuthenticate result codes into a fixed set of statuses; fromCode
 * is the only path from a code to a value.
 */
package app.security

import androidx.biometric.BiometricManager

/**
 * What the device said about fingerprint unlock the last time it was asked; NotChecked until then.
 * The other values are androidx.biometric's answers to canAuthenticate.
 */
enum class BiometricUnlockStatus {
    NotChecked,
    Available,
    NoHardware,
    HardwareUnavailable,
    NoneEnrolled,
    SecurityUpdateRequired,
    Unsupported,
    Unknown;

    companion object {
        /** The status for a BiometricManager.canAuthenticate result code. */
        @JvmStatic
        fun fromCode(code: Int): BiometricUnlockStatus = when (code) {
            // Each listed code maps to one status. Any other code, including a negative or
            // unlisted one, falls through to Unknown.
            BiometricManager.BIOMETRIC_SUCCESS -> Available
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> NoHardware
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> HardwareUnavailable
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> NoneEnrolled
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> SecurityUpdateRequired
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> Unsupported
            else -> Unknown
        }
    }
}
