/*
 * Static wrappers that get the KeyguardManager through ContextCompat, null when the service is
 * unavailable, and ask whether the device is secured.
 */
package app.cookie

import android.app.KeyguardManager
import android.content.Context
import androidx.core.content.ContextCompat

/** Keyguard lookups for the biometric check, through the platform KeyguardManager. */
object KeyguardCalls {
    @JvmStatic
    fun keyguardManager(context: Context): KeyguardManager? = ContextCompat.getSystemService(context, KeyguardManager::class.java)

    /** True when a PIN, pattern or password (or a SIM lock) protects the device. */
    @JvmStatic
    fun isDeviceSecure(keyguardManager: KeyguardManager): Boolean = keyguardManager.isDeviceSecure
}
