package app.customer

import app.account.ActionContext
import app.chat.RemoteStore
import app.model.ContentDraftRecord
import app.state.MessageCenter
import app.state.MessageLevel
import app.state.WaicUiState
import app.state.WorkspaceViewModel
import kotlinx.coroutines.flow.MutableStateFlow

// The view model's parts as UpdateDraftStatusCoroutine reaches them.

/** The admin repository for the current service address. */
internal val WorkspaceViewModel.repository: RemoteStore
    get() = ActionContext.createAdminRepository(actionContext)

/** The screen state the view model writes. */
internal val WorkspaceViewModel.state: MutableStateFlow<WaicUiState>
    get() = mutableState

/** Approves the content draft [id]; the approved draft on success. */
internal suspend fun RemoteStore.approveDraft(id: String): Result<ContentDraftRecord> = fetchText(id)

/** Discards the content draft [id]; the discarded draft on success. */
internal suspend fun RemoteStore.discardDraft(id: String): Result<ContentDraftRecord> = fetchLabel(id)

/** Shows [text] at [level]. */
internal fun MessageCenter.show(text: String, level: MessageLevel) = showMessage(text, level)
