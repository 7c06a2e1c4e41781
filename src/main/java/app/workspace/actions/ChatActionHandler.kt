/*
 * A single FlowCollector handles each emitted value according to a fixed integer kind, and casts
 * the shared target to whatever that kind expects: a store to refresh, a stylus request, a float
 * relay, an object holder, or an action binder wrapping the workspace view model. The chat branch
 * folds streamed events into the view model's state: a session id when ready, appended text on
 * each delta, and streaming switched off on completion or error. Completion also forwards the
 * answer through the binder, and errors show a message through the view model's reporter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.workspace.actions

import android.os.Build
import androidx.datastore.core.Data
import app.chat.ChatDelta
import app.chat.ChatDone
import app.chat.ChatError
import app.chat.ChatEvent
import app.chat.Ready
import app.controls.FloatRelay
import app.core.ActionBinder
import app.input.StylusRequest
import app.state.ChatBubble
import app.state.WorkspaceViewModel
import app.support.updateMessageState
import com.ralmelor.waic.android.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.update

/**
 * Flow collector whose behaviour is chosen by [kind]; the last kind handles chat session events
 * (ready state, message deltas, finished replies and errors).
 */
class ChatActionHandler(
    val kind: Int,
    val target: Any?
) : FlowCollector<Any?> {
    /**
     * The casts are unchecked, so a value or target of the wrong type for the kind throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Reloads the store unless its state is already settled
                val store = target as CachedStore
                // A refresh happens only when the cached state is not a Data instance.
                if (store.cache.currentState !is Data<*>) {
                    store.refresh(true)
                }
            }

            1 -> {
                val request = target as StylusRequest
                // startStylusHandwriting exists from API 34 on, so older devices do nothing here.
                if (Build.VERSION.SDK_INT >= 34) {
                    request.inputMethodManager().startStylusHandwriting(request.view)
                }
            }

            2 -> {
                val floatValue = (value as Number).toFloat()
                (target as FloatRelay).state.set(floatValue)
            }

            3 -> {
                // Stores the value and aborts the collection
                (target as Ref.ObjectRef<Any?>).element = value
                // AbortFlowException carries this collector as its owner, so the flow machinery
                // can recognise its own abort and stop after the first value.
                throw AbortFlowException(this)
            }

            else -> {
                val event = value as ChatEvent
                val binder = target as ActionBinder
                // binder.first must hold the WorkspaceViewModel, or this cast fails.
                val viewModel = binder.first as WorkspaceViewModel
                when (event) {
                    is Ready -> 
                        viewModel.mutableState.update { it.copy(chatSessionId = event.sessionId) }
                    
                    is ChatDelta -> viewModel.mutableState.update { state ->
                        val msgs = state.messageState.chatMessages.toMutableList()
                        // Each delta is appended to the most recent assistant bubble: "Hel" plus
                        // the delta "lo" gives "Hello". With no assistant bubble, the delta is
                        // dropped, but the list is still written back.
                        val lastAssistantIdx = msgs.indexOfLast { it.role == "assistant" }
                        if (lastAssistantIdx >= 0) {
                            val old = msgs[lastAssistantIdx]
                            msgs[lastAssistantIdx] = ChatBubble(old.role, old.content + event.content)
                        }
                        state.updateMessageState { it.copy(chatMessages = msgs) }
                    }
                    
                    is ChatDone -> {
                        // A blank session id in the response keeps the existing session id.
                        viewModel.mutableState.update { state ->
                            state.updateMessageState { it.copy(streaming = false) }
                                .copy(chatSessionId = if (event.response.sessionId.isBlank()) state.chatSessionId else event.response.sessionId) 
                        }
                        // The answer is forwarded only after streaming has been cleared in state.
                        ActionBinder.notifyAiReply(binder, event.response.answer)
                    }
                    
                    is ChatError -> {
                        val controller = viewModel
                        val statusReporter = controller.messages
                        val stringResolver = controller.strings()
                        // The sentinel "AI_UNAVAILABLE" and blank messages both fall back to the
                        // localized unavailable-service string, and any other text is shown as it
                        // is.
                        val message = event.message.takeUnless { it == "AI_UNAVAILABLE" || it.isBlank() }
                            ?: stringResolver.getString(R.string.waic_ai_service_unavailable)
                        statusReporter.showError(message)
                        controller.mutableState.update { state ->
                            state.updateMessageState { it.copy(streaming = false) }
                        }
                    }
                }
            }
        }
    }
}
