/*
 * Runs workspace actions on behalf of a view model. Each instance keeps the view model in first
 * and a callback or other value in second. Its methods read the current WaicUiState, call the
 * backend through an API client, and write the results back with mutableState.update. Network work
 * is launched on the view model's scope, wrapped in setLoading(true/false) where shown, and
 * failures are reported through the message center with localized fallback text. Opening a
 * notification flows into openTarget, which either navigates to the lead right away or stores the
 * target in WorkspaceFlags.pendingTarget until a user and projects are loaded.
 */
package app.core

import app.api.ApiClient
import app.model.AiConversationNotificationRequest
import app.model.EmbedTokenRequest
import app.model.KbItem
import app.model.KbItemRequest
import app.model.LeadRecord
import app.model.ProjectSummary
import app.model.SiteNotificationRecord
import app.model.UserSummary
import app.model.VisitorInitRequest
import app.navigation.NavigationTarget
import app.navigation.NotificationRules
import app.resources.ResourceProvider
import app.session.SessionManager
import app.settings.SettingsRepository
import app.state.ChatBubble
import app.state.Folder
import app.state.MainTab
import app.state.MessageCenter
import app.state.MessageCopyFunction
import app.state.MessageLevel
import app.state.WaicUiState
import app.support.readBiometricState
import app.support.updateBusinessState
import app.support.updateMessageState
import app.support.updateRecordsState
import app.workspace.OpenChatAction
import app.workspace.WorkspaceFlags
import app.state.WorkspaceViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * kind selects the role, and the meaning of first and second is set by the constructor that chose
 * it. Each method assumes the matching constructor was used and casts accordingly. The library
 * roles R8 had merged into this class stand in [MergedLibraryBinder].
 */
class ActionBinder {
    val kind: Int
    /**
     * Every method shown casts first to WorkspaceViewModel. second is invoked as () -> Unit in
     * openNotification and openTarget, and cast to suspend () -> Unit in restoreSession.
     */
    var first: Any? = null
    var second: Any? = null

    /**
     * Leaves second null, so a binder built this way must not reach the methods that invoke
     * second.
     */
    constructor(kind: Int, value: Any?) {
        this.kind = kind
        second = null
        first = value
    }

    companion object {
        /**
         * Asks the backend to raise an AI-reply notification, unless the user is already watching
         * the chat. That means the app is in the foreground, the Messages tab is selected and the
         * Chat folder is open, and in that case nothing is sent.
         */
        @JvmStatic
        suspend fun notifyAiReply(binder: ActionBinder, message: String) {
            val viewModel = binder.first as WorkspaceViewModel
            val state = (viewModel.uiState as StateFlow<WaicUiState>).value
            if (state.appForeground && state.selectedTab == MainTab.Messages && state.messageState.messagePage == Folder.Chat) {
                return
            }
            val project = state.selectedProject ?: return
            // The embed key stored in the UI state wins, and the selected project's key is the
            // fallback. If both are blank, the method returns without a request or a message.
            var embedKey = state.publicEmbedKey
            if (embedKey.isBlank()) {
                embedKey = project.publicEmbedKey
            }
            if (embedKey.isBlank()) {
                return
            }
            val client = WorkspaceViewModel.createApiClient(viewModel)
            val projectId = project.id
            val conversationId = state.chatSessionId
            // A conversation with no chat session id is sent with an empty id.
            val conversation = conversationId ?: ""
            // A blank message is replaced by the localized ready-notification text from
            // viewModel.strings().
            val text = if (message.isBlank()) {
                viewModel.strings().getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_ai_reply_ready_notification)
            } else {
                message
            }
            val request = AiConversationNotificationRequest(projectId, embedKey, conversation, text)
            val result = client.sendAiReplyNotification(request)
            // On success the returned record is merged into the message state through
            // MessageCopyFunction with 1. A failed result changes nothing and is not reported.
            if (result.isSuccess) {
                val notification = result.getOrNull() as SiteNotificationRecord
                (viewModel.mutableState as MutableStateFlow<WaicUiState>).update {
                    it.updateMessageState(MessageCopyFunction(notification, 1))
                }
            }
        }

