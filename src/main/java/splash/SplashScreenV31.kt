/*
 * Installs the androidx splash screen on the given activity each time install is called; nothing
 * else is kept.
 */
package splash

import android.app.Activity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

/** The Android 12+ splash screen (androidx.core.splashscreen). */
class SplashScreenV31(private val activity: Activity) {
    fun install() {
        activity.installSplashScreen()
    }
}
