/*
 * Owns the app's single state flow and turns every screen action into a change of it. Small
 * actions copy the state directly. Backend work runs on the view model's scope, through
 * per-address Retrofit clients, the account actions' binder or admin repositories, and writes its
 * results back with update. Every write here goes through mutableState.update, so concurrent
 * coroutines do not lose each other's changes, and screens observe the read-only uiState. Most
 * business actions share launchBusiness, which sets the loading flag and turns failures into error
 * messages. Two init blocks start the session check and the inbox poll as soon as the view model
 * is created.
 */
package app.state

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.model.AdminApi
import app.resources.ResourceProvider
import app.session.SessionManager
import app.mine.storeSetting
import app.settings.SettingsRepository
import app.locale.LocaleHelper
import app.workspace.WorkspaceFlags
import android.content.Context
import app.account.ActionContext
import app.account.WaicRuntimeFlags
import app.account.applyServiceUrl
import app.account.login as loginTask
import app.account.logoutTask
import app.account.refreshSession
import app.account.removeLoginName
import app.account.removeServiceUrl
import app.account.unlockWithPin
import app.account.restoreFinished
import app.account.refresh
import kotlinx.coroutines.flow.first
import app.customer.toRequest
import app.account.updateAppLock
import app.account.updateBaseUrl as selectServiceUrl
import app.core.ActionBinder
import app.network.HttpClientHolder
import app.support.PinValidator
import com.ralmelor.waic.android.R
import kotlinx.coroutines.launch
import androidx.datastore.preferences.core.edit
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
    /** The language starts as LocaleHelper gives it (stored, else the device's), as the activity's resources do. */
    val mutableState = MutableStateFlow(WaicUiState(appLanguage = LocaleHelper.loadAppLanguage(application)))
    /**
     * Screens read this read-only view. mutableState stays public because ActionContext and the
     * state helpers write it too.
     */
    val uiState: StateFlow<WaicUiState> = mutableState.asStateFlow()

    /** Lives as long as the view model; its work is cancelled when the view model is cleared. */
    val scope: CoroutineScope
        get() = viewModelScope

    /**
     * MessageCenter writes into the same flow, so its messages and loading flag are part of the
     * one state.
     */
    val messages = MessageCenter(mutableState)
    /** The one HTTP client of the app and its encrypted cookie store (the session). */
    val httpHolder = HttpClientHolder(application)
    val sessionManager = SessionManager(httpHolder.tokens)
    val settingsRepository = SettingsRepository(application)
    val flags = WorkspaceFlags()

    /** Lenient decoding that ignores unknown keys, so the backend can add fields. */
    private val json = Json { isLenient = true; ignoreUnknownKeys = true }
    /**
     * Every backend client reuses this one OkHttpClient, so all of them share its connections and
     * settings.
     */
    private val httpClient: OkHttpClient = httpHolder.httpClient
    /**
     * Backend clients keyed by normalized base address; a concurrent map, so coroutines on
     * different threads can look clients up and add them.
     */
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
            // Bodies are converted with kotlinx.serialization using the lenient json above, sent
            // and read as application/json.
            Retrofit.Builder()
                .baseUrl(url)
                .client(httpClient)
                .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                .build()
                .create(AdminApi::class.java)
        }
    }

    /**
     * Shows [tab] in place of the open business feature. Choosing the Overview tab while it is
     * shown opens the overview's panel switcher.
     */
    fun selectTab(tab: MainTab) {
        mutableState.update {
            // again is true only for a second tap on Overview while its own content shows.
            // Example: Overview shown with no feature, tap Overview, and the switcher opens; then
            // tap Leads, and it closes.
            val again = tab == MainTab.Overview && it.selectedTab == tab && it.businessState.activeBusinessFeature == null
            // Any tab choice closes the active business feature, and any tap other than the repeat
            // closes the switcher.
            it.copy(selectedTab = tab, overviewSwitcherVisible = again, businessState = it.businessState.copy(activeBusinessFeature = null))
        }
    }

    /**
     * Opens the Mine sub page [page], keeping the page shown now to go back to; the organization
     * page loads the organization's members.
     */
    fun openMinePage(page: MinePage) {
        mutableState.update {
            // Example: on AccountManagement with history [Home], opening SavedAccount gives
            // history [Home, AccountManagement]. Reopening the page shown keeps the history, and
            // opening Home clears it.
            val history = when (page) {
                it.minePage -> it.minePageHistory
                MinePage.Home -> emptyList()
                else -> it.minePageHistory + it.minePage
            }
            // Opening any Mine page also switches to the Mine tab.
            it.copy(selectedTab = MainTab.Mine, minePage = page, minePageHistory = history)
        }
        // Only the organization page needs data. Its members load after the page is already shown,
        // and a failed load leaves the old list unchanged.
        if (page != MinePage.Organization) return
        scope.launch {
            ActionContext.createAdminRepository(actionContext).fetchCursor()
                .onSuccess { users -> mutableState.update { it.copy(organizationUsers = users) } }
        }
    }

    /**
     * Back to the Mine page this one was opened from (a kept page that is the one shown is
     * skipped); to its parent when none was kept.
     */
    fun backFromMinePage() {
        mutableState.update {
            // Trailing copies of the shown page are dropped first, so back never lands on the page
            // already shown. Example: history [Home, Organization] on OrganizationMember gives
            // page Organization and history [Home].
            val history = it.minePageHistory.dropLastWhile { page -> page == it.minePage }
            // With an empty history the page's parent is used; SavedAccount with no history goes
            // to AccountManagement.
            it.copy(minePage = history.lastOrNull() ?: it.minePage.parent, minePageHistory = history.dropLast(1))
        }
    }

    /**
     * Closes the innermost open thing, in this order: the overview switcher, a Mine sub page, the
     * open report or opinion of the active business feature, the chat page of Messages, the open
     * lead, the open customer. Returns false when nothing was open, so the back press may leave
     * the app.
     */
    fun handleBack(): Boolean {
        // One snapshot chooses the branch; each branch then updates from the latest state.
        val state = uiState.value
        val business = state.businessState
        val feature = business.activeBusinessFeature
        val records = state.recordsState
        // Only the first matching branch runs per back press, so an open overview switcher or Mine
        // sub page closes before a report, the chat or a record.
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
            // The lead and customer branches apply only on their own tab. A lead left open under
            // Leads survives a back press on the Messages inbox, which returns false.
            state.selectedTab == MainTab.Leads && records.selectedLead != null ->
                mutableState.update { it.copy(recordsState = it.recordsState.copy(selectedLead = null)) }
            state.selectedTab == MainTab.Customers && records.selectedCustomer != null ->
                mutableState.update { it.copy(recordsState = it.recordsState.copy(selectedCustomer = null)) }
            else -> return false
        }
        return true
    }

    /**
     * The address is read at call time, so a client made before the address changed keeps the old
     * address.
     */
    companion object {
        /** A client of the backend at the service address in the state. */
        @JvmStatic
        fun createApiClient(viewModel: WorkspaceViewModel): ApiClient =
            ApiClient(viewModel.createHttpClient(viewModel.uiState.value.session.baseUrl))
    }

    // Account and session (app.account): service address, login, session restore, logout, saved
    // accounts and the app lock.

    /** Flags of the session kept outside the state: restore, notification polling, re-lock. */
    val runtimeFlags = WaicRuntimeFlags()

    /** What the account actions work with: this view model's settings, state, client and session. */
    val actionContext: ActionContext by lazy {
        // The whole view model is handed over, so account actions can reach its state and methods.
        ActionContext(getApplication(), settingsRepository, httpHolder, uiState, mutableState,
            sessionManager, runtimeFlags, this)
    }

    /** The binder the account actions run on; its first holds [actionContext]. */
    val accountActions: ActionBinder by lazy { ActionBinder(ActionContext.ACCOUNT_ACTIONS, actionContext) }

    init {
        // At launch the stored settings come into the state and a remembered session is checked.
        scope.launch { refreshSession(accountActions) }
    }

    fun updateBaseUrl(value: String) {
        // Only the typed text changes; nothing is checked or stored until saveBaseUrl.
        mutableState.update { it.copy(session = it.session.copy(baseUrl = value)) }
    }

    /** Stores the typed service address once it is checked (blank or host-less input is refused). */
    fun saveBaseUrl() {
        // A null from validateServiceUrl stops here, before any coroutine starts, and nothing is
        // stored.
        val url = actionContext.validateServiceUrl(uiState.value.session.baseUrl) ?: return
        scope.launch { applyServiceUrl(accountActions, url) }
    }

    fun selectBaseUrlHistory(url: String) {
        scope.launch { selectServiceUrl(accountActions, url) }
    }

    fun removeBaseUrlHistory(url: String) {
        scope.launch { removeServiceUrl(accountActions, url) }
    }

    fun updateLoginName(value: String) {
        mutableState.update { it.copy(session = it.session.copy(loginName = value)) }
    }

    fun updatePassword(value: String) {
        // The password stays in the state only while typed; addSavedAccount and
        // switchToSavedAccount clear it.
        mutableState.update { it.copy(session = it.session.copy(password = value)) }
    }

    fun dismissLogin() {
        mutableState.update { it.copy(loginVisible = false) }
    }

    /**
     * Logs in with the login name and password of the state at the checked service address. Both
     * must be non-blank before any network work begins.
     */
    fun login() {
        val state = uiState.value
        val session = state.session
        // Example: name "u1" with password "  " counts as blank, so only a warning shows and the
        // address is never checked.
        if (session.loginName.isBlank() || session.password.isBlank()) {
            showMessage(strings().getString(arrayOf(), R.string.waic_enter_account_and_password), MessageLevel.Warning)
            return
        }
        val baseUrl = actionContext.validateServiceUrl(session.baseUrl) ?: return
        // The snapshot read above is what the login task gets, not the live flow.
        scope.launch { loginTask(accountActions, baseUrl, state) }
    }

    /** Ends the session on the backend and here, then resets the state to signed out. */
    fun logout() {
        // logoutTask returns the coroutine body, which is launched here.
        scope.launch(block = accountActions.logoutTask())
    }

    fun showLogoutConfirm() {
        mutableState.update { it.copy(logoutConfirmVisible = true) }
    }

    fun confirmLogout() {
        // The dialog closes first, so it is gone while the logout still runs.
        mutableState.update { it.copy(logoutConfirmVisible = false) }
        logout()
    }

    /** Opens the login sheet empty, to sign in with another account. */
    fun addSavedAccount() {
        mutableState.update { it.copy(loginVisible = true, session = it.session.copy(loginName = "", password = "")) }
    }

    /** Opens the login sheet with [loginName] filled in. */
    fun switchToSavedAccount(loginName: String) {
        // The password is always cleared, so a switch never reuses the previous account's
        // password.
        mutableState.update { it.copy(loginVisible = true, session = it.session.copy(loginName = loginName, password = "")) }
    }

    /** Switches to the saved account shown on the saved-account page. */
    fun switchSavedAccount() {
        switchToSavedAccount(uiState.value.selectedSavedLoginName)
    }

    fun openMineSavedAccount(loginName: String) {
        // The name is stored before the page opens, so the saved-account page finds it when shown;
        // switchSavedAccount reads it back.
        mutableState.update { it.copy(selectedSavedLoginName = loginName) }
        openMinePage(MinePage.SavedAccount)
    }

    fun removeLoginNameHistory(loginName: String) {
        scope.launch { removeLoginName(accountActions, loginName) }
    }

    /**
     * Both the fingerprint opt-in and a configured PIN are needed; either one alone leaves the
     * lock off.
     */
    fun isAppLockEnabled(state: WaicUiState): Boolean = state.biometricUnlockEnabled && state.appLockPinConfigured

    fun isPinComplete(input: String): Boolean = PinValidator.isValid(input)

    fun updateAppLock(context: Context, enabled: Boolean, pin: String) {
        accountActions.updateAppLock(context, enabled, pin)
    }

    /** Unlocks the app with [pin]; anything but four digits only shows a warning. */
    fun unlockWithAppLockPin(pin: String) {
        // Checked before launching, so an invalid PIN never starts a coroutine.
        if (!PinValidator.isValid(pin)) {
            showMessage(strings().getString(arrayOf(), R.string.waic_enter_four_digit_pin), MessageLevel.Warning)
            return
        }
        scope.launch { accountActions.unlockWithPin(pin) }
    }

    // Dashboard shell (app.business): the top bar's close actions, the overview switcher, the
    // app's lifecycle and lock, notification launches and the QR scanner's result.

    fun closeLead() {
        mutableState.update { it.copy(recordsState = it.recordsState.copy(selectedLead = null)) }
    }

    /** Closes the open customer; the next one opens on its profile again. */
    fun closeCustomer() {
        mutableState.update {
            // The detail page resets with it; closing while on Visits makes the next customer open
            // on Profile.
            it.copy(recordsState = it.recordsState.copy(selectedCustomer = null, customerDetailPage = DetailPage.Profile))
        }
    }

    fun closeMessageChat() {
        mutableState.update { it.copy(messageState = it.messageState.copy(messagePage = Folder.Inbox)) }
    }

    fun closeOpportunityRadarReport() {
        mutableState.update { it.copy(businessState = it.businessState.copy(selectedOpportunityRadarReport = null)) }
    }

    /** Closes the open monthly report, dropping an edit in progress. */
    fun closeVisitMonthlyReportDetail() {
        mutableState.update {
            // Edit mode ends too, so the next report does not open in edit mode. The draft text is
            // replaced when a report is selected.
            it.copy(businessState = it.businessState.copy(selectedVisitMonthlyReport = null, monthlyReportEditMode = false))
        }
    }

    fun closeCustomerOpinionDetail() {
        mutableState.update { it.copy(businessState = it.businessState.copy(selectedCustomerOpinion = null)) }
    }

    fun selectCustomerDetailPage(page: DetailPage) {
        mutableState.update { it.copy(recordsState = it.recordsState.copy(customerDetailPage = page)) }
    }

    /**
     * Asks for the new-visit dialog of the open customer: its visit records page is shown, and the
     * request version grows so the page opens the dialog once for each request.
     */
    fun requestCustomerVisitDialog() {
        // Example: version 3 becomes 4, so a page that remembers the last version it handled sees
        // a new request even when Visits is already shown.
        mutableState.update {
            it.copy(
                recordsState = it.recordsState.copy(
                    customerDetailPage = DetailPage.Visits,
                    visitDialogRequestVersion = it.recordsState.visitDialogRequestVersion + 1L,
                ),
            )
        }
    }

    /** Shows [panel] on the overview and closes the switcher. */
    fun selectOverviewPanel(panel: OverviewPanel) {
        mutableState.update { it.copy(overviewPanel = panel, overviewSwitcherVisible = false) }
    }

    fun dismissOverviewSwitcher() {
        mutableState.update { it.copy(overviewSwitcherVisible = false) }
    }

    fun declineOrganizationVoiceCall() {
        mutableState.update { it.copy(organizationVoiceCall = null) }
    }

    /** The answer to the notification permission request; a refusal is only reported. */
    fun onNotificationPermissionResult(granted: Boolean) {
        // A grant needs no message; only a refusal is reported, and nothing else changes.
        if (!granted) {
            showMessage(strings().getString(R.string.waic_notification_permission_disabled), MessageLevel.Warning)
        }
    }

    /** The QR scanner's answer: a scanned value on RESULT_OK; a cancelled scan is ignored. */
    fun onQrScanResult(result: androidx.activity.result.ActivityResult) {
        // FeatureSelectHandler kind 0 reads the result; a new handler is made for each result.
        app.business.FeatureSelectHandler(this, 0)(result)
    }

    /** Shows the scanned value; a scan that returned no value reports that no QR code was found. */
    fun onQrCodeScanned(value: String?) {
        // Null, empty and whitespace-only values all count as no code found.
        if (value.isNullOrBlank()) {
            showMessage(strings().getString(R.string.qr_scan_no_qr_found), MessageLevel.Warning)
            return
        }
        // The scanned text fills the string's placeholder and is shown as information.
        showMessage(strings().getString(arrayOf(value), R.string.waic_qr_scan_result), MessageLevel.Info)
    }

    /** Opens what a tapped system notification points at: its lead, or the AI chat for an AI item. */
    fun openNotificationTarget(target: app.navigation.NavigationTarget) {
        // A new ActionBinder over this view model does the navigation.
        ActionBinder(this).openTarget(target)
    }

    /** A recognized fingerprint unlocks like the right PIN, finishing a restore that waited for it. */
    fun unlockWithBiometric() {
        // Clearing the screen-off lock stops onAppForeground from locking again at once.
        runtimeFlags.biometricForceLocked = false
        mutableState.update { it.copy(biometricUnlockRequired = false) }
        // A restore that waited for this unlock finishes once. The flag is cleared before
        // launching, so a second unlock does not finish it again.
        if (runtimeFlags.pendingBiometricSessionRestore) {
            runtimeFlags.pendingBiometricSessionRestore = false
            scope.launch { accountActions.restoreFinished() }
        }
    }

    /** With the app lock on, a screen turned off locks the app on its next start. */
    fun onScreenOff() {
        val state = uiState.value
        // Only a signed-in user with the lock on is marked; the lock itself appears at the next
        // foreground.
        if (state.user != null && isAppLockEnabled(state)) {
            runtimeFlags.biometricForceLocked = true
        }
    }

    fun onAppBackground() {
        mutableState.update { it.copy(appForeground = false) }
        // elapsedRealtime keeps counting through deep sleep and does not move when the wall clock
        // is changed, so the away time stays right.
        runtimeFlags.biometricBackgroundAtElapsedMs = android.os.SystemClock.elapsedRealtime()
    }

    /**
     * Back in the foreground: with the app lock on, the app locks again after the screen was off or
     * after [relockAfterMs] or more in the background (a short trip to the QR scanner keeps it open).
     */
    fun onAppForeground() {
        val backgroundAt = runtimeFlags.biometricBackgroundAtElapsedMs
        // The mark is used up, so a second foreground without a background in between counts as
        // zero time away.
        runtimeFlags.biometricBackgroundAtElapsedMs = null
        // Example: backgrounded at 10000 ms and back at 75000 ms gives 65000 away, which is at
        // least 60000, so the lock returns. Without a mark the time away is 0, and only a
        // screen-off lock can relock.
        val away = if (backgroundAt == null) 0L else android.os.SystemClock.elapsedRealtime() - backgroundAt
        val state = uiState.value
        val relock = state.user != null && isAppLockEnabled(state) &&
            (runtimeFlags.biometricForceLocked || away >= relockAfterMs)
        // The OR keeps a lock that was already required; coming to the foreground never unlocks.
        mutableState.update { it.copy(appForeground = true, biometricUnlockRequired = it.biometricUnlockRequired || relock) }
    }

    /**
     * Sixty seconds in the background before the lock returns.
     */
    private val relockAfterMs = 60_000L

    // Leads and customers (app.customer): opening and closing records, adding and editing
    // customers, converting a lead, and recording visits, through the account actions' backend.

    fun openLead(lead: app.model.LeadRecord) {
        mutableState.update { it.copy(recordsState = it.recordsState.copy(selectedLead = lead)) }
    }

    /**
     * Opens [customer] on its profile at once, its visit input cleared (ProfileCopyMapper), then
     * replaces it with the backend's full record (visits and leads included) when that arrives and
     * the customer is still open.
     */
    fun openCustomer(customer: app.model.CustomerProfileRecord) {
        mutableState.update { it.copy(recordsState = app.account.ProfileCopyMapper(customer, 3)(it.recordsState) as RecordsUiState) }
        // Without both ids no full record can be asked for, so the list's copy stays open.
        if (customer.projectId.isBlank() || customer.id.isBlank()) return
        scope.launch {
            val repository = ActionContext.createAdminRepository(actionContext)
            // A failed load leaves the list's copy open and shows nothing.
            repository.fetchSchema(customer.projectId, customer.id).onSuccess { full ->
                mutableState.update {
                    val records = it.recordsState
                    // The full record replaces its list entry, and becomes the open customer only
                    // if that customer is still open. Opening A and then B before A's reply
                    // arrives keeps B open.
                    it.copy(
                        recordsState = records.copy(
                            customers = records.customers.map { c -> if (c.id == full.id) full else c },
                            selectedCustomer = if (records.selectedCustomer?.id == full.id) full else records.selectedCustomer,
                        ),
                    )
                }
            }
        }
    }

    /** Opens the customer with [customerId] from the list; null or an unknown id closes the open one. */
    fun openCustomer(customerId: String?) {
        // Customer ids are non-null strings, so a null id never matches and closes the open
        // customer.
        val customer = uiState.value.recordsState.customers.firstOrNull { it.id == customerId }
        if (customer == null) closeCustomer() else openCustomer(customer)
    }

    /**
     * Adds a customer to the current project from [draft] and opens it. A draft without a name,
     * phone, WeChat or email is refused with a warning, as is a missing project.
     */
    fun createCustomerProfile(draft: app.customer.CustomerProfileDraft) {
        val strings = strings()
        // Any one of the four fields is enough; a draft with only a phone number passes.
        if (draft.name.isBlank() && draft.phone.isBlank() && draft.wechat.isBlank() && draft.email.isBlank()) {
            showMessage(strings.getString(R.string.waic_fill_customer_identity_hint), MessageLevel.Warning)
            return
        }
        val project = uiState.value.selectedProject
        // The project is read once here, so switching project while the request runs does not move
        // the customer.
        if (project == null) {
            showMessage(strings.getString(R.string.waic_no_project_selected), MessageLevel.Warning)
            return
        }
        scope.launch {
            messages.setLoading(true)
            // The draft goes to the backend through fetchMapping, as the request toRequest builds.
            ActionContext.createAdminRepository(actionContext).fetchMapping(project.id, draft.toRequest())
                .onSuccess { created ->
                    // It opens on the Customers tab, wherever the form was opened from (the Messages "+" menu too).
                    mutableState.update {
                        // The created customer goes first and any older copy with its id is
                        // removed, so it appears once.
                        it.copy(
                            selectedTab = MainTab.Customers,
                            recordsState = it.recordsState.copy(
                                customers = listOf(created) + it.recordsState.customers.filterNot { c -> c.id == created.id },
                                selectedCustomer = created,
                                customerDetailPage = DetailPage.Profile,
                            ),
                        )
                    }
                }
                .onFailure { showMessage(it.message ?: strings.getString(R.string.waic_create_customer_failed), MessageLevel.Error) }
            messages.setLoading(false)
        }
    }

    /** Saves [draft] as the profile of [customer]. */
    fun updateCustomer(customer: app.model.CustomerProfileRecord, draft: app.customer.CustomerProfileDraft) {
        // Without both ids nothing is sent and no message is shown.
        if (customer.id.isBlank() || customer.projectId.isBlank()) return
        scope.launch {
            // Every draft field is passed by position, so a field added to the draft must be added
            // in the same place here.
            app.account.UpdateCustomerProfileCoroutine(
                app.account.AccountBinder(actionContext), customer, draft.name, draft.email, draft.phone, draft.address,
                draft.companyName, draft.companySize, draft.budgetRange, draft.wechat, draft.gender, draft.salutation,
                draft.contactRole, draft.locationPrecision, draft.locationName, draft.latitude, draft.longitude,
                draft.remark, draft.tags, draft.nextFollowUpAction, draft.followUpStatus, draft.locationSource,
                draft.nextFollowUpTime, draft.poiId, draft.purchaseTimeline,
            )()
        }
    }

    /**
     * Converts the open lead into a customer of its project; the lead then links to the new
     * customer. A lead already linked to a customer is not sent again: only a warning is shown.
     */
    fun convertSelectedLeadToCustomer() {
        val state = uiState.value
        val strings = strings()
        val lead = state.recordsState.selectedLead
        // The lead's own project wins. A blank one falls back to the open project: a lead project
        // of "" with open project "p1" gives "p1".
        val projectId = lead?.projectId?.ifBlank { null } ?: state.selectedProject?.id
        if (lead == null || projectId.isNullOrBlank()) {
            showMessage(strings.getString(R.string.waic_lead_or_project_missing_cannot_convert), MessageLevel.Warning)
            return
        }
        // A non-blank customer id means the lead already has a customer, so nothing is sent.
        if (!lead.customerId.isNullOrBlank()) {
            showMessage(strings.getString(R.string.waic_lead_already_converted), MessageLevel.Warning)
            return
        }
        scope.launch {
            // The conversion runs to its end before the open lead is refreshed below.
            app.account.ConvertBusinessToCustomerCoroutine(app.account.AccountBinder(actionContext), projectId, lead, strings)()
            // The open lead is the one from the refreshed list, so it shows its customer link.
            mutableState.update {
                val records = it.recordsState
                val open = records.selectedLead
                // Only the converted lead, if still open, is replaced by its copy from the list.
                // If the list lacks it, the open one stays, and any other open lead is left alone.
                it.copy(
                    recordsState = records.copy(
                        selectedLead = if (open?.id == lead.id) records.leads.firstOrNull { l -> l.id == lead.id } ?: open else open,
                    ),
                )
            }
        }
    }

    fun updateVisitInput(text: String) {
        mutableState.update { it.copy(recordsState = it.recordsState.copy(visitInput = text)) }
    }

    /**
     * Sends the recorded visit audio at [audioPath] (16 kHz mono WAV) for transcription and puts the
     * text into the visit input, after what was typed. The file is deleted afterwards.
     */
    fun transcribeVisitAudio(audioPath: String) {
        val projectId = uiState.value.selectedProject?.id
        val file = java.io.File(audioPath)
        // Without a project the recording is deleted unsent, so no file is left behind.
        if (projectId.isNullOrBlank()) {
            file.delete()
            return
        }
        val strings = strings()
        scope.launch {
            // transcribing stays on while the upload runs and goes off after either outcome.
            mutableState.update { it.copy(recordsState = it.recordsState.copy(transcribing = true)) }
            ActionContext.createAdminRepository(actionContext).fetchFile(projectId, file)
                .onSuccess { response ->
                    mutableState.update {
                        val typed = it.recordsState.visitInput.trim()
                        // Example: typed "met them" and reply " wants quote " give "met
                        // them\nwants quote"; if both are blank the input becomes "".
                        val text = listOf(typed, response.text.trim()).filter { t -> t.isNotEmpty() }.joinToString("\n")
                        it.copy(recordsState = it.recordsState.copy(visitInput = text))
                    }
                }
                .onFailure { showMessage(strings.getString(R.string.waic_recording_recognition_failed), MessageLevel.Warning) }
            mutableState.update { it.copy(recordsState = it.recordsState.copy(transcribing = false)) }
            file.delete()
        }
    }

    /** Records the visit input as a visit of the open customer and clears the input. */
    fun createCustomerVisit() {
        val state = uiState.value
        // Without an open customer the visit has nothing to attach to, and no message is shown.
        val customer = state.recordsState.selectedCustomer ?: return
        val content = state.recordsState.visitInput.trim()
        val strings = strings()
        if (content.isEmpty()) {
            showMessage(strings.getString(R.string.waic_visit_content_placeholder), MessageLevel.Warning)
            return
        }
        scope.launch {
            messages.setLoading(true)
            // The trimmed content is sent, so surrounding blanks never reach the backend.
            ActionContext.createAdminRepository(actionContext).fetchPath(customer.projectId, customer.id, content)
                .onSuccess { visit ->
                    mutableState.update {
                        val records = it.recordsState
                        val update = { c: app.model.CustomerProfileRecord ->
                            if (c.id == customer.id) {
                                // The new visit goes first, the count grows by one (2 becomes 3)
                                // and the last visit time becomes the visit's. The same function
                                // updates the list entry and the open customer, so both stay in
                                // step.
                                c.copy(visitRecords = listOf(visit) + c.visitRecords, visitCount = c.visitCount + 1, lastVisitAt = visit.createTime)
                            } else {
                                c
                            }
                        }
                        // The input is cleared only on success, so a failed send keeps the text
                        // for another try.
                        it.copy(
                            recordsState = records.copy(
                                customers = records.customers.map(update),
                                selectedCustomer = records.selectedCustomer?.let(update),
                                visitInput = "",
                            ),
                        )
                    }
                    showMessage(strings.getString(R.string.waic_visit_record_created), MessageLevel.Success)
                }
                .onFailure { showMessage(it.message ?: strings.getString(R.string.waic_create_visit_record_failed), MessageLevel.Error) }
            messages.setLoading(false)
        }
    }

    // What the customer card's contact buttons report when a contact can't be reached.

    fun notifyCustomerWechatMissing() = showMessage(strings().getString(R.string.waic_customer_wechat_missing), MessageLevel.Warning)

    /**
     * Each of these only shows a localized message at a fixed level; none changes any other state.
     */
    fun notifyWechatCopied() = showMessage(strings().getString(R.string.waic_wechat_copied_hint), MessageLevel.Success)

    fun notifyWechatUnavailable() = showMessage(strings().getString(R.string.waic_wechat_unavailable), MessageLevel.Error)

    fun notifyCustomerPhoneMissing() = showMessage(strings().getString(R.string.waic_customer_phone_missing), MessageLevel.Warning)

    fun notifyDialerUnavailable() = showMessage(strings().getString(R.string.waic_dialer_unavailable), MessageLevel.Warning)

    fun notifyCustomerMapMissing() = showMessage(strings().getString(R.string.waic_customer_address_missing), MessageLevel.Warning)

    fun notifyAmapUnavailable() = showMessage(strings().getString(R.string.waic_amap_unavailable_copied_address), MessageLevel.Info)

    // Dashboard shell presenters (app.business.PresenterFunction0/1, RadarSaveAction): the message
    // line and saving a new opportunity radar.

    /** Dismisses the message line. */
    fun clearError() {
        // Only the text clears. messageVersion stays, so the same text shown later still counts as
        // new.
        mutableState.update { it.copy(error = null) }
    }

    /**
     * Creates the opportunity radar [request] in project [projectId] (POST
     * api/admin/projects/{projectId}/opportunity-radars). The new radar goes first in the list and
     * is selected; a failure shows the backend's message or a generic one.
     */
    suspend fun saveOpportunityRadar(projectId: String, request: app.model.OpportunityRadarRequest) {
        // Strings are read before the call, so messages use the language of the moment the save
        // began.
        val strings = strings()
        runCatching { createHttpClient(uiState.value.session.baseUrl).createOpportunityRadar(projectId, request) }
            .onSuccess { created ->
                mutableState.update {
                    // The new radar goes first, any older copy with its id is dropped, and it
                    // becomes the selected radar; its reports are not loaded here.
                    val business = it.businessState
                    it.copy(
                        businessState = business.copy(
                            opportunityRadars = listOf(created) + business.opportunityRadars.filterNot { radar -> radar.id == created.id },
                            selectedOpportunityRadarId = created.id,
                        ),
                    )
                }
                showMessage(strings.getString(R.string.waic_opportunity_radar_saved), MessageLevel.Success)
            }
            .onFailure {
                // runCatching catches cancellation too, so it is rethrown here to let the
                // coroutine end without showing an error.
                if (it is kotlinx.coroutines.CancellationException) throw it
                showMessage(it.message ?: strings.getString(R.string.waic_save_opportunity_radar_failed), MessageLevel.Error)
            }
    }

    // Business features: opportunity radars, customer sentiment, bid analysis, visit
    // monthly reports, content drafts, deal forecasts, WeChat channels and the ClawBot credential.
    // Each action calls the backend of the service address and writes the answer into
    // businessState; a failure shows the backend's message or the feature's own.

    private fun businessApi(): AdminApi = createHttpClient(uiState.value.session.baseUrl)

    /**
     * Business writes go through update, so the transform runs on the latest state and may run
     * again if another write lands first.
     */
    private fun updateBusiness(transform: (BusinessUiState) -> BusinessUiState) {
        mutableState.update { it.copy(businessState = transform(it.businessState)) }
    }

    /** The open project's id; without one a warning is shown and null returned. */
    private fun businessProjectId(): String? {
        val id = uiState.value.selectedProject?.id
        // A blank id counts as missing too; callers return early on null.
        if (id.isNullOrBlank()) {
            showMessage(strings().getString(R.string.waic_no_project_selected), MessageLevel.Warning)
            return null
        }
        return id
    }

    /** Runs [block] on the view model's scope with the loading mark shown; failures show [failure]. */
    private fun launchBusiness(failure: Int, block: suspend (AdminApi) -> Unit) {
        // Resolved before launch, so the failure message uses the language of the moment the
        // action began.
        val strings = strings()
        scope.launch {
            messages.setLoading(true)
            try {
                // The client is chosen from the address in the state when the block runs.
                block(businessApi())
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                // An exception with no message falls back to the action's own failure string.
                showMessage(e.message ?: strings.getString(failure), MessageLevel.Error)
            } finally {
                // Runs on success, failure and cancellation alike, so the loading mark never stays
                // on after this block.
                messages.setLoading(false)
            }
        }
    }

    /** Creates a radar through the dashboard's RadarSaveAction (blank name and industry fall back to defaults). */
    fun createOpportunityRadar(name: String, industryType: String, keywords: String, enabled: Boolean) =
        app.business.RadarSaveAction(this)(name, industryType, keywords, enabled)

    /** Saves the edited fields of [radar]; a null [enabled] keeps the radar's own. */
    fun updateOpportunityRadar(radar: app.model.OpportunityRadarRecord, name: String, industryType: String, keywords: String, enabled: Boolean?) {
        // The radar's own project wins; a blank one falls back to the open project, and with
        // neither nothing is sent.
        val projectId = radar.projectId.ifBlank { null } ?: businessProjectId() ?: return
        // A blank schedule type is sent as "manual", and a null enabled keeps the radar's: null
        // with radar.enabled true sends true.
        launchBusiness(R.string.waic_save_opportunity_radar_failed) { api ->
            val request = app.model.OpportunityRadarRequest(
                name = name, industryType = industryType, keywords = keywords, enabled = enabled ?: radar.enabled,
                scheduleType = radar.scheduleType.ifBlank { "manual" },
            )
            val saved = api.updateOpportunityRadar(projectId, radar.id, request)
            // Only the list entry is replaced; selection and reports are untouched.
            updateBusiness { b -> b.copy(opportunityRadars = b.opportunityRadars.map { if (it.id == saved.id) saved else it }) }
            showMessage(strings().getString(R.string.waic_opportunity_radar_saved), MessageLevel.Success)
        }
    }

    /** Deletes [radar], the record its row's menu hands over. */
    fun deleteOpportunityRadar(radar: app.model.OpportunityRadarRecord) {
        val radarId = radar.id
        val projectId = businessProjectId() ?: return
        launchBusiness(R.string.waic_load_opportunity_radar_failed) { api ->
            api.deleteOpportunityRadar(projectId, radarId)
            // If the deleted radar was selected, the selection, its reports and the open report
            // clear too; another selected radar stays.
            updateBusiness { b ->
                val selected = b.selectedOpportunityRadarId == radarId
                b.copy(
                    opportunityRadars = b.opportunityRadars.filterNot { it.id == radarId },
                    selectedOpportunityRadarId = if (selected) "" else b.selectedOpportunityRadarId,
                    opportunityRadarReports = if (selected) emptyList() else b.opportunityRadarReports,
                    selectedOpportunityRadarReport = if (selected) null else b.selectedOpportunityRadarReport,
                )
            }
        }
    }

    /** Opens [radar], the record its row hands over, and loads its reports. */
    fun selectOpportunityRadar(radar: app.model.OpportunityRadarRecord) {
        val radarId = radar.id
        // The selection and cleared reports show at once, before the load; without a project they
        // stay cleared.
        updateBusiness { it.copy(selectedOpportunityRadarId = radarId, opportunityRadarReports = emptyList(), selectedOpportunityRadarReport = null) }
        val projectId = businessProjectId() ?: return
        launchBusiness(R.string.waic_load_radar_reports_failed) { api ->
            val reports = api.listRadarReports(projectId, radarId)
            // Reports are kept only while this radar is still selected, so a slow reply for radar
            // A cannot fill radar B's list.
            updateBusiness { b -> if (b.selectedOpportunityRadarId == radarId) b.copy(opportunityRadarReports = reports) else b }
        }
    }

    /** Runs the open radar; the report it makes goes first and is opened, and the radar's last run is the report's time. */
    fun runSelectedOpportunityRadar() {
        val radarId = uiState.value.businessState.selectedOpportunityRadarId
        // An empty id means no radar is selected, as deleteOpportunityRadar leaves it.
        if (radarId.isBlank()) {
            showMessage(strings().getString(R.string.waic_create_opportunity_radar_first), MessageLevel.Warning)
            return
        }
        val projectId = businessProjectId() ?: return
        launchBusiness(R.string.waic_load_radar_reports_failed) { api ->
            val report = api.runOpportunityRadar(projectId, radarId)
            // The report's creation time becomes the radar's lastRunTime, and the report goes
            // first, older copy removed, and opens.
            updateBusiness { b ->
                b.copy(
                    opportunityRadars = b.opportunityRadars.map { if (it.id == radarId) it.copy(lastRunTime = report.createTime) else it },
                    opportunityRadarReports = listOf(report) + b.opportunityRadarReports.filterNot { it.id == report.id },
                    selectedOpportunityRadarReport = report,
                )
            }
        }
    }

    /** Opens [report]; the report already open closes instead (its card's "Back to main"). */
    fun selectOpportunityRadarReport(report: app.model.OpportunityRadarReportRecord) {
        // Tapping the open report again closes it.
        if (uiState.value.businessState.selectedOpportunityRadarReport?.id == report.id) return closeOpportunityRadarReport()
        // The list's copy opens, not the argument; a report missing from the list clears the
        // selection.
        updateBusiness { b -> b.copy(selectedOpportunityRadarReport = b.opportunityRadarReports.firstOrNull { it.id == report.id }) }
    }

    /** Generates a sentiment report on the customer [customerId] and opens it. */
    fun generateCustomerOpinion(customerId: String) {
        // A blank customer id does nothing and shows nothing.
        if (customerId.isBlank()) return
        val projectId = businessProjectId() ?: return
        // BusinessStateUpdater is applied with kind 1 first, then kind 0, on the result of the
        // first.
        launchBusiness(R.string.waic_load_customer_opinions_failed) { api ->
            val created = api.createCustomerOpinion(projectId, app.model.CustomerOpinionRequest(customerId = customerId))
            // The new report goes first (kind 1), then opens (kind 0).
            updateBusiness { app.account.BusinessStateUpdater(created, 0)(app.account.BusinessStateUpdater(created, 1)(it)) }
        }
    }

    fun deleteCustomerOpinion(reportId: String) {
        val projectId = businessProjectId() ?: return
        launchBusiness(R.string.waic_load_customer_opinions_failed) { api ->
            api.deleteCustomerOpinion(projectId, reportId)
            // The report leaves the list, and the open one closes only if it is the deleted
            // report.
            updateBusiness { b ->
                b.copy(
                    customerOpinions = b.customerOpinions.filterNot { it.recordId == reportId },
                    selectedCustomerOpinion = b.selectedCustomerOpinion?.takeIf { it.recordId != reportId },
                )
            }
        }
    }

    fun selectCustomerOpinion(reportId: String) {
        // An unknown id closes the open opinion, since firstOrNull gives null.
        updateBusiness { b -> b.copy(selectedCustomerOpinion = b.customerOpinions.firstOrNull { it.recordId == reportId }) }
    }

    /** Analyses the ticked attachments of the chosen customer with the note; the result is opened. */
    fun createBidAnalysis() {
        // The business state is read before launch, so the customer, ticked attachments and note
        // are those at the tap.
        val business = uiState.value.businessState
        if (business.bidAnalysisCustomerId.isBlank()) {
            showMessage(strings().getString(R.string.waic_select_customer), MessageLevel.Warning)
            return
        }
        val projectId = businessProjectId() ?: return
        launchBusiness(R.string.waic_generate_bid_analysis_failed) { api ->
            val request = app.model.BidAnalysisRequest(
                customerId = business.bidAnalysisCustomerId,
                attachmentIds = business.selectedBidAttachmentIds,
                analysisNote = business.bidAnalysisNote,
            )
            val created = api.createBidAnalysis(projectId, request)
            // The new analysis goes first, any older copy with its record id is removed, and it
            // opens.
            updateBusiness { b ->
                b.copy(bidAnalyses = listOf(created) + b.bidAnalyses.filterNot { it.recordId == created.recordId }, selectedBidAnalysis = created)
            }
            showMessage(strings().getString(R.string.waic_bid_analysis_generated), MessageLevel.Success)
        }
    }

    /** Chooses the customer of a new bid analysis and loads its attachments; ticked ones are cleared. */
    fun selectBidAnalysisCustomer(customerId: String) {
        // Attachments and ticks clear at once; a blank id stops there without a load.
        updateBusiness { it.copy(bidAnalysisCustomerId = customerId, bidAnalysisAttachments = emptyList(), selectedBidAttachmentIds = emptyList()) }
        if (customerId.isBlank()) return
        val projectId = businessProjectId() ?: return
        launchBusiness(R.string.waic_load_customer_attachments_failed) { api ->
            val attachments = api.listCustomerAttachments(projectId, customerId)
            // Attachments are kept only while this customer is still chosen, so a slow reply for
            // another customer is dropped.
            updateBusiness { b -> if (b.bidAnalysisCustomerId == customerId) b.copy(bidAnalysisAttachments = attachments) else b }
        }
    }

    fun toggleBidAnalysisAttachment(attachmentId: String) {
        updateBusiness { b ->
            val ids = b.selectedBidAttachmentIds
            // A tick toggles: [a, b] with b gives [a], and with c gives [a, b, c].
            b.copy(selectedBidAttachmentIds = if (attachmentId in ids) ids - attachmentId else ids + attachmentId)
        }
    }

    fun updateBidAnalysisNote(note: String) {
        updateBusiness { it.copy(bidAnalysisNote = note) }
    }

    fun selectBidAnalysis(recordId: String) {
        updateBusiness { b -> b.copy(selectedBidAnalysis = b.bidAnalyses.firstOrNull { it.recordId == recordId }) }
    }

    /** Generates (or overwrites) the report of the current month and opens it. */
    fun generateVisitMonthlyReport() {
        val projectId = businessProjectId() ?: return
        // The current month as YearMonth's ISO text, year then month, in the device's default time
        // zone.
        val month = java.time.YearMonth.now().toString()
        launchBusiness(R.string.waic_load_visit_monthly_reports_failed) { api ->
            val report = api.generateVisitMonthlyReport(projectId, app.model.VisitMonthlyReportGenerateRequest(month))
            // The report goes first and opens read-only, with its content as the draft.
            updateBusiness { b ->
                b.copy(
                    visitMonthlyReports = listOf(report) + b.visitMonthlyReports.filterNot { it.id == report.id },
                    selectedVisitMonthlyReport = report,
                    monthlyReportEditMode = false,
                    monthlyReportDraft = report.content,
                )
            }
        }
    }

    fun selectVisitMonthlyReport(reportId: String) {
        updateBusiness { b ->
            val report = b.visitMonthlyReports.firstOrNull { it.id == reportId }
            // Selecting always leaves edit mode and resets the draft to the report's text, or to
            // empty for an unknown id.
            b.copy(selectedVisitMonthlyReport = report, monthlyReportEditMode = false, monthlyReportDraft = report?.content.orEmpty())
        }
    }

    fun updateMonthlyReportDraft(text: String) {
        updateBusiness { it.copy(monthlyReportDraft = text) }
    }

    fun startEditVisitMonthlyReport() {
        updateBusiness { b -> b.copy(monthlyReportEditMode = true, monthlyReportDraft = b.selectedVisitMonthlyReport?.content.orEmpty()) }
    }

    fun cancelEditVisitMonthlyReport() {
        // Editing and cancelling both start from the saved text, so cancelling drops the edits.
        updateBusiness { b -> b.copy(monthlyReportEditMode = false, monthlyReportDraft = b.selectedVisitMonthlyReport?.content.orEmpty()) }
    }

    /** Saves the edited body of the open report. */
    fun saveVisitMonthlyReport() {
        // Read before launch, so edits typed while the save runs are not sent.
        val business = uiState.value.businessState
        val report = business.selectedVisitMonthlyReport ?: return
        val projectId = report.projectId.ifBlank { null } ?: businessProjectId() ?: return
        launchBusiness(R.string.waic_save_visit_monthly_report_failed) { api ->
            val saved = api.updateVisitMonthlyReport(projectId, report.id, app.model.VisitMonthlyReportUpdateRequest(content = business.monthlyReportDraft))
            // The saved report replaces its list entry and the open one, edit mode ends and the
            // draft becomes the saved text.
            updateBusiness { b ->
                b.copy(
                    visitMonthlyReports = b.visitMonthlyReports.map { if (it.id == saved.id) saved else it },
                    selectedVisitMonthlyReport = saved,
                    monthlyReportEditMode = false,
                    monthlyReportDraft = saved.content,
                )
            }
            showMessage(strings().getString(R.string.waic_visit_monthly_report_saved), MessageLevel.Success)
        }
    }

    fun selectContentDraft(draftId: String) {
        updateBusiness { b ->
            val draft = b.contentDrafts.firstOrNull { it.id == draftId }
            // Choosing a draft loads its text into the editor; an unknown id empties it.
            b.copy(selectedContentDraft = draft, contentDraftText = draft?.content.orEmpty())
        }
    }

    fun updateContentDraftText(text: String) {
        updateBusiness { it.copy(contentDraftText = text) }
    }

    fun updateContentDraftTopic(topic: String) {
        updateBusiness { it.copy(contentDraftTopic = topic) }
    }

    fun updateContentDraftExtraPrompt(prompt: String) {
        updateBusiness { it.copy(contentDraftExtraPrompt = prompt) }
    }

    fun selectContentDraftCustomer(customerId: String) {
        updateBusiness { it.copy(contentDraftCustomerId = customerId) }
    }

    /** Writes a draft for the chosen customer (or general content) on the topic and opens it. */
    fun generateContentDraft() {
        // A blank draft type is sent as "moments". The user id comes from the live state when the
        // block runs; the other fields come from the state at the tap.
        val business = uiState.value.businessState
        val projectId = businessProjectId() ?: return
        launchBusiness(R.string.waic_load_content_studio_failed) { api ->
            val request = app.model.ContentDraftGenerateRequest(
                projectId = projectId,
                accountUserId = uiState.value.user?.recordId.orEmpty(),
                draftType = business.contentDraftType.ifBlank { "moments" },
                topic = business.contentDraftTopic,
                targetCustomerProfileId = business.contentDraftCustomerId,
                extraPrompt = business.contentDraftExtraPrompt,
            )
            val draft = api.generateContentDraft(request)
            // The new draft goes first and opens, its text in the editor.
            updateBusiness { (app.account.BusinessListMapper(draft, 1)(it) as BusinessUiState).copy(contentDraftText = draft.content) }
        }
    }

    private fun replaceContentDraft(draft: app.model.ContentDraftRecord) {
        // The editor text becomes the returned draft's content.
        updateBusiness { (app.account.BusinessListMapper(draft, 2)(it) as BusinessUiState).copy(contentDraftText = draft.content) }
    }

    fun saveContentDraft() {
        val business = uiState.value.businessState
        val draft = business.selectedContentDraft ?: return
        // Type, topic, customer and status come from the draft as loaded; only the content is the
        // edited text.
        launchBusiness(R.string.waic_update_draft_failed) { api ->
            val request = app.model.ContentDraftUpdateRequest(
                draftType = draft.draftType, topic = draft.topic, targetCustomerProfileId = draft.targetCustomerProfileId,
                content = business.contentDraftText, status = draft.status,
            )
            replaceContentDraft(api.updateContentDraft(draft.id, request))
        }
    }

    /** Approves the open draft; the approved one takes its place, with a notice (UpdateDraftStatusCoroutine). */
    fun approveContentDraft() {
        val draft = uiState.value.businessState.selectedContentDraft ?: return
        // The flag is true here and false in discardContentDraft; both act on the open draft's id,
        // and the coroutine object is invoked with the launched scope.
        scope.launch { app.customer.UpdateDraftStatusCoroutine(true, actionContext, draft.id, localization.ResourceProvider(strings()))(this) }
    }

    fun discardContentDraft() {
        val draft = uiState.value.businessState.selectedContentDraft ?: return
        scope.launch { app.customer.UpdateDraftStatusCoroutine(false, actionContext, draft.id, localization.ResourceProvider(strings()))(this) }
    }

    fun selectDealForecast(forecastId: String) {
        updateBusiness { b -> b.copy(selectedDealForecast = b.dealForecasts.firstOrNull { it.id == forecastId }) }
    }

    fun selectDealForecastCustomer(customerId: String) {
        updateBusiness { it.copy(dealForecastCustomerId = customerId) }
    }

    /** Forecasts the deal of the chosen customer and opens the forecast. */
    fun generateDealForecast() {
        val customerId = uiState.value.businessState.dealForecastCustomerId
        if (customerId.isBlank()) {
            showMessage(strings().getString(R.string.waic_select_customer), MessageLevel.Warning)
            return
        }
        val projectId = businessProjectId() ?: return
        launchBusiness(R.string.waic_load_deal_forecasts_failed) { api ->
            val forecast = api.generateDealForecast(app.model.DealForecastGenerateRequest(projectId = projectId, customerId = customerId))
            // The new forecast goes first, any older copy is removed, and it opens.
            updateBusiness { b -> b.copy(dealForecasts = listOf(forecast) + b.dealForecasts.filterNot { it.id == forecast.id }, selectedDealForecast = forecast) }
        }
    }

    /** Asks for a personal WeChat login QR (the risk notice was accepted in the screen). */
    fun createWechatAuthTicket() {
        // The state is read before launch, so the request uses the user and tenant of that moment.
        val state = uiState.value
        val projectId = businessProjectId() ?: return
        // The loading mark shows before the coroutine starts, and the inner finally clears it even
        // when the call fails; launchBusiness then shows the failure.
        updateBusiness { it.copy(wechatAuthLoading = true) }
        launchBusiness(R.string.waic_create_wechat_auth_qr_failed) { api ->
            try {
                val request = app.model.WechatAuthTicketRequest(
                    tenantId = state.user?.tenantId.orEmpty(), projectId = projectId, accountUserId = state.user?.recordId.orEmpty(),
                )
                val ticket = api.createWechatAuthTicket(request)
                updateBusiness { it.copy(wechatAuthTicket = ticket) }
            } finally {
                updateBusiness { it.copy(wechatAuthLoading = false) }
            }
        }
    }

    /** Asks for the QR's state again; once confirmed the connection list is reloaded. */
    fun refreshWechatAuthTicket() {
        val ticket = uiState.value.businessState.wechatAuthTicket ?: return
        launchBusiness(R.string.waic_refresh_wechat_auth_status_failed) { api ->
            val fresh = api.refreshWechatAuthTicket(ticket.id)
            updateBusiness { it.copy(wechatAuthTicket = fresh) }
            // Only the exact status "confirmed" reloads the list and reports success; any other
            // status just replaces the ticket.
            if (fresh.status == "confirmed") {
                loadWechatConnections(api)
                showMessage(strings().getString(R.string.waic_wechat_connection_bound), MessageLevel.Success)
            }
        }
    }

    private suspend fun loadWechatConnections(api: AdminApi) {
        val state = uiState.value
        // A missing user or project is sent as empty strings.
        val connections = api.listWechatConnections(state.user?.tenantId.orEmpty(), state.selectedProject?.id.orEmpty(), state.user?.recordId.orEmpty())
        updateBusiness { it.copy(wechatConnections = connections) }
    }

    /** Opens the QR's link in WeChat; without WeChat the user is told to scan the QR instead. */
    fun openWechatAuthLink() {
        val ticket = uiState.value.businessState.wechatAuthTicket ?: return
        // A blank link falls back to the QR code address; with neither, nothing happens.
        val link = ticket.qrLink.ifBlank { ticket.qrCodeUrl }
        if (link.isBlank()) return
        // The intent is tied to one app package. NEW_TASK is needed because it starts from the
        // application context, not from an activity.
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link))
            .setPackage("com.tencent.mm")
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            getApplication<Application>().startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            showMessage(strings().getString(R.string.waic_open_wechat_failed_scan_qr), MessageLevel.Warning)
        }
    }

    /** Asks for the ClawBot login QR of this account; the returned credential replaces the old one. */
    fun startClawbotLogin() {
        val user = uiState.value.user
        // The same loading pattern as the ticket: set before launch, cleared in the inner finally.
        updateBusiness { it.copy(clawbotAuthLoading = true) }
        launchBusiness(R.string.waic_create_clawbot_credential_failed) { api ->
            try {
                val request = app.model.ClawbotStartLoginRequest(
                    tenantId = user?.tenantId.orEmpty(),
                    accountUserId = user?.recordId.orEmpty(),
                    displayName = strings().getString(R.string.waic_android_smart_assistant_binding),
                )
                val account = api.clawbotLogin(request)
                // The returned account goes first, with any older copy of its id removed.
                updateBusiness { b -> b.copy(clawbotChannelAccounts = listOf(account) + b.clawbotChannelAccounts.filterNot { it.id == account.id }) }
            } finally {
                updateBusiness { it.copy(clawbotAuthLoading = false) }
            }
        }
    }

    /** Binds the Work WeChat customer-service channel of [form]; waits until the backend answered. */
    suspend fun bindWorkWechatConnection(form: app.compose.WechatWorkBindForm) {
        val state = uiState.value
        val strings = strings()
        val projectId = businessProjectId() ?: return
        // Runs in the caller's coroutine, so the caller waits and can cancel; the loading mark is
        // not touched.
        try {
            val request = app.model.WorkWechatConnectionBindingRequest(
                tenantId = state.user?.tenantId.orEmpty(), projectId = projectId, accountUserId = state.user?.recordId.orEmpty(),
                openKfId = form.openKfId, displayName = form.displayName,
            )
            val bound = businessApi().createWorkWechatBinding(request)
            updateBusiness { b -> b.copy(wechatConnections = listOf(bound) + b.wechatConnections.filterNot { it.id == bound.id }) }
            showMessage(strings.getString(R.string.waic_work_wechat_channel_bound), MessageLevel.Success)
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation is passed on rather than shown as a failed binding.
            throw e
        } catch (e: Exception) {
            showMessage(e.message ?: strings.getString(R.string.waic_bind_work_wechat_failed), MessageLevel.Error)
        }
    }

    // Overview: how the schedule is shown and whether the timeline sits on today.

    fun updateTimelineCentered(centered: Boolean) {
        mutableState.update { it.copy(timelineCentered = centered) }
        // Besides the state, the choice goes to storeSetting under its settings key.
        storeSetting(SettingsRepository.timelineCenteredKey, centered)
    }

    /** Shows the schedule as [mode] (a ScheduleDisplayMode name); an unknown name is ignored. */
    fun updateScheduleDisplayMode(mode: String) {
        // Example: "calendar" or "CALENDAR" gives Calendar, and "grid" changes nothing. Unlike
        // timelineCentered, the mode is not stored.
        val displayMode = ScheduleDisplayMode.entries.firstOrNull { it.name.equals(mode, ignoreCase = true) } ?: return
        mutableState.update { it.copy(scheduleDisplayMode = displayMode) }
    }

    // The login sheet's phone mode (LoginScreen and PresenterFunction1) and the silent refresh
    // of the launch runner.

    /** The phone number typed in the login sheet's phone mode. */
    fun updateLoginPhone(value: String) {
        mutableState.update { it.copy(session = it.session.copy(loginPhone = value)) }
    }

    /** The verification code typed in the login sheet's phone mode. */
    fun updateLoginCode(value: String) {
        mutableState.update { it.copy(session = it.session.copy(loginCode = value)) }
    }

    /**
     * Removes [phone] from the stored phone history; when it is the number in the field, the field
     * takes the newest remaining one (or empty).
     */
    fun removeLoginPhoneHistory(phone: String) {
        scope.launch {
            settingsRepository.removeLoginPhone(phone)
            // The settings are read back after the removal, so StateUpdater kind 1 sees the
            // history without the removed number.
            val settings = settingsRepository.settingsFlow.first()
            mutableState.update { it.copy(session = app.account.StateUpdater(1, it, phone, settings).invoke(it.session)) }
        }
    }

    /**
     * Checks the session again and reloads the projects and the chosen project's data, for a
     * signed-in user only. A Manual refresh (pull to refresh) shows the refreshing indicator until
     * it ends; a Silent one (back in the foreground) shows nothing.
     */
    suspend fun refresh(mode: app.business.WorkspaceRefreshMode) {
        // Without a signed-in user the call returns at once and shows nothing.
        if (uiState.value.user == null) return
        val manual = mode == app.business.WorkspaceRefreshMode.Manual
        // onStart and onFinish touch the indicator only for a manual refresh.
        val job = app.jobs.RetryJob(
            onStart = { if (manual) mutableState.update { it.copy(refreshing = true) } },
            onFinish = { if (manual) mutableState.update { it.copy(refreshing = false) } },
        )
        app.business.RetryJobRunner(job) { accountActions.refresh() }.run()
    }

    /** Pull to refresh: a Manual refresh on the view model's scope. */
    fun refresh() {
        // Runs on the scope, so the pull gesture does not wait for it.
        scope.launch { refresh(app.business.WorkspaceRefreshMode.Manual) }
    }

    /**
     * The Messages "+" menu's new AI conversation: the first visible AI thread of the inbox
     * is opened again if there is one; otherwise the backend makes a new thread for the current
     * project, which is added to the inbox and opened.
     */
    fun createAiConversationMessage() {
        val state = uiState.value
        val messageState = state.messageState
        // Hidden notifications are skipped, so an AI thread that was hidden leads to a new one.
        val existing = messageState.notifications.firstOrNull {
            !messageState.hiddenNotificationIds.contains(it.id) && app.navigation.NotificationRules.isAiNotification(it)
        }
        // Reusing an existing thread sends nothing to the backend.
        if (existing != null) {
            ActionBinder(this).openNotification(existing)
            return
        }
        val project = state.selectedProject
        if (project == null) {
            showMessage(strings().getString(R.string.waic_no_project_selected), MessageLevel.Warning)
            return
        }
        // The state's embed key wins, a blank one falls back to the project's, and a null session
        // id goes as empty.
        val request = app.model.AiConversationNotificationRequest(
            projectId = project.id,
            publicEmbedKey = state.publicEmbedKey.ifBlank { project.publicEmbedKey },
            sessionId = state.chatSessionId.orEmpty(),
        )
        scope.launch {
            ActionContext.createAdminRepository(actionContext).fetchGroup(request)
                .onSuccess { created ->
                    mutableState.update {
                        // The new thread goes to the top of the inbox and then opens.
                        it.copy(messageState = it.messageState.copy(notifications = listOf(created) + it.messageState.notifications))
                    }
                    ActionBinder(this@WorkspaceViewModel).openNotification(created)
                }
                .onFailure { showMessage(it.message ?: strings().getString(R.string.waic_ai_service_unavailable), MessageLevel.Error) }
        }
    }

    /** Shows [text] as an information message. */
    fun showMessage(text: String) = showMessage(text, MessageLevel.Info)

    /**
     * Makes [project] the current project: it is stored as the selected project and its data
     * (stats, prompt, knowledge items, leads, customers, inbox) is loaded.
     */
    fun selectProject(project: app.model.ProjectSummary) {
        // The open lead and customer belong to the project left, as at login's project load.
        mutableState.update {
            // Stats, prompt and knowledge items are emptied at once, so the old project's data
            // never shows under the new one.
            it.copy(
                selectedProject = project, stats = null, prompt = null, kbItems = emptyList(),
                recordsState = it.recordsState.copy(selectedLead = null, selectedCustomer = null),
            )
        }
        scope.launch {
            // The project id is written to stored settings through SettingsUpdateContinuation kind
            // 8 before the details load.
            settingsRepository.store.edit(app.settings.SettingsUpdateContinuation(project.id, 8))
            app.workspace.ProjectSession(this@WorkspaceViewModel)
                .loadProjectDetails(ActionContext.createAdminRepository(actionContext), project.id)
        }
    }

    /** Opens the profile page of the organization member [user]. */
    fun selectOrganizationUser(user: app.model.UserSummary) {
        // The member is set before the page opens, so the page finds it.
        mutableState.update { it.copy(selectedOrganizationUser = user) }
        openMinePage(MinePage.OrganizationMember)
    }

    /** Private chat with a member has no backend yet; the user is told so. */
    fun showPrivateChatPending(user: app.model.UserSummary) {
        // Example: a blank display name with login name "u1" shows the private chat text, a space,
        // then "u1".
        showMessage(strings().getString(R.string.waic_private_chat) + " " + user.displayName.ifBlank { user.loginName })
    }

    /** Starts a voice call with the organization member [user]; it shows as the call dialog. */
    fun startOrganizationVoiceCall(user: app.model.UserSummary) {
        val name = user.displayName.ifBlank { user.loginName }
        mutableState.update {
            // The login name fills both of the call state's last two fields.
            it.copy(organizationVoiceCall = OrganizationVoiceCallState(name, user.loginName, user.loginName))
        }
    }

    fun updatePrivacyUsageDiagnostics(enabled: Boolean) {
        mutableState.update { it.copy(privacyUsageDiagnostics = enabled) }
        // Besides the state, the choice goes to storeSetting under its settings key.
        storeSetting(SettingsRepository.privacyUsageDiagnosticsKey, enabled)
    }

    /** A payment button on the Recharge page: its method's label, a space, then the skeleton note (nothing is paid). */
    fun startQuotaPayment(method: PaymentMethod) {
        val strings = strings()
        showMessage(PaymentLabels.describe(method, strings) + " " + strings.getString(R.string.waic_payment_skeleton_note))
    }

    /** The taps still needed on the version row before developer mode turns on. */
    fun showDeveloperModeCountdown(remaining: Int) {
        // The count fills the string's placeholder, so 3 shows the countdown with 3.
        showMessage(strings().getString(arrayOf<Any?>(remaining), R.string.waic_developer_mode_countdown))
    }

    // Messages tab (app.inbox, RouteContent, InboxContentLambda): the inbox's actions and the
    // AI chat's input.

    /** Marks every notification read on the backend (POST api/admin/notifications/read-all), then in the inbox. */
    fun markAllNotificationsRead() {
        scope.launch {
            runCatching { createHttpClient(uiState.value.session.baseUrl).markAllNotificationsRead() }
                .onSuccess {
                    // Items are marked read only after the backend succeeded; a failure leaves
                    // every item as it was.
                    mutableState.update {
                        it.copy(messageState = it.messageState.copy(notifications = it.messageState.notifications.map { n -> n.markRead() }))
                    }
                }
                .onFailure { showMessage(it.message ?: strings().getString(R.string.waic_mark_all_messages_failed), MessageLevel.Error) }
        }
    }

    /** Pins the notification [notificationId] to the top of the inbox, or unpins it; kept on this device only. */
    fun togglePinnedNotification(notificationId: String) {
        mutableState.update {
            val pinned = it.messageState.pinnedNotificationIds
            // Toggle example: pinned [a] with a gives [], and with b gives [a, b].
            val toggled = if (notificationId in pinned) pinned - notificationId else pinned + notificationId
            it.copy(messageState = it.messageState.copy(pinnedNotificationIds = toggled))
        }
    }

    /** Deletes [notification] on the backend (DELETE api/admin/notifications/{id}), then hides it here. */
    fun deleteMessageNotification(notification: app.model.SiteNotificationRecord) {
        scope.launch {
            // The notification leaves the inbox only after the backend delete succeeded; on
            // failure it stays and the connection message shows.
            runCatching { createHttpClient(uiState.value.session.baseUrl).deleteNotification(notification.id) }
                .onSuccess { mutableState.update { it.copy(messageState = MessageCopyFunction(notification, 0).invoke(it.messageState)) } }
                .onFailure { showMessage(it.message ?: strings().getString(R.string.waic_connection_failed_check_service), MessageLevel.Error) }
        }
    }

    /** Opens [notification]: it is marked read, then its lead or its AI chat thread opens. */
    fun openMessageNotification(notification: app.model.SiteNotificationRecord) {
        ActionBinder(this).openNotification(notification)
    }

    fun updateChatInput(text: String) {
        mutableState.update { it.copy(messageState = it.messageState.copy(chatInput = text)) }
    }

    /**
     * Sends the typed chat input to the AI assistant and streams its reply (POST
     * api/public/chat/stream): the question and an empty reply bubble are added, and the reply
     * grows as it streams. Nothing is sent while a reply streams or when the input is blank.
     */
    fun sendChatMessage() {
        val state = uiState.value
        val chat = state.messageState
        val text = chat.chatInput.trim()
        // A blank input or a reply still streaming sends nothing, and no message is shown.
        if (text.isEmpty() || chat.streaming) return
        // Without an embed token nothing is sent and the typed input is kept.
        if (chat.embedToken.isBlank()) {
            showMessage(strings().getString(R.string.waic_ai_service_unavailable), MessageLevel.Error)
            return
        }
        // The question and an empty assistant bubble go in before the request, so the reply has a
        // bubble to grow into; the input clears at once.
        mutableState.update {
            it.copy(
                messageState = it.messageState.copy(
                    chatInput = "",
                    chatMessages = it.messageState.chatMessages + ChatBubble("user", text) + ChatBubble("assistant", ""),
                    streaming = true,
                ),
            )
        }
        // Built from the snapshot read at the start, so the question sent is the trimmed text.
        val request = app.model.ChatRequest(chat.embedToken, state.chatSessionId, state.visitorId, state.sourceUrl, text)
        scope.launch {
            try {
                // Each streamed event goes to ChatActionHandler kind 4, which works through a new
                // ActionBinder over this view model.
                app.chat.chatEvents(actionContext.http, state.session.baseUrl, request)
                    .collect(app.workspace.actions.ChatActionHandler(4, ActionBinder(this@WorkspaceViewModel)))
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any failure shows the generic AI message; the question and any partial reply
                // stay in the chat.
                showMessage(strings().getString(R.string.waic_ai_service_unavailable), MessageLevel.Error)
            } finally {
                // Streaming goes off however the stream ends, so sending works again.
                mutableState.update { it.copy(messageState = it.messageState.copy(streaming = false)) }
            }
        }
    }

    /**
     * Saves the edited [title], [content], [tags], [enabled] state and [sortNo] of [item] and puts
     * the saved item in place of the old one in the knowledge list.
     */
    fun updateKbItem(item: app.model.KbItem, title: String, content: String, tags: String, enabled: Boolean, sortNo: Int) {
        val projectId = item.projectId.ifBlank { null } ?: businessProjectId() ?: return
        launchBusiness(R.string.waic_save_project_settings_failed) { api ->
            val saved = api.updateKbItem(projectId, item.id, app.model.KbItemRequest(title, content, tags, enabled, sortNo))
            // The saved item replaces its entry by id; the knowledge list is top-level state, not
            // businessState.
            mutableState.update { s -> s.copy(kbItems = s.kbItems.map { if (it.id == saved.id) saved else it }) }
        }
    }

    /** Creates a knowledge base item; CreateKbItemReference binds this method and its kind 0 checks and sends it. */
    fun createKbItem(title: String, content: String, tags: String, enabled: Boolean, sortNo: Int) =
        app.mine.CreateKbItemReference(this).invoke(title, content, tags, enabled, sortNo)

    /** Switches [item] on or off, keeping its other fields. */
    fun toggleKbItem(item: app.model.KbItem) = updateKbItem(item, item.title, item.content, item.tags, !item.enabled, item.sortNo)

    /** Deletes [item]; on success it leaves the knowledge list (entries are matched by id). */
    fun deleteKbItem(item: app.model.KbItem) {
        val projectId = item.projectId.ifBlank { null } ?: businessProjectId() ?: return
        // Resolved before launch, so the success message uses the language at the tap.
        val strings = strings()
        launchBusiness(R.string.waic_delete_knowledge_item_failed) { api ->
            api.deleteKbItem(projectId, item.id)
            mutableState.update { s -> s.copy(kbItems = s.kbItems.filterNot { it.id == item.id }) }
            showMessage(strings.getString(R.string.waic_knowledge_item_deleted), MessageLevel.Success)
        }
    }

    /** Saves the open project's prompt profile from its five texts and the salutation switch. */
    fun updatePrompt(systemPrompt: String, answerRules: String, fallbackText: String, visitReportPrompt: String, modelConfigJson: String, askCustomerSalutation: Boolean) {
        val projectId = businessProjectId() ?: return
        launchBusiness(R.string.waic_save_project_settings_failed) { api ->
            val request = app.model.PromptProfile(projectId, systemPrompt, answerRules, fallbackText, visitReportPrompt, modelConfigJson, askCustomerSalutation)
            // The profile the backend returns replaces the prompt in the state.
            val saved = api.updateProjectPrompt(projectId, request)
            mutableState.update { it.copy(prompt = saved) }
        }
    }

    /** Shows [text] as an error message (the fingerprint unlock's lock-out after too many failed attempts). */
    fun showCallError(text: String) = showMessage(text, MessageLevel.Error)

    // Notifications: the inbox poll runs from the view model's start, once and then every
    // 30 s (SuspendBlockContinuation's last kind), for as long as the view model lives;
    // ui.MessagesController skips a turn while no one is signed in or the app is locked.
    init {
        // Launched on viewModelScope, so the poll stops when the view model is cleared.
        scope.launch(block = app.ui.coroutines.SuspendBlockContinuation(ui.MessagesController(this), null, 18) as suspend CoroutineScope.() -> Unit)
    }
}
