/*
 * Dispatches no-argument UI callbacks to a WorkspaceViewModel: each instance is a
 * FunctionReferenceImpl whose receiver is the view model, and invoke picks its behaviour from
 * caseIndex. Most branches do one of three things: post a localized warning or error through a
 * context's view model, write a new WaicUiState into the MutableStateFlow held as a context's
 * slot, or launch a suspend action on a context's coroutine scope so that invoke returns at once.
 * Reads go through a context's StateFlow value, so each branch works from a snapshot taken when
 * the callback fires. Every branch first casts receiver to WorkspaceViewModel, so any other
 * receiver fails with ClassCastException.
 */
package app.business

import app.account.ActionContext
import kotlin.jvm.functions.Function0 as Callback
import app.inbox.isChatThread
import app.state.MessageLevel
import app.state.StateOperation
import app.state.WaicUiState
import app.state.WorkspaceFunction1
import app.state.WorkspaceViewModel
import app.support.updateCrmState
import app.support.updatePublicChatState
import com.ralmelor.waic.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl as o_2

/** Bound no-argument reference to a [WorkspaceViewModel] member; [caseIndex] selects the member. */
class PresenterFunction0(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val caseIndex: Int,
) : o_2(arity, receiver, owner, name, signature, flags), Callback<Any?> {
    /**
     * Runs the branch chosen by caseIndex and always returns Unit; any caseIndex outside 0 to 22,
     * negative ones included, falls through to the login branch at the end.
     */
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                val viewModel = receiver as WorkspaceViewModel
                // The error goes through host.viewModel, not the receiver directly. The string
                // takes no format arguments, which is why an empty array is passed.
                val host = viewModel.crmActions.host
                (host.viewModel as WorkspaceViewModel)
                    .showError(host.resources().strings.format(emptyArray<Any>(), R.string.waic_wechat_unavailable))
            }
            1 -> {
                val viewModel = receiver as WorkspaceViewModel
                // Cases 1 to 4 differ from case 0 only in the string and in posting at Warning
                // level through postMessage instead of showError.
                val host = viewModel.crmActions.host
                (host.viewModel as WorkspaceViewModel).postMessage(
                    host.resources().strings.format(emptyArray<Any>(), R.string.waic_customer_phone_missing),
                    MessageLevel.Warning,
                )
            }
            2 -> {
                val viewModel = receiver as WorkspaceViewModel
                val host = viewModel.crmActions.host
                (host.viewModel as WorkspaceViewModel).postMessage(
                    host.resources().strings.format(emptyArray<Any>(), R.string.waic_dialer_unavailable),
                    MessageLevel.Warning,
                )
            }
            3 -> {
                val viewModel = receiver as WorkspaceViewModel
                val host = viewModel.crmActions.host
                (host.viewModel as WorkspaceViewModel).postMessage(
                    host.resources().strings.format(emptyArray<Any>(), R.string.waic_customer_address_missing),
                    MessageLevel.Warning,
                )
            }
            4 -> {
                val viewModel = receiver as WorkspaceViewModel
                val host = viewModel.crmActions.host
                (host.viewModel as WorkspaceViewModel).postMessage(
                    host.resources().strings.format(emptyArray<Any>(), R.string.waic_amap_unavailable_copied_address),
                    MessageLevel.Warning,
                )
            }
            // Forwarding is suspend work, so it is launched on the chat context's scope and invoke
            // returns before it finishes.
            5 -> {
                val viewModel = receiver as WorkspaceViewModel
                val chat = viewModel.chatActions
                ((chat.context as ActionContext).scope as CoroutineScope).launch {
                    chat.forwardSelected()
                }
            }
            // Cases 6 and 8 behave identically, as do cases 5 and 7.
            6 -> {
                val viewModel = receiver as WorkspaceViewModel
                viewModel.startPublicChat()
            }
            // Same body as case 5; both indexes lead to the same forward.
            7 -> {
                val viewModel = receiver as WorkspaceViewModel
                val chat = viewModel.chatActions
                ((chat.context as ActionContext).scope as CoroutineScope).launch {
                    chat.forwardSelected()
                }
            }
            8 -> {
                val viewModel = receiver as WorkspaceViewModel
                viewModel.startPublicChat()
            }
            9 -> {
                val viewModel = receiver as WorkspaceViewModel
                // The readiness check runs in a coroutine that invoke does not wait for.
                val navigation = viewModel.navigation
                ((navigation.context as ActionContext).scope as CoroutineScope).launch {
                    navigation.ensurePhoneEndpointReady()
                }
            }
            // StateFlow.update may run its lambda more than once under concurrent writes, so the
            // copy depends only on the current value passed in.
            10 -> {
                val viewModel = receiver as WorkspaceViewModel
                val context = viewModel.navigation.context as ActionContext
                (context.slot as MutableStateFlow<WaicUiState>).update { current ->
                    current.copy(overviewSwitcherVisible = false)
                }
            }
            11 -> {
                val viewModel = receiver as WorkspaceViewModel
                (viewModel.crmActions.host.slot as MutableStateFlow<WaicUiState>).update {
                    // Cases 11, 12 and 13 differ only in the operation code handed to
                    // updateCrmState, which decides what the code does to the CRM state.
                    updateCrmState(it, StateOperation(16))
                }
            }
            12 -> {
                val viewModel = receiver as WorkspaceViewModel
                (viewModel.crmActions.host.slot as MutableStateFlow<WaicUiState>).update {
                    updateCrmState(it, StateOperation(17))
                }
            }
            13 -> {
                val viewModel = receiver as WorkspaceViewModel
                (viewModel.crmActions.host.slot as MutableStateFlow<WaicUiState>).update {
                    updateCrmState(it, StateOperation(18))
                }
            }
            14 -> {
                val viewModel = receiver as WorkspaceViewModel
                val context = viewModel.publicChatActions.context as ActionContext
                (context.slot as MutableStateFlow<WaicUiState>).update {
                    // Same pattern as cases 11 to 13, but it goes through the public chat
                    // context's slot and updatePublicChatState.
                    updatePublicChatState(it, StateOperation(7))
                }
            }
            15 -> {
                val viewModel = receiver as WorkspaceViewModel
                viewModel.refreshCallStatus()
            }
            16 -> {
                val viewModel = receiver as WorkspaceViewModel
                viewModel.requestCall()
            }
            17 -> {
                val viewModel = receiver as WorkspaceViewModel
                viewModel.declineVoiceCall()
            }
            18 -> {
                val viewModel = receiver as WorkspaceViewModel
                viewModel.normalizeSection()
            }
            19 -> {
                val viewModel = receiver as WorkspaceViewModel
                val publicChat = viewModel.publicChatActions
                val context = publicChat.context as ActionContext
                // One snapshot serves both the thread search and the embed-key choice below, even
                // if the flow changes in the meantime.
                val state = (context.state as StateFlow<WaicUiState>).value
                // Reuse the first visible chat thread before creating a new conversation.
                val existing = state.messageState.messages.firstOrNull {
                    // A message qualifies only if its id is absent from hiddenIds and isChatThread
                    // accepts it; an empty message list leaves existing null, so the code goes on
                    // to create a conversation.
                    it.id !in state.messageState.hiddenIds && isChatThread(it)
                }
                if (existing != null) {
                    (publicChat.openChat as WorkspaceFunction1).invoke(existing)
                } else {
                    // A non-blank key on the selected project wins; a missing project or a blank
                    // project key falls back to the state-wide publicEmbedKey. Example: project
                    // key "" and state key "k" give "k".
                    val embedKey = state.selectedProject?.publicEmbedKey.orEmpty().ifBlank { state.publicEmbedKey }
                    // When both keys are blank, no conversation is created and only the error is
                    // shown.
                    if (embedKey.isBlank()) {
                        (context.viewModel as WorkspaceViewModel).showError(
                            context.resources().strings.format(
                                emptyArray<Any>(),
                                R.string.waic_current_project_missing_public_embed_key,
                            ),
                        )
                    } else {
                        (context.scope as CoroutineScope).launch {
                            // The snapshot read above is passed along, so creation uses the same
                            // state that chose the key.
                            publicChat.createConversation(state, embedKey)
                        }
                    }
                }
            }
            20 -> {
                val viewModel = receiver as WorkspaceViewModel
                viewModel.openOrganizationChat()
            }
            21 -> {
                val viewModel = receiver as WorkspaceViewModel
                viewModel.resetSearch()
            }
            22 -> {
                val viewModel = receiver as WorkspaceViewModel
                viewModel.clearError()
            }
            else -> {
                // Login path: both loginName and password must be non-blank before anything is
                // sent.
                val viewModel = receiver as WorkspaceViewModel
                val call = viewModel.callActions
                val ctx = call.context as ActionContext
                val state = (ctx.state as StateFlow<WaicUiState>).value
                val session = state.session
                // Whitespace-only values count as blank and lead to the warning rather than a
                // login attempt.
                if (session.loginName.isBlank() || session.password.isBlank()) {
                    (ctx.viewModel as WorkspaceViewModel).postMessage(
                        ctx.resources().strings.format(emptyArray<Any>(), R.string.waic_enter_account_and_password),
                        MessageLevel.Warning,
                    )
                } else {
                    // A null result from normalizeBaseUrl skips the login; this branch posts no
                    // message for that case.
                    val imBaseUrl = ctx.normalizeBaseUrl(session.baseUrl)
                    if (imBaseUrl != null) {
                        (ctx.scope as CoroutineScope).launch {
                            // The launched login gets the snapshot state, not a fresh read.
                            call.login(imBaseUrl, state)
                        }
                    }
                }
            }
        }
        return Unit
    }
}
