/*
 * Binds CameraX use-case groups to lifecycle owners and caches camera info. getCameraInfo selects
 * a camera from cameraX, pairs it with the default config and caches one AdapterCameraInfo per
 * camera id and compatibility id. bindToLifecycle reuses that info, creates or reuses the owner's
 * LifecycleCamera in the shared repository and records each bound key in statusSink, and unbindAll
 * unbinds exactly those keys. cameraX must be assigned before getCameraInfo or bindToLifecycle,
 * and binding and unbinding must run on the main thread.
 */
package app.account

import android.content.Context
import android.os.Trace
import androidx.camera.core.CameraFilter
import androidx.camera.core.CameraIdentifier
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraX
import androidx.camera.core.CompositionSettings
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.impl.AdapterCameraInfo
import androidx.camera.core.impl.CameraConfig
import androidx.camera.core.impl.CameraConfigs
import androidx.camera.core.impl.ExtendedCameraConfigProviderStore
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.CameraUseCaseAdapter
import androidx.camera.lifecycle.LifecycleCamera
import androidx.camera.lifecycle.LifecycleCameraRepository
import androidx.lifecycle.LifecycleOwner
import app.util.traceSectionName

/**
 * The CameraX lifecycle provider role that R8 had merged into [ActionContext], moved here
 * unchanged. It is a copy of the library's LifecycleCameraProviderImpl and works on
 * androidx.camera.lifecycle.LifecycleCameraRepository, which is package-private in the library;
 * the app reaches the same camera through the public ProcessCameraProvider instead. The fields
 * keep the names they had in ActionContext.
 */
class MergedCameraProvider {
    val appContext: Any
    /**
     * Starts as an already completed future that holds null.
     */
    var apiProvider: Any?
    val stateHolder: Any
    /**
     * Both getCameraInfo and bindToLifecycle cast this to CameraX, so they throw while it is null;
     * setCameraState does nothing instead.
     */
    var cameraX: Any? = null
    /**
     * Read only by filterCameras, as a Context, and only for a filter id that is not the default.
     */
    var dataStore: Any? = null
    /**
     * Maps a camera id plus a compatibility id to its AdapterCameraInfo, and is touched only under
     * the appContext lock.
     */
    val cameraInfoCache: Any
    /**
     * Holds the keys of every non-empty binding made through bindToLifecycle; unbindAll hands this
     * set to the repository.
     */
    val statusSink: Any

    /**
     * appContext here is a bare object that serves as the cache lock in getCameraInfo. config,
     * cameraX and dataStore stay null until assigned.
     */
    constructor() {
        this.appContext = Any()
        this.apiProvider = Futures.immediateFuture<Void>(null)
        // getInstance gives the process-wide repository, so every provider sees the same lifecycle
        // cameras.
        this.stateHolder = LifecycleCameraRepository.getInstance()
        this.cameraInfoCache = HashMap<CameraIdentifier, AdapterCameraInfo>()
        this.statusSink = HashSet<LifecycleCameraRepository.Key>()
    }

    /**
     * Gives the same AdapterCameraInfo object on every call for a given camera and config, so
     * callers can compare or keep it.
     */
    public fun getCameraInfo(cameraSelector: CameraSelector): AdapterCameraInfo {
        Trace.beginSection(traceSectionName("CX:getCameraInfo"))
        try {
            // The selector chooses among all the cameras cameraX knows, and the chosen camera's
            // internal info is what gets wrapped.
            val cameraInfoInternal = cameraSelector.select((this.cameraX as CameraX).cameraRepository.cameras).cameraInfoInternal
            val cameraConfig: CameraConfig = filterCameras(this, cameraSelector)
            // Keying on both camera id and compatibility id keeps separate info objects for one
            // camera under different configs.
            val key = CameraIdentifier(arrayListOf(cameraInfoInternal.cameraId), cameraConfig.compatibilityId)
            // HashMap is not thread-safe. Lookup and insert run under one lock, so each key gets
            // exactly one AdapterCameraInfo.
            synchronized(this.appContext) {
                val cache = this.cameraInfoCache as HashMap<CameraIdentifier, AdapterCameraInfo>
                var info = cache[key]
                if (info == null) {
                    info = AdapterCameraInfo(cameraInfoInternal, cameraConfig)
                    cache[key] = info
                }
                return info
            }
        } finally {
            // endSection runs in finally so trace sections stay paired even when selection throws.
            Trace.endSection()
        }
    }

