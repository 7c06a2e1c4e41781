/*
 * Works out which tenant and account the signed-in user acts for, then uses them to call the admin
 * repository for Clawbot credentials, WeChat connections, Work WeChat binding, WeChat auth tickets
 * and radar auto-start. Each action reads the shared state, calls the repository, and on success
 * writes the result into businessState through stateFlow.update. On failure it shows the error's
 * message, or a localized fallback when the message is null. Actions call currentTenantId before
 * resolveAccountId, and resolveAccountId may refresh the cached organization users as a side
 * effect.
 */
package app.account

import app.model.ClawbotChannelAccountRecord
import app.model.ClawbotStartLoginRequest
import app.model.OpportunityRadarRequest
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
     * Prefers the selected project's tenant, but a blank project tenant falls back to the user's
     * tenant. For example, project tenant "" with user tenant "t1" gives "t1", and no project with
     * no user gives "".
     */
    fun currentTenantId(): String {
        val user = context.state.value.user
        val selectedTenantId = context.state.value.selectedProject?.tenantId
        return when {
            // This blank check must come before the next branch; otherwise a blank project tenant
            // would be returned as is.
            selectedTenantId != null && selectedTenantId.isBlank() ->
                user?.tenantId.orEmpty()

            selectedTenantId != null -> selectedTenantId
            else -> user?.tenantId.orEmpty()
        }
    }

    @JvmName("check")
    suspend fun resolveAccountId(tenantId: String): String {
        val user = context.state.value.user
        // A blank tenant yields the user's own record id, or "" when no user is signed in.
        if (tenantId.isBlank()) return user?.recordId.orEmpty()
        if (user != null && user.tenantId == tenantId) return user.recordId

        // The cached organizationUsers list is searched first, so the server is only asked when no
        // cached account matches.
        findAccount(tenantId, context.state.value.organizationUsers)?.let { return it.recordId }
        // A successful fetch replaces the cached organizationUsers list. A failed fetch leaves the
        // cache untouched and makes the lookup below search an empty list, which returns "".
        val usersResult = ActionContext.createAdminRepository(context).fetchCursor()
        usersResult.onSuccess { users ->
            context.stateFlow.update { it.copy(organizationUsers = users) }
        }
        return findAccount(tenantId, usersResult.getOrDefault(emptyList()))?.recordId.orEmpty()
    }

    @JvmName("read")
    suspend fun createClawbotCredential() {
        val tenantId = currentTenantId()
        // Called after the tenant is known because the lookup depends on it. It may suspend on a
        // network fetch.
        val accountId = resolveAccountId(tenantId)
        if (tenantId.isBlank() || accountId.isBlank()) {
            context.viewModel.messages.showError(context.resources().getString(R.string.waic_bindable_account_missing))
            return
        }
        val text = context.resources()
        // A blank display name falls back to the login name; a missing one stays empty.
        val displayName = context.state.value.user?.displayName
            ?.let { if (it.isBlank()) context.state.value.user?.loginName ?: "" else it }
            ?: ""
        val result = ActionContext.createAdminRepository(context).fetchBundle(
            ClawbotStartLoginRequest(
                tenantId = tenantId,
                accountUserId = accountId,
                displayName = displayName.ifBlank {
                    text.getString(R.string.waic_android_smart_assistant)
                },
            ),
        )
        // The new credential goes to the front of the list, and any existing entry with the same
        // id is removed, so repeated creation never leaves duplicates.
        result.onSuccess { value ->
            context.stateFlow.update { it.copy(businessState = it.businessState.copy(clawbotChannelAccounts = listOf(value) + it.businessState.clawbotChannelAccounts.filterNot { account -> account.id == value.id })) }
        }.onFailure { error ->
            context.viewModel.messages.showError(
                error.message
                    ?: text.getString(R.string.waic_create_clawbot_credential_failed),
            )
        }
    }

    @JvmName("sync")
    suspend fun loadWeChatConnection(serviceId: String): List<WechatConnectionRecord> {
        val user = context.state.value.user
        val tenantId = currentTenantId()
        // Unlike the other actions, this one does not call resolveAccountId. The account is the
        // user's own record id only when the user's tenant matches; otherwise "" is sent. Nothing
        // is checked for blank values, so the request goes out even with an empty tenant.
        val accountId = when {
            user != null && user.tenantId == tenantId -> user.recordId
            else -> ""
        }
        val result = ActionContext.createAdminRepository(context).fetchTriple(tenantId, serviceId, accountId)
        result.onSuccess { value ->
            context.stateFlow.update { it.copy(businessState = it.businessState.copy(wechatConnections = value)) }
        }.onFailure { error ->
            context.viewModel.messages.showError(
                error.message ?: context.resources().getString(R.string.waic_load_wechat_connection_failed),
            )
        }
        // On failure the error has already been shown, and callers get an empty list.
        return result.getOrDefault(emptyList())
    }

    @JvmName("analyze")
    suspend fun bindWorkWeChat(
        serviceId: String?,
        phoneNumber: String?,
        displayName: String?,
    ) {
        val tenantId = currentTenantId()
        val accountId = resolveAccountId(tenantId)
        if (tenantId.isBlank() || accountId.isBlank()) {
            context.viewModel.messages.showError(context.resources().getString(R.string.waic_bindable_account_missing))
            return
        }
        // Null arguments become empty strings, and phoneNumber is sent as the openKfId field.
        val result = ActionContext.createAdminRepository(context).fetchProfile(
            WorkWechatConnectionBindingRequest(
                tenantId = tenantId,
                projectId = serviceId.orEmpty(),
                accountUserId = accountId,
                openKfId = phoneNumber.orEmpty(),
                displayName = displayName.orEmpty(),
            ),
        )
        result.onSuccess { connection ->
            context.stateFlow.update { it.copy(businessState = it.businessState.copy(wechatConnections = listOf(connection) + it.businessState.wechatConnections.filterNot { other -> other.id == connection.id })) }
            context.viewModel.showMessage(
                context.resources().getString(R.string.waic_work_wechat_channel_bound),
                MessageLevel.Success,
            )
        }.onFailure { error ->
            context.viewModel.messages.showError(
                error.message ?: context.resources().getString(R.string.waic_bind_work_wechat_failed),
            )
        }
    }

    @JvmName("load")
    suspend fun loadClawbotCredential(): List<ClawbotChannelAccountRecord> {
        val tenantId = currentTenantId()
        val accountId = resolveAccountId(tenantId)
        // Returns an empty list silently, without an error message, unlike the create and bind
        // actions.
        if (tenantId.isBlank() || accountId.isBlank()) return emptyList()
        val result = ActionContext.createAdminRepository(context).fetchOwner(tenantId, accountId)
        result.onSuccess { value ->
            context.stateFlow.update { it.copy(businessState = it.businessState.copy(clawbotChannelAccounts = value)) }
        }.onFailure { error ->
            context.viewModel.messages.showError(
                error.message ?: context.resources().getString(R.string.waic_load_clawbot_credential_failed),
            )
        }
        return result.getOrDefault(emptyList())
    }

    @JvmName("process")
    suspend fun createWeChatAuthQr(
        serviceId: String?,
        provider: String?,
    ) {
        val tenantId = currentTenantId()
        val accountId = resolveAccountId(tenantId)
        // Only the account is checked. A blank tenant still passes, because resolveAccountId then
        // returns the user's own record id, and the ticket is requested with an empty tenant.
        if (accountId.isBlank()) {
            context.viewModel.messages.showError(context.resources().getString(R.string.waic_bindable_account_missing))
            return
        }
        val text = context.resources()
        val request = WechatAuthTicketRequest(
            tenantId = tenantId,
            projectId = serviceId.orEmpty(),
            accountUserId = accountId,
            provider = provider.orEmpty(),
            remark = text.getString(R.string.waic_android_smart_assistant_binding),
        )
        val result = ActionContext.createAdminRepository(context).fetchSubject(request)
        // Only the latest ticket is kept; it overwrites any earlier one.
        result.onSuccess { value ->
            context.stateFlow.update { it.copy(businessState = it.businessState.copy(wechatAuthTicket = value)) }
        }.onFailure { error ->
            context.viewModel.messages.showError(
                error.message ?: text.getString(R.string.waic_create_wechat_auth_qr_failed),
            )
        }
    }

    /** Persists auto-start changes onto the selected opportunity radar (its enabled flag). */
    fun notifyAutoStartChanged(enabled: Boolean) {
        val draftId = context
            .state
            .value
            .businessState
            .selectedOpportunityRadarId
        // The radar is found by id in the loaded list, and its current fields are copied into the
        // request so that only the enabled flag changes.
        val draft = context.state.value.businessState.opportunityRadars.firstOrNull { it.id == draftId }
        // With no selected radar, or one with a blank id, nothing is sent and the toggle is not
        // stored.
        if (draftId.isBlank() || draft == null) return
        val text = context.resources()
        // Runs on the context scope, so the call returns before the update finishes; the radar
        // changes only after the server accepts it.
        context.scope.launch {
            ActionContext.createAdminRepository(context).fetchPreset(
                draft.projectId,
                draftId,
                OpportunityRadarRequest(draft.name, draft.industryType, draft.keywords, enabled, draft.scheduleType),
            )
                .onSuccess { updated ->
                    context.stateFlow.update { state ->
                        state.copy(businessState = MemberListUpdater(updated, 2).invoke(state.businessState))
                    }
                    context.viewModel.showMessage(
                        text.getString(
                            if (enabled) R.string.waic_draft_auto_start_enabled else R.string.waic_draft_auto_start_disabled,
                        ),
                        MessageLevel.Success,
                    )
                }
                .onFailure { error ->
                    context.viewModel.messages.showError(
                        error.message ?: text.getString(R.string.waic_update_draft_failed),
                    )
                }
        }
    }

    companion object {
        /**
         * Among accounts in the given tenant with a non-blank record id, picks the one with the
         * smallest record id in string order, so the result does not depend on list order. For
         * example, ids "b" and "a" give "a". Returns null when none match.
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
