package app.account

import app.model.ClawbotChannelAccountRecord
import app.model.ClawbotStartLoginRequest
import app.model.UserSummary
import app.model.WechatAuthTicketRequest
import app.model.WechatConnectionRecord
import app.model.WorkWechatConnectionBindingRequest
import app.state.MessageLevel
import com.ralmelor.waic.android.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Account lookup and WeChat, Work WeChat and Clawbot binding actions. */
class AccountBinder(val context: ActionContext) {
    /**
     * A selected project with a blank tenant id counts as no selection and falls back to the
     * user's tenant; with no project and no user the result is empty.
     */
    fun currentTenantId(): String {
        val user = context.state.value.user
        val selectedTenantId = context.state.value.selectedProject?.tenantId
        return when {
            selectedTenantId != null && selectedTenantId.isBlank() ->
                user?.tenantId.orEmpty()

            selectedTenantId != null -> selectedTenantId
            else -> user?.tenantId.orEmpty()
        }
    }

    suspend fun resolveAccountId(tenantId: String): String {
        val user = context.state.value.user
        // A blank tenant yields the current user's own record id, or empty when no user is signed
        // in.
        if (tenantId.isBlank()) return user?.recordId.orEmpty()
        if (user != null && user.tenantId == tenantId) return user.recordId

        // Cached organization users are tried first; the remote fetch runs only when the cache has
        // no match.
        findAccount(tenantId, context.state.value.organizationUsers)?.let { return it.recordId }
        val usersResult = context.createRemoteStore().fetchCursor()
        // A successful fetch replaces the cached organization users even when none of them matches
        // the tenant.
        usersResult.onSuccess { users ->
            context.stateFlow.update { it.copy(organizationUsers = users) }
        }
        // A failed fetch is treated as an empty list, so the result is empty rather than an error.
        return findAccount(tenantId, usersResult.getOrDefault(emptyList()))?.recordId.orEmpty()
    }

    suspend fun createClawbotCredential() {
        val tenantId = currentTenantId()
        val accountId = resolveAccountId(tenantId)
        // Both ids must be present before a credential is requested; the missing-account error is
        // shown instead of a remote call.
        if (tenantId.isBlank() || accountId.isBlank()) {
            context.workspace.showError(context.resources().string(R.string.waic_bindable_account_missing))
            return
        }
        val text = context.resources()
        // A blank display name falls back to the login name; a missing one stays empty.
        val displayName = context.state.value.user?.displayName
            ?.let { if (it.isBlank()) context.state.value.user?.loginName ?: "" else it }
            ?: ""
        val result = context.createRemoteStore().fetchBundle(
            ClawbotStartLoginRequest(
                tenantId = tenantId,
                accountUserId = accountId,
                displayName = displayName.ifBlank {
                    text.string(R.string.waic_android_smart_assistant)
                },
            ),
        )
        result.onSuccess { value ->
            context.stateFlow.update { it.copy(appState = it.appState.copy(clawbotCredential = value)) }
        }.onFailure { error ->
            context.workspace.showError(
                error.message
                    ?: text.string(R.string.waic_create_clawbot_credential_failed),
            )
        }
    }

    suspend fun loadWeChatConnection(serviceId: String): List<WechatConnectionRecord> {
        val user = context.state.value.user
        val tenantId = currentTenantId()
        val accountId = when {
            // No remote lookup here: an account id is sent only when the signed-in user belongs to
            // the current tenant, otherwise an empty one.
            user != null && user.tenantId == tenantId -> user.recordId
            else -> ""
        }
        val result = context.createRemoteStore().fetchTriple(tenantId, serviceId, accountId)
        result.onSuccess { value ->
            context.stateFlow.update { it.copy(appState = it.appState.copy(wechatConnections = value)) }
        }.onFailure { error ->
            context.workspace.showError(
                error.message ?: context.resources().string(R.string.waic_load_wechat_connection_failed),
            )
        }
        // On failure the error is shown and an empty list is returned, so callers cannot tell
        // failure from no connections.
        return result.getOrDefault(emptyList())
    }

