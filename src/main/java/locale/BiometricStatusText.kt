/*
 * Turns a fingerprint unlock status into its detail text. NotChecked and Unknown both give the
 * unknown string, and every other status shows its enum constant name.
 */
package locale

import app.resources.ResourceProvider
import app.security.BiometricUnlockStatus

/**
 * The detail text of a fingerprint unlock status shown beside the on/off label: the status's own
 * name (as in the "unavailable on this device" message), or the unknown text while it has not
 * been checked.
 */
fun biometricStatusText(status: BiometricUnlockStatus, strings: ResourceProvider): String = when (status) {
    BiometricUnlockStatus.NotChecked, BiometricUnlockStatus.Unknown -> strings.unknownText()
    else -> status.name
}
