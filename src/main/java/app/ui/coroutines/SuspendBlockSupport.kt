// pointer.PointerHandlerHolder stands for a node class internal to Compose UI.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.coroutines

import app.account.AccountBinder
import app.account.TaskEntry
import app.chat.RemoteStore
import app.core.ActionBinder
import app.account.primary
import app.model.SiteNotificationRecord
import app.resources.ResourceProvider
import app.state.WorkspaceViewModel
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import inbox.InboxLoader
import inbox.InboxModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import locale.ListStateCollector
import pointer.PointerHandlerHolder

// What SuspendBlockContinuation's kinds read from the objects they capture, under the names they
// read it by.

/** Collects a list state's events: each goes to [owner]'s onEvent with the three slots; [caseIndex] names the use. */
fun MultiModeCollector(
    first: Ref.ObjectRef<Any?>,
    second: Ref.ObjectRef<Any?>,
    third: Ref.ObjectRef<Any?>,
    owner: ListStateCollector,
    caseIndex: Int,
): FlowCollector<Any?> = FlowCollector { event -> owner.onEvent(event, first, second, third) }

/** The view model the account actions report to (the inbox's model for mark-all-read). */
val AccountBinder.model: Any?
    get() = context.viewModel

/** The app's strings in the chosen language. */
fun AccountBinder.localizer(): ResourceProvider = context.resources()

/** The binder of the entry. */
val TaskEntry.binder: ActionBinder
    get() = value

/** The inbox model the entry's binder loads into. */
val TaskEntry.model: InboxModel
    get() = (binder.loader as InboxLoader).model

/** What the binder loads: its first object. */
val ActionBinder.loader: Any?
    get() = primary

/** Fetches the inbox again: the site notifications of the signed-in user. */
suspend fun RemoteStore.sync(): Result<List<SiteNotificationRecord>> = fetchTotal()

/** Marks every notification read on the backend. */
suspend fun RemoteStore.markAllRead(): Result<Unit> = fetchRecordReset()

/**
 * The swipe action [index] of the view model. Which action an index stands for is not known
 * from the code left, so none is run: asking for one throws.
 */
fun WorkspaceViewModel.onSwipeAction(index: Int): Unit =
    throw UnsupportedOperationException("No swipe action $index")

/** The pointer-input node's event handler (the block given to Modifier.pointerInput). */
internal val PointerHandlerHolder.handler: PointerInputEventHandler
    get() = pointerInputEventHandler
