/*
 * Implements a one-argument function object whose behavior is chosen by id. The bound receiver
 * supplies the object to act on, and p1 supplies the argument. Most branches cast the receiver to
 * WorkspaceViewModel and rewrite the WaicUiState held in some module's MutableStateFlow through
 * update, either with copy or with updateMine and a transform. A few branches start a coroutine
 * task or show a warning. Others query a KeyedRegistry or Matcher, register a callback, start a
 * gesture action, or turn a raw key event into text edits or mapped commands. Branches 2 through 8
 * return values; all others return Unit.
 */
package app.mine

import account.BidTransform
import account.CustomerLoadTask
import account.CustomerTransform
import account.DraftTransform
import account.LinkedHandler
import account.MineModule
import account.ModuleHandler
import account.ReportTransform
import actions.ActionHandler
import actions.ActionLocals
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.lifecycle.HandlerRequestTask
import callbacks.KeyCommandBlock
import com.ralmelor.waic.android.R
import common.NodeLocals
import app.customer.CustomerProfileDraft
import editing.CommitTextCommand
import edits.TextTransform
import geometry.PackedPoint
import gestures.GestureNode
import gestures.PositionCallback
import keyinput.KeyEventTypes
import keyinput.KeyInputEvent
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lookup.AcceptAll
import lookup.KeyedRegistry
import lookup.Matcher
import mapping.ValueTransform
import app.model.BidAnalysisRecord
import app.model.ContentDraftRecord
import app.model.CustomerAttachmentRecord
import app.model.CustomerProfileRecord
import app.model.DealForecastRecord
import app.model.LeadRecord
import app.model.OpportunityRadarRecord
import app.model.VisitMonthlyReportRecord
import recording.ActionRecorder
import results.LookupResult
import scopes.ManagedScope
import selection.ActionLaunchTask
import selection.ListTransform
import selection.PreparedSelection
import app.state.MessageLevel
import app.state.MinePage
import state.ScreenMode
import app.state.WaicUiState
import app.state.WorkspaceViewModel
import support.updateMine
import textinput.TextKeyInput

