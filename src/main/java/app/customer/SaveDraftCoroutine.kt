/*
 * Defines three suspend actions, each a function object taking a CoroutineScope so it can be
 * handed straight to a coroutine launcher. SaveDraftCoroutine writes a draft on the IO dispatcher
 * and then reports the file. UpdateDraftStatusCoroutine approves or discards a draft through the
 * repository, swaps the result into state and posts a message. ReleasePressCoroutine ends a
 * pending press interaction and clears it.
 */
package app.customer

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import com.ralmelor.waic.android.R
import app.account.ActionContext
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import localization.ResourceProvider
import reducers.copyWithDrafts
import app.state.MessageLevel

class SaveDraftCoroutine(
    private val keepDraft: Boolean,
    private val file: File?,
    private val onSaved: (File) -> Unit,
    private val writer: DraftWriter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // invoke resumes only after the write finishes, so onSaved never receives a file before it
        // is written. An exception from write propagates and skips onSaved.
        withContext(Dispatchers.IO) { writer.write() }
        // The saved file is only handed on when the draft is kept.
        if (keepDraft) {
            if (file != null) {
                onSaved(file)
            }
        }
    }
}

class UpdateDraftStatusCoroutine(
    private val approve: Boolean,
    private val context: ActionContext,
    private val draftId: String,
    private val resources: ResourceProvider,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val strings = resources.strings
        val viewModel = context.viewModel
        // The repository returns a Result, so success and failure are handled by the branches
        // below instead of being thrown.
        val result = if (approve) {
            viewModel.repository.approveDraft(draftId)
        } else {
            viewModel.repository.discardDraft(draftId)
        }
        result.onSuccess { draft ->
            viewModel.state.update { state ->
                copyWithDrafts(state) { current -> if (current.id == draft.id) draft else current }
            }
            viewModel.messages.show(
                if (approve) {
                    strings.resolve(R.string.waic_draft_approved)
                } else {
                    strings.resolve(R.string.waic_draft_discarded)
                },
                MessageLevel.Success,
            )
        }.onFailure { error ->
            viewModel.messages.showError(
                error.message ?: strings.resolve(R.string.waic_update_draft_status_failed),
            )
        }
    }
}

class ReleasePressCoroutine(
    private val pressInteraction: MutableState<PressInteraction.Press?>,
    private val success: Boolean,
    private val interactionSource: MutableInteractionSource?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no pending press there is nothing to end, so the call returns without emitting.
        val press = pressInteraction.value ?: return
        // A finished press is reported as a release, an aborted one as a cancel.
        val interaction = if (success) PressInteraction.Release(press) else PressInteraction.Cancel(press)
        // A null source skips the emit, but the stored press is still cleared below.
        interactionSource?.emit(interaction)
        // Clearing the press makes a second call return early instead of emitting again.
        pressInteraction.value = null
    }
}
