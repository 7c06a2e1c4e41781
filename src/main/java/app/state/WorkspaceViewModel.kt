package app.state

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.model.AdminApi
import app.resources.ResourceProvider
import app.session.SessionManager
import app.settings.SettingsRepository
import app.workspace.WorkspaceFlags
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Holds the whole screen state ([uiState], one [WaicUiState]) and the pieces every action works
 * with: the coroutine [scope], the [messages] shown to the user, the stored settings, the backend
 * [sessionManager] and one backend client per service address.
 */
class WorkspaceViewModel(application: Application) : AndroidViewModel(application) {
    val mutableState = MutableStateFlow(WaicUiState())
    val uiState: StateFlow<WaicUiState> = mutableState.asStateFlow()

    /** Lives as long as the view model; its work is cancelled when the view model is cleared. */
    val scope: CoroutineScope
        get() = viewModelScope

    val messages = MessageCenter(mutableState)
    val sessionManager = SessionManager()
    val settingsRepository = SettingsRepository(application)
    val flags = WorkspaceFlags()

    /** Lenient decoding that ignores unknown keys, so the backend can add fields. */
    private val json = Json { isLenient = true; ignoreUnknownKeys = true }
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .cookieJar(sessionManager.credentials)
        .connectTimeout(Duration.ofSeconds(15L))
        .readTimeout(Duration.ofSeconds(90L))
        .writeTimeout(Duration.ofSeconds(30L))
        .build()
    private val apis = ConcurrentHashMap<String, AdminApi>()

    /** The app's strings in the language chosen in the state. */
    fun strings(): ResourceProvider = ResourceProvider.forLanguage(getApplication(), uiState.value.appLanguage)

    fun showMessage(text: String, level: MessageLevel) {
        messages.showMessage(text, level)
    }

    /**
     * The backend at [baseUrl]. The address is trimmed and given a trailing slash (routes are
     * relative), and each address gets one client, made on first use. A malformed address throws
     * IllegalArgumentException.
     */
    fun createHttpClient(baseUrl: String): AdminApi {
        var url = baseUrl.trim()
        if (!url.endsWith("/")) {
            url += "/"
        }
        return apis.getOrPut(url) {
            Retrofit.Builder()
                .baseUrl(url)
                .client(httpClient)
                .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                .build()
                .create(AdminApi::class.java)
        }
    }

    fun selectTab(tab: MainTab) {
        mutableState.update { it.copy(selectedTab = tab) }
    }

    fun openMinePage(page: MinePage) {
        mutableState.update { it.copy(selectedTab = MainTab.Mine, minePage = page) }
    }

    fun backFromMinePage() {
        mutableState.update { it.copy(minePage = it.minePage.parent) }
    }

    /**
     * Closes the innermost open thing, in this order: the overview switcher, a Mine sub page, the
     * open report or opinion of the active business feature, the chat page of Messages, the open
     * lead, the open customer. Returns false when nothing was open, so the back press may leave
     * the app.
     */
    fun handleBack(): Boolean {
        val state = uiState.value
        val business = state.businessState
        val feature = business.activeBusinessFeature
        val records = state.recordsState
        when {
            state.overviewSwitcherVisible ->
                mutableState.update { it.copy(overviewSwitcherVisible = false) }
            state.selectedTab == MainTab.Mine && state.minePage != MinePage.Home ->
                backFromMinePage()
            feature == BusinessFeature.OpportunityRadar && business.selectedOpportunityRadarReport != null ->
                mutableState.update { it.copy(businessState = it.businessState.copy(selectedOpportunityRadarReport = null)) }
            feature == BusinessFeature.MonthlyReport && business.selectedVisitMonthlyReport != null ->
                mutableState.update { it.copy(businessState = it.businessState.copy(selectedVisitMonthlyReport = null)) }
            feature == BusinessFeature.CustomerSentiment && business.selectedCustomerOpinion != null ->
                mutableState.update { it.copy(businessState = it.businessState.copy(selectedCustomerOpinion = null)) }
            state.selectedTab == MainTab.Messages && state.messageState.messagePage != Folder.Inbox ->
                mutableState.update { it.copy(messageState = it.messageState.copy(messagePage = Folder.Inbox)) }
            state.selectedTab == MainTab.Leads && records.selectedLead != null ->
                mutableState.update { it.copy(recordsState = it.recordsState.copy(selectedLead = null)) }
            state.selectedTab == MainTab.Customers && records.selectedCustomer != null ->
                mutableState.update { it.copy(recordsState = it.recordsState.copy(selectedCustomer = null)) }
            else -> return false
        }
        return true
    }

    companion object {
        /** A client of the backend at the service address in the state. */
        @JvmStatic
        fun createApiClient(viewModel: WorkspaceViewModel): ApiClient =
            ApiClient(viewModel.createHttpClient(viewModel.uiState.value.session.baseUrl))
    }
}