        /**
         * Revalidates the stored session by fetching the profile from the session's base URL.
         * second is run as the "connected" callback on success, or on a non-expiry failure when a
         * user is already loaded.
         */
        @JvmStatic
        suspend fun restoreSession(binder: ActionBinder) {
            val onConnected = binder.second as suspend () -> Unit
            val viewModel = binder.first as WorkspaceViewModel
            val messages = viewModel.messages as MessageCenter
            val settings = viewModel.settingsRepository as SettingsRepository
            val session = viewModel.sessionManager as SessionManager
            val uiState = viewModel.uiState as StateFlow<WaicUiState>
            val state = viewModel.mutableState as MutableStateFlow<WaicUiState>
            val flags = viewModel.flags as WorkspaceFlags
            // The syncing flag makes overlapping calls return at once. The finally block clears it
            // on every exit, including the early return on an expired session.
            if (flags.syncing) {
                return
            }
            flags.syncing = true
            try {
                val baseUrl = uiState.value.session.baseUrl
                val client = ApiClient(viewModel.createHttpClient(baseUrl))
                val result = client.fetchProfile()
                if (result.isSuccess) {
                    val user = result.getOrNull() as UserSummary
                    val permission = readBiometricState(viewModel.getApplication())
                    // The fetched user is persisted on the IO dispatcher before the state is
                    // updated.
                    withContext(Dispatchers.IO) { settings.saveCachedUser(user) }
                    state.update { current ->
                        val granted = permission.isAvailable
                        // biometricUnlockRequired stays true once set. Otherwise it becomes true
                        // only if unlock is enabled, the device reports it available, and no user
                        // was loaded before. For example, a cold start with user null, enabled and
                        // available gives true, while a refresh with a user present leaves false.
                        current.copy(loginVisible = false, user = user, biometricUnlockAvailable = granted,
                            biometricUnlockStatus = permission.status,
                            biometricUnlockRequired = current.biometricUnlockRequired || current.biometricUnlockEnabled && granted && current.user == null)
                    }
                    onConnected()
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    // Captured before any state change, so it reflects whether a user was loaded
                    // before this call.
                    val loggedIn = uiState.value.user != null
                    var cause: Throwable? = error
                    // Walks the whole cause chain, so an HTTP error wrapped in other exceptions
                    // still counts. The first code in SESSION_EXPIRED_CODES clears the credentials
                    // and the stored session, shows the login, warns, and skips onConnected.
                    while (cause != null) {
                        if (cause is retrofit2.HttpException && SessionManager.SESSION_EXPIRED_CODES.contains(cause.code())) {
                            session.credentials.clear()
                            settings.clearSession()
                            state.update {
                                it.copy(loginVisible = true, user = null, biometricUnlockRequired = false)
                            }
                            messages.showMessage(viewModel.strings()
                                .getString(arrayOf(),
                                    com.ralmelor.waic.android.R.string.waic_login_again_to_restore_data),
                                MessageLevel.Warning)
                            return
                        }
                        cause = cause.cause
                    }
                    // Any other error is treated as a connection problem. An already loaded user
                    // carries on through onConnected; without one, a warning is shown instead.
                    state.update { current ->
                        current.copy(loginVisible = false)
                    }
                    if (loggedIn) {
                        onConnected()
                    } else {
                        messages.showMessage(viewModel.strings()
                            .getString(arrayOf(),
                                com.ralmelor.waic.android.R.string.waic_connection_failed_check_service),
                            MessageLevel.Warning)
                    }
                }
            } finally {
                flags.syncing = false
            }
        }
    }

    /**
     * Does nothing unless a project is selected and its id is non-null.
     */
    fun openRadar(radarId: String) {
        val viewModel = first as WorkspaceViewModel
        val project = (viewModel.uiState as StateFlow<WaicUiState>).value.selectedProject
        if (project != null) {
            val projectId = project.id
            if (projectId != null) {
                viewModel.scope.launch { loadRadarReports(projectId, radarId) }
            }
        }
    }

    /**
     * Blank ids are ignored. The request runs on the view model's scope and the caller does not
     * wait for it.
     */
    fun markNotificationRead(notificationId: String) {
        if (notificationId.isBlank()) {
            return
        }
        (first as WorkspaceViewModel).scope.launch { sendNotificationRead(notificationId) }
    }

    /**
     * AI notifications are marked read, merged into the message state through MessageCopyFunction
     * with 3, and then handed to second. Other notifications are turned into a NavigationTarget
     * and passed to openTarget.
     */
    fun openNotification(notification: SiteNotificationRecord) {
        val viewModel = first as WorkspaceViewModel
        val id = notification.id
        if (NotificationRules.isAiNotification(notification)) {
            if (!id.isBlank()) {
                markNotificationRead(id)
            }
            (viewModel.mutableState as MutableStateFlow<WaicUiState>).update {
                it.updateMessageState(MessageCopyFunction(notification, 3))
            }
            (second as () -> Unit).invoke()
            return
        }
        val metadata = notification.metadata
        // A blank field falls back to metadata, camelCase key first, then snake_case. The lead id
        // also accepts targetId. For example, a blank leadId with metadata {"lead_id": "L7"} gives
        // "L7".
        var projectId = notification.projectId
        if (projectId.isBlank()) {
            projectId = metadata["projectId"] as String?
                ?: metadata["project_id"] as String?
                ?: ""
        }
        var leadId = notification.leadId
        if (leadId.isBlank()) {
            leadId = metadata["leadId"] as String?
                ?: metadata["lead_id"] as String?
                ?: metadata["targetId"] as String?
                ?: ""
        }
        val target = NavigationTarget(id, projectId, leadId, "")
        // A notification without any lead id only produces a warning and is not marked read.
        if (leadId.isBlank()) {
            (viewModel.messages as MessageCenter)
                .showMessage(localizedStrings().getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_message_without_lead),
                    MessageLevel.Warning)
            return
        }
        openTarget(target)
    }

    /**
     * A target counts as non-AI when its type is not an AI type and its id does not start with
     * "ntf_ai_". Such a target needs a lead id. AI targets are marked read and handed to second.
     */
    fun openTarget(target: NavigationTarget) {
        val viewModel = first as WorkspaceViewModel
        val id = target.notificationId
        if (!NotificationRules.isAiType(target.type) && !id.startsWith("ntf_ai_", false)) {
            if (target.leadId.isBlank()) {
                (viewModel.messages as MessageCenter)
                    .showMessage(localizedStrings().getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_message_without_lead),
                        MessageLevel.Warning)
                return
            }
            if (!id.isBlank()) {
                markNotificationRead(id)
            }
            val state = (viewModel.uiState as StateFlow<WaicUiState>).value
            // Navigation starts only once a user is logged in and the project list is non-empty.
            // Otherwise the target is parked in pendingTarget, replacing any earlier one.
            if (state.user != null && !state.projects.isEmpty()) {
                viewModel.scope.launch { navigateToLead(target) }
                return
            }
            (viewModel.flags as WorkspaceFlags).pendingTarget = target
            return
        }
        if (!id.isBlank()) {
            markNotificationRead(id)
        }
        (second as () -> Unit).invoke()
    }

    /**
     * Selects the target's project and lead, fetching leads when needed, and switches to the Leads
     * tab.
     */
    suspend fun navigateToLead(target: NavigationTarget) {
        val viewModel = first as WorkspaceViewModel
        val flags = viewModel.flags as WorkspaceFlags
        val messages = viewModel.messages as MessageCenter
        val state = (viewModel.uiState as StateFlow<WaicUiState>).value
        val current = state.selectedProject
        // Uses the project whose id matches the target, falling back to the currently selected
        // project. With neither, the target stays pending, an error is shown, and loading is never
        // switched on.
        val project = state.projects.firstOrNull { (it as ProjectSummary).id == target.projectId } as ProjectSummary?
            ?: current
        if (project == null) {
            flags.pendingTarget = target
            messages.showError(localizedStrings().getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_message_project_not_found))
            return
        }
        val projectId = project.id
        // Clears the pending target before loading, so the same target is not opened twice.
        flags.pendingTarget = null
        messages.setLoading(true)
        val client = WorkspaceViewModel.createApiClient(viewModel)
        // Cached leads are only trusted when the resolved project is already selected. For another
        // project, the empty list forces a fetch.
        var leads: List<*> = if (projectId == current?.id) {
            state.recordsState.leads
        } else {
            emptyList<Any?>()
        }
        // Leads are fetched only when the cached list does not contain the target.
        if (leads.none { (it as LeadRecord).id == target.leadId }) {
            val result = client.fetchLeads(projectId)
            val error = result.exceptionOrNull()
            // On a fetch failure, loading is switched off and the state is left untouched.
            if (error != null) {
                val message = error.message
                messages.showError(message
                    ?: localizedStrings().getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_load_lead_failed))
                messages.setLoading(false)
                return
            }
            leads = result.getOrNull() as List<*>
        }
        val lead = leads.firstOrNull { (it as LeadRecord).id == target.leadId } as LeadRecord?
        (viewModel.mutableState as MutableStateFlow<WaicUiState>).update {
            it.updateRecordsState { records -> records.copy(leads = leads as List<LeadRecord>, selectedLead = lead) }
                .copy(error = null, selectedProject = project, selectedTab = MainTab.Leads)
        }
        if (lead == null) {
            messages.showMessage(localizedStrings().getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_lead_not_found_after_navigation),
                MessageLevel.Warning)
        }
        messages.setLoading(false)
    }

    /**
     * Resolves a public embed key, stores it in the state if needed, and launches the public chat.
     */
    fun connectWithEmbedKey() {
        val viewModel = first as WorkspaceViewModel
        val state = (viewModel.uiState as StateFlow<WaicUiState>).value
        var embedKey = state.publicEmbedKey
        if (embedKey.isBlank()) {
            embedKey = state.selectedProject?.publicEmbedKey ?: ""
        }
        if (embedKey.isBlank()) {
            (viewModel.messages as MessageCenter)
                .showError(viewModel.strings()
                    .getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_enter_public_embed_key_first))
            return
        }
        // Writes the key back only when it came from the project. For example, a blank state key
        // and project key "k1" leave "k1" in the state.
        if (embedKey != state.publicEmbedKey) {
            (viewModel.mutableState as MutableStateFlow<WaicUiState>).update {
                it.copy(publicEmbedKey = embedKey)
            }
        }
        // Passes the snapshot read before the update, so startPublicChat gets the key through its
        // argument, not through state.
        viewModel.scope.launch { startPublicChat(embedKey, state) }
    }

    /**
     * Marks the notification read on the backend, then in the inbox. A failure is dropped: the
     * notification just stays unread.
     */
    private suspend fun sendNotificationRead(notificationId: String) {
        val viewModel = first as WorkspaceViewModel
        WorkspaceViewModel.createApiClient(viewModel).markNotificationRead(notificationId).onSuccess {
            // Only the notification with the matching id is replaced by its markRead() copy, and
            // the rest of the list is unchanged.
            viewModel.mutableState.update { state ->
                state.updateMessageState { messages ->
                    messages.copy(notifications = messages.notifications.map { if (it.id == notificationId) it.markRead() else it })
                }
            }
        }
    }

    /** Selects the radar and loads its reports; no report is open afterwards. */
    private suspend fun loadRadarReports(projectId: String, radarId: String) {
        val viewModel = first as WorkspaceViewModel
        viewModel.messages.setLoading(true)
        WorkspaceViewModel.createApiClient(viewModel).fetchRadarReports(projectId, radarId)
            .onSuccess { reports ->
                viewModel.mutableState.update { state ->
                    state.updateBusinessState {
                        it.copy(selectedOpportunityRadarId = radarId, opportunityRadarReports = reports, selectedOpportunityRadarReport = null)
                    }
                }
            }
            .onFailure { error ->
                viewModel.messages.showError(error.message
                    ?: localizedStrings().getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_load_radar_reports_failed))
            }
        // Loading is switched off after either outcome, since onSuccess and onFailure both return
        // before this line.
        viewModel.messages.setLoading(false)
    }

    /**
     * Opens the public chat of the site with [embedKey] for this device's visitor: gets a chat
     * token, registers the visitor, then starts the conversation with the site's welcome text (or
     * the default one). [state] is the state the chat was asked from.
     */
    private suspend fun startPublicChat(embedKey: String, state: WaicUiState) {
        val viewModel = first as WorkspaceViewModel
        val client = WorkspaceViewModel.createApiClient(viewModel)
        val userAgent = "AI Digital Marketing Growth Android Native"
        // The visitor id and source URL come from the snapshot passed in, not from the live state.
        val token = client.fetchEmbedToken(EmbedTokenRequest(embedKey, state.visitorId, state.sourceUrl, userAgent))
        val response = token.getOrElse { error ->
            viewModel.messages.showError(error.message
                ?: localizedStrings().getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_ai_service_unavailable))
            // Without a token, the method stops before registering the visitor or touching the
            // chat.
            return
        }
        // The chat is set up whatever initVisitor returns.
        client.initVisitor(VisitorInitRequest(response.embedToken, state.visitorId, state.sourceUrl, "", userAgent))
        val welcome = response.config.welcomeText.ifBlank {
            localizedStrings().getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_public_chat_default_welcome)
        }
        // Replaces chatMessages with a single assistant bubble, so earlier messages are dropped,
        // and stores the new embed token.
        viewModel.mutableState.update {
            it.updateMessageState { messages ->
                messages.copy(embedToken = response.embedToken, chatMessages = listOf(ChatBubble("assistant", welcome)))
            }
        }
    }

    /** Stores the edited knowledge item and puts the stored one in place of the old one. */
    private suspend fun saveKnowledgeItemTask(item: KbItem, request: KbItemRequest, strings: ResourceProvider) {
        val viewModel = first as WorkspaceViewModel
        viewModel.messages.setLoading(true)
        // strings is the provider captured when the save was requested, and it is used for the
        // fallback error text.
        WorkspaceViewModel.createApiClient(viewModel).updateKbItem(item.projectId, item.id, request)
            .onSuccess { saved ->
                viewModel.mutableState.update { state -> state.copy(kbItems = state.kbItems.map { if (it.id == saved.id) saved else it }) }
            }
            .onFailure { error ->
                viewModel.messages.showError(error.message
                    ?: strings.getString(arrayOf(), com.ralmelor.waic.android.R.string.waic_connection_failed_check_service))
            }
        viewModel.messages.setLoading(false)
    }

    /**
     * Builds a provider for the appLanguage in the current state at call time.
     */
    fun localizedStrings(): ResourceProvider {
        val viewModel = first as WorkspaceViewModel
        return ResourceProvider.forLanguage(viewModel.getApplication(),
            (viewModel.uiState as StateFlow<WaicUiState>).value.appLanguage)
    }

    /**
     * Validates the edit and launches the update. A blank project id or item id makes the call do
     * nothing at all.
     */
    fun saveKnowledgeItem(item: KbItem, title: String, content: String, tags: String, enabled: Boolean, priority: Int) {
        val viewModel = first as WorkspaceViewModel
        val strings = viewModel.strings()
        if (!item.projectId.isBlank() && !item.id.isBlank()) {
            // Title, content and tags are all trimmed. A title or content that is blank after
            // trimming, such as "   ", gives a warning and no request.
            val trimmedTitle = title.trim()
            val trimmedContent = content.trim()
            val request = KbItemRequest(trimmedTitle, trimmedContent, tags.trim(), enabled, priority)
            if (!trimmedTitle.isBlank() && !trimmedContent.isBlank()) {
                viewModel.scope.launch { saveKnowledgeItemTask(item, request, strings) }
                return
            }
            (viewModel.messages as MessageCenter)
                .showMessage(strings.getString(arrayOf(),
                    com.ralmelor.waic.android.R.string.waic_fill_knowledge_title_and_content), MessageLevel.Warning)
        }
    }

    /**
     * Drops any pending refresh and the biometric-unlock requirement. If a refresh was pending, it
     * starts a session restore.
     */
    fun clearPendingRefresh() {
        val viewModel = first as WorkspaceViewModel
        val flags = viewModel.flags as WorkspaceFlags
        // Read before the reset below, because the reset would otherwise hide whether a refresh
        // was waiting.
        val pending = flags.refreshPending
        flags.refreshPending = false
        flags.refreshData = null
        flags.refreshForced = false
        (viewModel.mutableState as MutableStateFlow<WaicUiState>).update {
            it.copy(biometricUnlockRequired = false)
        }
        if (pending) {
            // The new binder carries an empty suspend callback in second, so a successful restore
            // only updates the state.
            viewModel.scope.launch { restoreSession(ActionBinder(viewModel, kind, suspend {})) }
        }
    }

    /**
     * The one constructor that sets first, kind and second all from its arguments.
     */
    constructor(value: Any?, kind: Int, extra: Any?) {
        this.kind = kind
        first = value
        second = extra
    }

    /**
     * Fixes kind at 24 and puts an OpenChatAction built on the same view model in second.
     */
    constructor(viewModel: WorkspaceViewModel) {
        kind = 24
        first = viewModel
        second = OpenChatAction(viewModel)
    }
}
