package resources

import app.resources.ResourceProvider
import app.security.BiometricUnlockStatus

/** The detail text of a fingerprint unlock status; see [locale.biometricStatusText]. */
fun statusText(status: BiometricUnlockStatus, strings: ResourceProvider): String = locale.biometricStatusText(status, strings)
