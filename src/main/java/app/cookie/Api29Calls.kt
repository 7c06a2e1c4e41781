/*
 * Static wrappers for BiometricManager calls that exist from API 29. create fetches the manager
 * from the context, and canAuthenticate uses the older check that takes no argument.
 * canAuthenticateWithCryptoMethod looks up the CryptoObject overload by reflection.
 */
package app.cookie

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import java.lang.reflect.Method

/** Platform BiometricManager calls available from API 29. */
object Api29Calls {
    @JvmStatic
    fun create(context: Context): BiometricManager? = context.getSystemService(BiometricManager::class.java)

    @Suppress("DEPRECATION")
    @JvmStatic
    fun canAuthenticate(manager: BiometricManager): Int = manager.canAuthenticate()

    /** The hidden canAuthenticate(CryptoObject) of API 29, or null where it does not exist. */
    @JvmStatic
    fun canAuthenticateWithCryptoMethod(): Method? =
        try {
            // getMethod finds only public methods matching both the name and the parameter type.
            // Where none exists, the NoSuchMethodException is caught and null is returned.
            BiometricManager::class.java.getMethod("canAuthenticate", BiometricPrompt.CryptoObject::class.java)
        } catch (e: NoSuchMethodException) {
            null
        }
}