    suspend fun bindWorkWeChat(
        serviceId: String?,
        phoneNumber: String?,
        displayName: String?,
    ) {
        val tenantId = currentTenantId()
        val accountId = resolveAccountId(tenantId)
        // Both tenant and account must be known before binding; a blank one stops here with an
        // error.
        if (tenantId.isBlank() || accountId.isBlank()) {
            context.workspace.showError(context.resources().string(R.string.waic_bindable_account_missing))
            return
        }
        val result = context.createRemoteStore().fetchProfile(
            WorkWechatConnectionBindingRequest(
                tenantId = tenantId,
                projectId = serviceId,
                accountUserId = accountId,
                openKfId = phoneNumber,
                displayName = displayName,
            ),
        )
        // State is updated before the success message is posted, so the message never precedes the
        // new connection.
        result.onSuccess { connection ->
            context.stateFlow.update { it.copy(appState = it.appState.copy(wechatConnection = connection)) }
            context.workspace.postMessage(
                context.resources().string(R.string.waic_work_wechat_channel_bound),
                MessageLevel.Success,
            )
        }.onFailure { error ->
            context.workspace.showError(
                error.message ?: context.resources().string(R.string.waic_bind_work_wechat_failed),
            )
        }
    }

    suspend fun loadClawbotCredential(): List<ClawbotChannelAccountRecord> {
        val tenantId = currentTenantId()
        val accountId = resolveAccountId(tenantId)
        // Without a tenant or account this returns quietly, with no error message and no state
        // change.
        if (tenantId.isBlank() || accountId.isBlank()) return emptyList()
        val result = context.createRemoteStore().fetchOwner(tenantId, accountId)
        result.onSuccess { value ->
            context.stateFlow.update { it.copy(appState = it.appState.copy(clawbotAccounts = value)) }
        }.onFailure { error ->
            context.workspace.showError(
                error.message ?: context.resources().string(R.string.waic_load_clawbot_credential_failed),
            )
        }
        return result.getOrDefault(emptyList())
    }

    suspend fun createWeChatAuthQr(
        serviceId: String?,
        provider: String?,
    ) {
        val tenantId = currentTenantId()
        val accountId = resolveAccountId(tenantId)
        // Only the account id is checked; a blank tenant id still reaches the request.
        if (accountId.isBlank()) {
            context.workspace.showError(context.resources().string(R.string.waic_bindable_account_missing))
            return
        }
        val text = context.resources()
        val request = WechatAuthTicketRequest(
            tenantId = tenantId,
            projectId = serviceId,
            accountUserId = accountId,
            provider = provider,
            remark = text.string(R.string.waic_android_smart_assistant_binding),
        )
        val result = context.createRemoteStore().fetchSubject(request)
        result.onSuccess { value ->
            context.stateFlow.update { it.copy(appState = it.appState.copy(authTicket = value)) }
        }.onFailure { error ->
            context.workspace.showError(
                error.message ?: text.string(R.string.waic_create_wechat_auth_qr_failed),
            )
        }
    }

    /** Persists auto-start changes onto the current draft. */
    fun notifyAutoStartChanged(enabled: Boolean) {
        val draftId = context
            .state
            .value
            .businessState
            .selectedDraft
            ?.id
            .orEmpty()
        // With no selected draft, or one with a blank id, nothing is sent and the toggle is not
        // stored.
        if (draftId.isBlank()) return
        val text = context.resources()
        // Runs on the context scope, so the call returns before the update finishes;
        // draftAutoStart changes only after the server accepts it.
        context.scope.launch {
            context.createRemoteStore().updateDraftAutoStart(draftId, enabled)
                .onSuccess {
                    context.stateFlow.update { state ->
                        state.copy(businessState = state.businessState.copy(draftAutoStart = enabled))
                    }
                    context.workspace.postMessage(
                        text.string(
                            if (enabled) R.string.waic_draft_auto_start_enabled else R.string.waic_draft_auto_start_disabled,
                        ),
                        MessageLevel.Success,
                    )
                }
                .onFailure { error ->
                    context.workspace.showError(
                        error.message ?: text.string(R.string.waic_update_draft_failed),
                    )
                }
        }
    }

    companion object {
        /**
         * Among accounts in the organization with a non-blank record id, the lowest id in string
         * order wins, so duplicates resolve the same way every time; for ids "b7" and "a9" the
         * result is "a9".
         */
        fun findAccount(
            organizationId: String,
            accounts: List<UserSummary>,
        ): UserSummary? = accounts
            .filter { account ->
                account.tenantId == organizationId && !account.recordId.isBlank()
            }
            .sortedBy { it.recordId }
            .firstOrNull()
    }
}