    /**
     * Unbinds only what this provider bound, as listed in statusSink.
     */
    public fun unbindAll() {
        Trace.beginSection(traceSectionName("CX:unbindAll"))
        try {
            // Throws off the main thread before any camera state is touched.
            Threads.checkMainThread()
            // Sets the coordinator's operating mode to 0 first; with no cameraX yet, this step
            // does nothing.
            setCameraState(this, 0)
            (this.stateHolder as LifecycleCameraRepository).unbindAll(this.statusSink as HashSet<LifecycleCameraRepository.Key>)
        } finally {
            Trace.endSection()
        }
    }

    companion object {
        /**
         * Every filter in the selector is walked: a selector with only default filters loops
         * without effect and still gets the default config.
         */
        @JvmStatic
        fun filterCameras(context: MergedCameraProvider, cameraSelector: CameraSelector): CameraConfig {
            // Always returns the default config. A non-default filter id with a null dataStore
            // throws NullPointerException first.
            for (cameraFilter in cameraSelector.cameraFilterSet) {
                val identifier = cameraFilter.identifier
                if (identifier != CameraFilter.DEFAULT_ID) {
                    ExtendedCameraConfigProviderStore.getConfigProvider(identifier)
                    (context.dataStore as Context?)!!
                }
            }
            return CameraConfigs.defaultConfig()
        }

        @JvmStatic
        fun setCameraState(context: MergedCameraProvider, mode: Int) {
            val cameraX = context.cameraX as CameraX?
            if (cameraX != null) {
                cameraX.cameraFactory.cameraCoordinator.cameraOperatingMode = mode
            }
        }

        /**
         * Returns the owner's LifecycleCamera for the selected camera, creating it on first use
         * and binding the group's use cases to it.
         */
        @JvmStatic
        fun bindToLifecycle(context: MergedCameraProvider, lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, useCaseGroup: UseCaseGroup): LifecycleCamera {
            val compositionSettings = CompositionSettings.DEFAULT
            Trace.beginSection(traceSectionName("CX:bindToLifecycle-internal"))
            try {
                // Throws off the main thread before any camera is marked primary.
                Threads.checkMainThread()
                val camera = cameraSelector.select((context.cameraX as CameraX).cameraRepository.cameras)
                camera.setPrimary(true)
                // Goes through the cache, so repeated binds for one camera share one
                // AdapterCameraInfo.
                val cameraInfo = context.getCameraInfo(cameraSelector)
                val compatibilityId = cameraInfo.cameraConfig.compatibilityId
                // Built the same way as the cache key, so the repository key and the cache key
                // agree.
                val cameraIdentifier = CameraIdentifier(arrayListOf(cameraInfo.cameraId), compatibilityId)
                val repository = context.stateHolder as LifecycleCameraRepository
                var lifecycleCamera: LifecycleCamera? = repository.getLifecycleCamera(lifecycleOwner, cameraIdentifier)
                val lifecycleCameras = repository.lifecycleCameras
                // A use case may only be bound to one lifecycle at a time
                for (useCase in useCaseGroup.useCases) {
                    // A use case bound under owner A and now offered under owner B throws; offered
                    // again under A, it passes.
                    for (boundCamera in lifecycleCameras) {
                        if (boundCamera.isBound(useCase) && boundCamera.lifecycleOwner != lifecycleOwner) {
                            throw IllegalStateException(String.format("Use case %s already bound to a different lifecycle.", useCase))
                        }
                    }
                }
                // Reached only when no use case conflicts, so a rejected group leaves the
                // repository unchanged. A new adapter is built only when none exists for this
                // owner and identifier.
                if (lifecycleCamera == null) {
                    val cameraX = context.cameraX as CameraX
                    // The adapter gets the selected camera, its cached info and cameraX's
                    // coordinator, surface manager and config factory.
                    lifecycleCamera = repository.createLifecycleCamera(
                        lifecycleOwner,
                        CameraUseCaseAdapter(
                            camera, null, cameraInfo, null, compositionSettings, compositionSettings,
                            cameraX.cameraFactory.cameraCoordinator,
                            cameraX.cameraDeviceSurfaceManager,
                            cameraX.defaultConfigFactory
                        )
                    )
                }
                // An empty group returns the camera without binding it or recording its key, so
                // unbindAll never includes it.
                if (useCaseGroup.useCases.isNotEmpty()) {
                    repository.bindToLifecycleCamera(lifecycleCamera, useCaseGroup, (context.cameraX as CameraX).cameraFactory.cameraCoordinator)
                    (context.statusSink as HashSet<LifecycleCameraRepository.Key>).add(LifecycleCameraRepository.Key.create(lifecycleOwner, cameraIdentifier))
                }
                return lifecycleCamera
            } finally {
                Trace.endSection()
            }
        }
    }
}
