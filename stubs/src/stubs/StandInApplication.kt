// The application class the tests and the start command run the app in (robolectric.properties):
// the app's own manifest names none, so this is android.app.Application plus the device stand-ins
// that Robolectric lacks, installed before any of the app's code runs.
package stubs

import android.app.Application
import com.google.mlkit.common.sdkinternal.MlKitContext

class StandInApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AndroidKeyStoreStandIn.install()
        // ML Kit's start-up, which MlKitInitProvider runs on a device.
        MlKitContext.initializeIfNeeded(this)
    }
}
