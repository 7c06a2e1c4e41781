/*
 * A static wrapper asking PackageManager whether the device declares the fingerprint feature.
 */
package app.cookie

import android.content.pm.PackageManager

/** Package manager feature checks for the biometric check. */
object PackageCalls {
    @JvmStatic
    fun hasFingerprint(packageManager: PackageManager): Boolean = packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
}
