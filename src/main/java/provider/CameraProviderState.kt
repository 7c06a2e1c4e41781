/*
 * Gathers a camera provider's mutable state into public Java fields, which initialization and
 * shutdown code read and replace directly.
 */
package provider

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider

/**
 * State of CameraX's lifecycle camera provider that its initialization callback and its shutdown
 * update (private in the library): the CameraX runtime and application context, the init and
 * shutdown futures guarded by [lock], the cached camera infos and the keys of the bound lifecycle
 * cameras. [cameraProvider] is the provider whose use cases are unbound on shutdown.
 */
class CameraProviderState(@JvmField val cameraProvider: ProcessCameraProvider) {
    /**
     * A plain Object used as a monitor; it holds no state of its own.
     */
    @JvmField
    val lock = Any()

    @JvmField
    var cameraX: Any? = null

    @JvmField
    var context: Context? = null

    @JvmField
    var initializeFuture: Any? = null

    @JvmField
    var shutdownFuture: Any? = null

    @JvmField
    val cameras = HashMap<Any?, Any?>()

    /**
     * Both collections are final references, so they are cleared or changed in place and never
     * replaced.
     */
    @JvmField
    val observers = HashSet<Any?>()
}
