/*
 * Installs the androidx compat splash screen on the given activity; nothing happens until install
 * is called.
 */
package legacy

import android.app.Activity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

/** The splash screen before Android 12 (androidx.core.splashscreen's compat path). */
class LegacySplash(private val kind: Int, private val activity: Activity) {
    fun install() {
        // kind is not read; every instance installs the same way.
        activity.installSplashScreen()
    }
}
