/*
 * A Runnable that unbinds every use case from the held camera provider each time it runs.
 */
package compat

import provider.CameraProviderState

/**
 * Main-thread step of the camera provider's shutdown ([index] 1, the only one kept): unbinds every
 * use case from the provider. The library also drops its own lifecycle camera records here, which
 * it keeps private.
 */
class ProviderTask(private val index: Int, private val provider: CameraProviderState) : Runnable {
    override fun run() {
        // CameraX expects unbindAll on the main thread, so this must run there.
        provider.cameraProvider.unbindAll()
    }
}
