package app.account

import android.app.Application
import android.content.Context
import android.net.Uri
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
import app.data.AdminRepository
import app.i18n.LocalStringResources
import app.i18n.LocalizedResources
import app.model.AdminApi
import app.network.HttpClientHolder
import app.settings.SettingsRepository
import app.state.WaicUiState
import app.state.WorkspaceViewModel
import app.core.ActionBinder
import app.util.traceSectionName
import com.ralmelor.waic.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.File

/**
 * Fields are untyped and cast at each use. Calling a member on an instance built by the wrong
 * constructor fails with ClassCastException or NullPointerException. The URL and API members
 * expect the settings constructor, and the camera members expect the no-argument one.
 */
class ActionContext {
    val appContext: Any
    var config: Any? = null
    var apiProvider: Any?
    val stateHolder: Any
    var cameraX: Any? = null
    var dataStore: Any? = null
    val cameraInfoCache: Any
    val statusSink: Any

    /**
     * Every field gets its own wrapper around other. The four SettingsComponents share one
     * ActionBinder.
     */
    constructor(other: ActionContext) {
        var binder: ActionBinder = ActionBinder(other)
        this.appContext = SettingsComponents(other, binder)
        this.config = SettingsComponents(other, binder)
        this.apiProvider = SettingsComponents(other, binder)
        this.stateHolder = SettingsComponents(other, binder)
        this.cameraX = AccountBinder(other)
        this.dataStore = AccountBinder(other)
        this.cameraInfoCache = AccountBinder(other)
        this.statusSink = AccountBinder(other)
    }

    constructor(application: Application, settings: SettingsRepository, httpHolder: HttpClientHolder, stateHolder: StateFlow<WaicUiState>, cameraX: MutableStateFlow<WaicUiState>, appContext: Any, runtime: RuntimeFlags, statusSink: WorkspaceViewModel) {
        this.appContext = application
        this.config = settings
        this.apiProvider = httpHolder
        this.stateHolder = stateHolder
        this.cameraX = cameraX
        this.dataStore = appContext
        this.cameraInfoCache = runtime
        this.statusSink = statusSink
    }

    /**
     * appContext here is a bare object that serves as the cache lock in getCameraInfo. config,
     * cameraX and dataStore stay null until assigned.
     */
    constructor() {
        this.appContext = Any()
        this.apiProvider = Futures.immediateFuture<Void>(null)
        this.stateHolder = LifecycleCameraRepository.getInstance()
        this.cameraInfoCache = HashMap<CameraIdentifier, AdapterCameraInfo>()
        this.statusSink = HashSet<LifecycleCameraRepository.Key>()
    }

    public fun getApi(baseUrl: String): AdminApi {
        var c1: HttpClientHolder = this.apiProvider as HttpClientHolder
        var s: String = baseUrl.trim()
        if (!s.endsWith("/")) {
            s = s.plus("/")
        }
        // One Retrofit-backed API instance per normalized base URL
        return c1.cache.getOrPut(s) {
            Retrofit.Builder()
                .baseUrl(s)
                .client(c1.httpClient)
                .addConverterFactory(c1.json.asConverterFactory("application/json".toMediaType()))
                .build()
                .create(AdminApi::class.java)
        }
    }

    public fun getCacheDirs(): List<File> {
        var a: Context = this.appContext as Application
        // externalCacheDir is null when external storage is unavailable, and listOfNotNull drops
        // it.
        return listOfNotNull(a.cacheDir, a.codeCacheDir, a.externalCacheDir)
    }

    public fun getCameraInfo(cameraSelector: CameraSelector): AdapterCameraInfo {
        Trace.beginSection(traceSectionName("CX:getCameraInfo"))
        try {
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

    fun validateServiceUrl(s: String): String? {
        var h1: WorkspaceViewModel = this.statusSink as WorkspaceViewModel
        var a = this.getAppSettings().strings
        var s2: String = s.trim()
        // Blank input shows an error and returns null. Callers must treat null as rejected.
        if (s2.isBlank()) {
            h1.showError(a.getString(emptyArray<Any>(), R.string.waic_fill_service_url_first))
            return null
        }
        // URLs without a scheme default to plain http
        if (!s2.startsWith("http://") && !s2.startsWith("https://")) {
            s2 = "http://" + s2
        }
        var host: String? = Uri.parse(s2).host
        if (host != null && !host.isBlank()) {
            return s2.trimEnd('/')
        }
        h1.showError(a.getString(emptyArray<Any>(), R.string.waic_invalid_service_url))
        return null
    }

    public fun getAppSettings(): LocalizedResources {
        // The language is read from the current state on every call, so the strings follow
        // language changes.
        return LocalStringResources.forLanguage(this.appContext as Application, (this.stateHolder as StateFlow<WaicUiState>).value.language)
    }

    public fun unbindAll() {
        Trace.beginSection(traceSectionName("CX:unbindAll"))
        try {
            // Throws off the main thread before any camera state is touched.
            Threads.checkMainThread()
            setCameraState(this, 0)
            (this.stateHolder as LifecycleCameraRepository).unbindAll(this.statusSink as HashSet<LifecycleCameraRepository.Key>)
        } finally {
            Trace.endSection()
        }
    }

    companion object {
        @JvmStatic
        fun filterCameras(context: ActionContext, cameraSelector: CameraSelector): CameraConfig {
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
        fun setCameraState(context: ActionContext, mode: Int) {
            val cameraX = context.cameraX as CameraX?
            if (cameraX != null) {
                cameraX.cameraFactory.cameraCoordinator.cameraOperatingMode = mode
            }
        }

        @JvmStatic
        fun createAdminRepository(context: ActionContext): AdminRepository {
            // Uses the base URL current at call time, and getApi normalizes it.
            val baseUrl = (context.stateHolder as StateFlow<WaicUiState>).value.server.baseUrl
            return AdminRepository(context.getApi(baseUrl), context.apiProvider as HttpClientHolder)
        }

        @JvmStatic
        fun bindToLifecycle(context: ActionContext, lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, useCaseGroup: UseCaseGroup): LifecycleCamera {
            val compositionSettings = CompositionSettings.DEFAULT
            Trace.beginSection(traceSectionName("CX:bindToLifecycle-internal"))
            try {
                // Throws off the main thread before any camera is marked primary.
                Threads.checkMainThread()
                val camera = cameraSelector.select((context.cameraX as CameraX).cameraRepository.cameras)
                camera.setPrimary(true)
                val cameraInfo = context.getCameraInfo(cameraSelector)
                val compatibilityId = cameraInfo.cameraConfig.compatibilityId
                val cameraIdentifier = CameraIdentifier(arrayListOf(cameraInfo.cameraId), compatibilityId)
                val repository = context.stateHolder as LifecycleCameraRepository
                var lifecycleCamera: LifecycleCamera? = repository.getLifecycleCamera(lifecycleOwner, cameraIdentifier)
                val lifecycleCameras = repository.lifecycleCameras
                // A use case may only be bound to one lifecycle at a time
                for (useCase in useCaseGroup.useCases) {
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
