package app.account

import android.app.Application
import android.content.Context
import android.net.Uri
import app.chat.RemoteStore as AdminRepository
import app.resources.ResourceProvider as LocalizedResources
import app.model.AdminApi
import app.network.HttpClientHolder
import app.session.SessionManager
import app.settings.SettingsRepository
import app.state.WaicUiState
import app.state.WorkspaceViewModel
import app.core.ActionBinder
import com.ralmelor.waic.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.io.File

/**
 * Fields are untyped and cast at each use. Calling a member on an instance built by the wrong
 * constructor fails with ClassCastException or NullPointerException. The URL and API members
 * expect the settings constructor. The camera role R8 had merged in stands in
 * [MergedCameraProvider].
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
        var binder: ActionBinder = ActionBinder(ACCOUNT_ACTIONS, other)
        this.appContext = SettingsComponents(other, binder)
        this.config = SettingsComponents(other, binder)
        this.apiProvider = SettingsComponents(other, binder)
        this.stateHolder = SettingsComponents(other, binder)
        this.cameraX = AccountBinder(other)
        this.dataStore = AccountBinder(other)
        this.cameraInfoCache = AccountBinder(other)
        this.statusSink = AccountBinder(other)
    }

    constructor(application: Application, settings: SettingsRepository, httpHolder: HttpClientHolder, stateHolder: StateFlow<WaicUiState>, cameraX: MutableStateFlow<WaicUiState>, appContext: Any, runtime: WaicRuntimeFlags, statusSink: WorkspaceViewModel) {
        this.appContext = application
        this.config = settings
        this.apiProvider = httpHolder
        this.stateHolder = stateHolder
        this.cameraX = cameraX
        this.dataStore = appContext
        this.cameraInfoCache = runtime
        this.statusSink = statusSink
    }

    public fun getApi(baseUrl: String): AdminApi {
        // One Retrofit-backed API instance per normalized base URL, made by the view model on its
        // own HTTP client (the session cookies stay in its cookie jar).
        return (this.statusSink as WorkspaceViewModel).createHttpClient(baseUrl)
    }

    public fun getCacheDirs(): List<File> {
        var a: Context = this.appContext as Application
        // externalCacheDir is null when external storage is unavailable, and listOfNotNull drops
        // it.
        return listOfNotNull(a.cacheDir, a.codeCacheDir, a.externalCacheDir)
    }

    fun validateServiceUrl(s: String): String? {
        var h1: WorkspaceViewModel = this.statusSink as WorkspaceViewModel
        var a = this.getAppSettings().strings
        var s2: String = s.trim()
        // Blank input shows an error and returns null. Callers must treat null as rejected.
        if (s2.isBlank()) {
            h1.messages.showError(a.getString(emptyArray<Any>(), R.string.waic_fill_service_url_first))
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
        h1.messages.showError(a.getString(emptyArray<Any>(), R.string.waic_invalid_service_url))
        return null
    }

    public fun getAppSettings(): LocalizedResources {
        // The language is read from the current state on every call, so the strings follow
        // language changes.
        return LocalizedResources.forLanguage(this.appContext as Application, (this.stateHolder as StateFlow<WaicUiState>).value.appLanguage)
    }

    companion object {
        @JvmStatic
        fun createAdminRepository(context: ActionContext): AdminRepository {
            // Uses the base URL current at call time, and getApi normalizes it.
            val baseUrl = (context.stateHolder as StateFlow<WaicUiState>).value.session.baseUrl
            return AdminRepository(context.getApi(baseUrl), context.apiProvider as HttpClientHolder)
        }

        /** The kind of the binder the account actions run on; its first holds this context. */
        const val ACCOUNT_ACTIONS = 25
    }

    /** The view model these account actions report to. */
    val viewModel: WorkspaceViewModel
        get() = statusSink as WorkspaceViewModel

    val app: Application
        get() = appContext as Application

    val settings: SettingsRepository
        get() = config as SettingsRepository

    val http: HttpClientHolder
        get() = apiProvider as HttpClientHolder

    /** The backend session (its cookie jar) of the view model. */
    val session: SessionManager
        get() = dataStore as SessionManager

    val state: StateFlow<WaicUiState>
        get() = stateHolder as StateFlow<WaicUiState>

    val stateFlow: MutableStateFlow<WaicUiState>
        get() = cameraX as MutableStateFlow<WaicUiState>

    val runtimeFlags: WaicRuntimeFlags
        get() = cameraInfoCache as WaicRuntimeFlags

    val scope: CoroutineScope
        get() = viewModel.scope

    /** The app's strings in the language of the current state. */
    fun resources(): LocalizedResources = getAppSettings()
}

/** The context of a binder made with kind [ActionContext.ACCOUNT_ACTIONS]. */
val ActionBinder.context: ActionContext
    get() = first as ActionContext

val ActionBinder.primary: Any?
    get() = first
