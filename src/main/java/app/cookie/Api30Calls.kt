/*
 * A static wrapper for the API 30 canAuthenticate overload, which takes a bit mask of the allowed
 * authenticator types.
 */
package app.cookie

import android.hardware.biometrics.BiometricManager

/** Platform BiometricManager calls available from API 30. */
object Api30Calls {
    @JvmStatic
    fun canAuthenticate(manager: BiometricManager, authenticators: Int): Int = manager.canAuthenticate(authenticators)
}