/** Bound function reference that dispatches on [id] to one of several handlers. */
@Suppress("UNCHECKED_CAST")
class MineAccountFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val id: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Binds invoke to a WorkspaceViewModel with arity 1 and id 1. Calling this object with an
     * account id string therefore runs branch 1, which switches the Mine page to SavedAccount for
     * that id.
     */
    constructor(viewModel: WorkspaceViewModel) : this(
        1,
        viewModel,
        WorkspaceViewModel::class.java,
        "openMineSavedAccount",
        "openMineSavedAccount(Ljava/lang/String;)V",
        0,
        1,
    )

    /**
     * Each branch casts p1, and usually the receiver, to the types it expects, so pairing an id
     * with the wrong receiver or argument type throws ClassCastException. State writes use
     * MutableStateFlow.update, which retries its lambda until a compare-and-set succeeds. Each
     * lambda here must therefore compute the new state only from the state it is given.
     */
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val text = p1 as String
                val viewModel = receiver as WorkspaceViewModel
                // The search text is written to the module held by searchHolder, replacing the
                // previous value.
                val holder = viewModel.searchHolder
                ((holder.content as MineModule).mutableUiState as MutableStateFlow<WaicUiState>).update {
                    it.copy(searchText = text)
                }
                return Unit
            }
            1 -> {
                val accountId = p1 as String
                val viewModel = receiver as WorkspaceViewModel
                val navigation = viewModel.navigation
                (navigation.module.mutableUiState as MutableStateFlow<WaicUiState>).update {
                    it.copy(minePage = MinePage.SavedAccount, selectedSavedAccountId = accountId)
                }
                return Unit
            }
            // The nullable cast lets a missing entry come back as null, but a non-null result of
            // another type throws.
            2 -> return (receiver as KeyedRegistry).resolve(p1) as LookupResult?
            3 -> return (receiver as KeyedRegistry).entries.get(p1)
            4 -> return (receiver as Matcher).test(p1)
            // This branch only checks that the receiver is an AcceptAll. It ignores p1 and answers
            // true for any input.
            5 -> {
                receiver as AcceptAll
                return true
            }
            // This is the same lookup as branch 2, but the result must be an Int or null.
            6 -> return (receiver as KeyedRegistry).resolve(p1) as Int?
            7 -> return (receiver as KeyedRegistry).resolve(p1) as Int?
            8 -> {
                // This branch works on the platform KeyEvent inside the wrapper. handled starts
                // true and is set to false on each path that does not consume the event.
                val keyEvent = (p1 as KeyInputEvent).nativeKeyEvent
                val keyInput = receiver as TextKeyInput
                val selectionState = keyInput.selectionState
                val editable = keyInput.editable
                var handled = true
                // A typed character, possibly combined with a pending dead key, is committed as text.
                val commitCommand: CommitTextCommand?
                if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val combiner = keyInput.deadKeyCombiner
                    val unicodeChar = keyEvent.unicodeChar
                    val codePoint: Int?
                    if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        combiner.deadKeyCode = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        codePoint = null
                    } else {
                        // A stored accent is cleared before combining, so it applies to exactly
                        // one following key. Example: an accent then 'e' commits the combined
                        // letter when getDeadChar knows the pair. If getDeadChar returns 0, the
                        // plain 'e' is committed and the accent is lost.
                        val deadKeyCode = combiner.deadKeyCode
                        if (deadKeyCode != null) {
                            combiner.deadKeyCode = null
                            val deadChar = KeyCharacterMap.getDeadChar(deadKeyCode, unicodeChar)
                            val combined: Int? = if (deadChar == 0) null else deadChar
                            codePoint = combined ?: unicodeChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    commitCommand = if (codePoint != null) {
                        // appendCodePoint writes code points above U+FFFF as a surrogate pair, so
                        // the committed text can be two chars long.
                        val text = StringBuilder().appendCodePoint(codePoint).toString()
                        CommitTextCommand(text, 1)
                    } else {
                        null
                    }
                } else {
                    commitCommand = null
                }
                // A character typed into a read-only field is not committed, and the event is
                // reported as unhandled.
                if (commitCommand != null) {
                    if (editable) {
                        keyInput.applyCommands(listOf(commitCommand))
                        // The selection state's cached x is cleared after the text changes, so a
                        // value stored before the edit is not reused.
                        selectionState.cachedX = null
                    } else {
                        handled = false
                    }
                } else if (KeyEventTypes.typeOf(keyEvent) == 2) { // key down
                    // Key downs that produce no character are mapped to a command. Commands with
                    // editsText set run only on editable fields; commands with editsText false
                    // also run when the field is read-only.
                    val command = keyInput.keyMapping.commandFor(keyEvent)
                    if (command != null && (!command.editsText || editable)) {
                        // consumed starts true and is handed to the block, which may clear it. Its
                        // final value becomes this branch's result.
                        val consumed = Ref.BooleanRef()
                        consumed.element = true
                        val block = KeyCommandBlock(command, keyInput, consumed, 21)
                        val value = keyInput.value
                        // The block works on a PreparedSelection built from the current value,
                        // offset mapping, layout result and selection state, not on the value
                        // itself.
                        val prepared = PreparedSelection(
                            value,
                            keyInput.offsetMapping,
                            keyInput.fieldState.layoutResult(),
                            selectionState,
                        )
                        block.invoke(prepared)
                        // onValueChange fires only when the command changed the text or the
                        // selection, so a command that changes neither emits nothing.
                        if (prepared.selection != value.selection || prepared.text != value.text) {
                            val onValueChange = keyInput.onValueChange
                            onValueChange(value.copy(text = prepared.text, selection = prepared.selection))
                        }
                        val undoHistory = keyInput.undoHistory
                        // When an undo history exists, it is flagged after every command run,
                        // whether or not the value changed.
                        if (undoHistory != null) {
                            undoHistory.forceSnapshot = true
                        }
                        handled = consumed.element
                    } else {
                        handled = false
                    }
                } else {
                    // Events that commit no character and are not of the key-down type checked
                    // above are left unhandled.
                    handled = false
                }
                return handled
            }
            9 -> {
                // The position arrives as a PackedPoint's packed value and is passed on unchanged.
                val position = (p1 as PackedPoint).packedValue
                val node = receiver as GestureNode
                // The ActionHandler is read from the node locals at this node. When none is
                // present, this call launches nothing.
                val handler = NodeLocals.currentValue(node, ActionLocals.key) as ActionHandler?
                if (handler != null) {
                    val callback = PositionCallback(node, position)
                    // The task runs in the node's own coroutine scope.
                    node.nodeScope().launch(block = ActionLaunchTask(node, position, handler, callback, null))
                }
                return Unit
            }
            10 -> {
                val callback = p1 as Function1<*, *>
                (receiver as ActionRecorder).callbacks.register(callback)
                return Unit
            }
            11 -> {
                // Selecting a customer first updates the Mine state through customerHandler's
                // module, then may start a load task.
                val customer = p1 as CustomerProfileRecord
                val viewModel = receiver as WorkspaceViewModel
                val module = viewModel.module
                val customerHandler = module.customerHandler as LinkedHandler
                (customerHandler.module.mutableUiState as MutableStateFlow<WaicUiState>).update {
                    updateMine(it, CustomerTransform(customer, 0))
                }
                val holder = customerHandler.holder
                val projectId = customer.projectId
                val customerId = customer.customerId
                // isBlank treats empty and whitespace-only ids alike. When either id is blank, the
                // state still changes but no load task starts.
                if (!projectId.isBlank() && !customerId.isBlank()) {
                    ((holder.content as MineModule).worker as ManagedScope).launch(
                        block = CustomerLoadTask(holder, projectId, customerId, null, 0)
                    )
                }
                return Unit
            }
            12 -> {
                // Clicking an attachment toggles its id in the Mine selection held by
                // customerHandler's module.
                val attachment = p1 as CustomerAttachmentRecord
                val viewModel = receiver as WorkspaceViewModel
                val module = viewModel.module
                val customerHandler = module.customerHandler as LinkedHandler
                val attachmentId = attachment.id
                (customerHandler.module.mutableUiState as MutableStateFlow<WaicUiState>).update { state ->
                    val ids = state.mine.selectedIds
                    // Toggles the attachment in the selection.
                    val updated = if (ids.contains(attachmentId)) {
                        // The ids are read inside update, so a retry works on the latest list.
                        // filter drops every copy of the id. Example: with [a, b], toggling b
                        // gives [a], and toggling c takes the else branch and gives [a, b, c].
                        ids.filter { it != attachmentId }
                    } else {
                        ids + attachmentId
                    }
                    updateMine(state, ListTransform(updated, 1))
                }
                return Unit
            }
            13 -> {
                // Cases 13 through 21 differ only in the record or text they pass and in which
                // handler's module state they write. Each applies one transform through
                // updateMine.
                val text = p1 as String
                val viewModel = receiver as WorkspaceViewModel
                val customerHandler = viewModel.module.customerHandler as LinkedHandler
                (customerHandler.module.mutableUiState as MutableStateFlow<WaicUiState>).update {
                    updateMine(it, TextTransform(text, 6))
                }
                return Unit
            }
            14 -> {
                val draft = p1 as ContentDraftRecord
                val viewModel = receiver as WorkspaceViewModel
                val customerHandler = viewModel.module.customerHandler as LinkedHandler
                (customerHandler.module.mutableUiState as MutableStateFlow<WaicUiState>).update {
                    updateMine(it, DraftTransform(draft, 0))
                }
                return Unit
            }
            15 -> {
                val bid = p1 as BidAnalysisRecord
                val viewModel = receiver as WorkspaceViewModel
                // Bid edits in cases 15 and 16 go through the module of the ModuleHandler stored
                // in module.worker, not through customerHandler.
                val handler = viewModel.module.worker as ModuleHandler
                (handler.module.mutableUiState as MutableStateFlow<WaicUiState>).update {
                    updateMine(it, BidTransform(bid, 0))
                }
                return Unit
            }
            16 -> {
                val text = p1 as String
                val viewModel = receiver as WorkspaceViewModel
                val handler = viewModel.module.worker as ModuleHandler
                (handler.module.mutableUiState as MutableStateFlow<WaicUiState>).update {
                    updateMine(it, TextTransform(text, 10))
                }
                return Unit
            }
            17 -> {
                val report = p1 as VisitMonthlyReportRecord
                val viewModel = receiver as WorkspaceViewModel
                // Report, form-text and customer edits in cases 17 through 21 go through
                // formHandler's module.
                val formHandler = viewModel.module.formHandler as ModuleHandler
                (formHandler.module.mutableUiState as MutableStateFlow<WaicUiState>).update {
                    updateMine(it, ReportTransform(report, 0))
                }
                return Unit
            }
            18 -> {
                val text = p1 as String
                val viewModel = receiver as WorkspaceViewModel
                val formHandler = viewModel.module.formHandler as ModuleHandler
                (formHandler.module.mutableUiState as MutableStateFlow<WaicUiState>).update {
                    updateMine(it, TextTransform(text, 9))
                }
                return Unit
            }
            19 -> {
                val text = p1 as String
                val viewModel = receiver as WorkspaceViewModel
                val formHandler = viewModel.module.formHandler as ModuleHandler
                (formHandler.module.mutableUiState as MutableStateFlow<WaicUiState>).update {
                    updateMine(it, TextTransform(text, 7))
                }
                return Unit
            }
            20 -> {
                val text = p1 as String
                val viewModel = receiver as WorkspaceViewModel
                val formHandler = viewModel.module.formHandler as ModuleHandler
                (formHandler.module.mutableUiState as MutableStateFlow<WaicUiState>).update {
                    updateMine(it, TextTransform(text, 8))
                }
                return Unit
            }
            21 -> {
                val customer = p1 as CustomerProfileRecord
                val viewModel = receiver as WorkspaceViewModel
                val formHandler = viewModel.module.formHandler as ModuleHandler
                (formHandler.module.mutableUiState as MutableStateFlow<WaicUiState>).update {
                    updateMine(it, CustomerTransform(customer, 1))
                }
                return Unit
            }
            22 -> {
                val record = p1 as OpportunityRadarRecord
                val viewModel = receiver as WorkspaceViewModel
                // Sending a radar record needs a current account with a non-null id. If either the
                // account or its id is missing, a warning is shown instead.
                val accountHandler = viewModel.module.accountHandler as LinkedHandler
                val module = accountHandler.module
                // Resources are read before the checks, so the same instance feeds both the
                // warning and the request.
                val resources = module.resources()
                val account = ((module.uiState as StateFlow<*>).value as WaicUiState).currentAccount
                if (account != null) {
                    val accountId = account.accountId
                    if (accountId != null) {
                        // A blank record name ends the branch with no request and no message.
                        if (!record.name.isBlank()) {
                            (module.worker as ManagedScope).launch(
                                block = HandlerRequestTask(accountHandler, accountId, record, resources, null, 19)
                            )
                        }
                    } else {
                        (module.owner as WorkspaceViewModel).showMessage(resources.noAccountMessage(), MessageLevel.Warning)
                    }
                } else {
                    (module.owner as WorkspaceViewModel).showMessage(resources.noAccountMessage(), MessageLevel.Warning)
                }
                return Unit
            }
            23 -> {
                val forecast = p1 as DealForecastRecord
                val viewModel = receiver as WorkspaceViewModel
                // Forecast and customer edits in cases 23 and 24 go through the module of the
                // ModuleHandler stored in module.owner.
                val handler = viewModel.module.owner as ModuleHandler
                (handler.module.mutableUiState as MutableStateFlow<WaicUiState>).update {
                    updateMine(it, ValueTransform(23, forecast))
                }
                return Unit
            }
            24 -> {
                val customer = p1 as CustomerProfileRecord
                val viewModel = receiver as WorkspaceViewModel
                val handler = viewModel.module.owner as ModuleHandler
                (handler.module.mutableUiState as MutableStateFlow<WaicUiState>).update {
                    updateMine(it, CustomerTransform(customer, 2))
                }
                return Unit
            }
            25 -> {
                val enabled = p1 as Boolean
                (receiver as WorkspaceViewModel).onToggle(enabled)
                return Unit
            }
            26 -> {
                val mode = p1 as ScreenMode
                val viewModel = receiver as WorkspaceViewModel
                // Screen mode is written to the module held by modeHolder, not to the customer or
                // form handlers.
                val holder = viewModel.modeHolder
                ((holder.content as MineModule).mutableUiState as MutableStateFlow<WaicUiState>).update {
                    it.copy(screenMode = mode)
                }
                return Unit
            }
            27 -> {
                // Cases 27 and 28 pass the record straight to the view model's select methods.
                val lead = p1 as LeadRecord
                (receiver as WorkspaceViewModel).selectLead(lead)
                return Unit
            }
            28 -> {
                val customer = p1 as CustomerProfileRecord
                (receiver as WorkspaceViewModel).selectCustomer(customer)
                return Unit
            }
            else -> {
                // Every id outside 0 to 28, including negative ids, reaches this branch. It sends
                // a customer identity draft as a request on identityHandler's module.
                val draft = p1 as CustomerProfileDraft
                val viewModel = receiver as WorkspaceViewModel
                val identityHandler = viewModel.identityHandler
                val module = identityHandler.module
                val resources = module.resources()
                val owner = module.owner as WorkspaceViewModel
                val account = ((module.uiState as StateFlow<*>).value as WaicUiState).currentAccount
                // A missing account and a missing id both become an empty string, so the single
                // isBlank test also covers an id that is present but blank.
                val accountId: String? = if (account != null) account.accountId else null
                val savedId = accountId ?: ""
                if (savedId.isBlank()) {
                    owner.showMessage(resources.noAccountMessage(), MessageLevel.Warning)
                } else if (draft.name.isBlank() && draft.creditCode.isBlank() && draft.phone.isBlank() && draft.email.isBlank()) {
                    // At least one of name, credit code, phone or email must be non-blank.
                    // Example: a draft with only a phone number passes this check and launches the
                    // request.
                    owner.showMessage(
                        resources.strings.getString(arrayOf<Any>(), R.string.waic_fill_customer_identity_hint),
                        MessageLevel.Warning,
                    )
                } else {
                    (module.worker as ManagedScope).launch(
                        block = HandlerRequestTask(identityHandler, savedId, draft, resources, null, 24)
                    )
                }
                return Unit
            }
        }
    }
}
