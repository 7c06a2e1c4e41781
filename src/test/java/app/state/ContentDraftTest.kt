/*
 * Takes a signed-in WorkspaceViewModel through a content draft's life against a BackendStub
 * server: set a topic, generate, approve, then discard. Each step is followed by a runMainUntil
 * wait on the selected draft, because the view model applies server replies asynchronously. The
 * draft's id, captured after generation, ties the list entry and the server's stored record to the
 * same draft.
 */
package app.state

import android.app.Application
import app.account.runMainUntil
import app.account.signedInViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.BackendStub
import stubs.s

/** A content draft written for a topic, then approved and discarded: the draft shown and the server's copy follow. */
@RunWith(RobolectricTestRunner::class)
class ContentDraftTest {
    private val app = RuntimeEnvironment.getApplication() as Application
    private val backend = BackendStub().start(0)

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aGeneratedDraftIsApprovedThenDiscarded() {
        val viewModel = signedInViewModel(app, backend)

        viewModel.updateContentDraftTopic("Spring pump promotion")
        viewModel.generateContentDraft()
        runMainUntil { viewModel.uiState.value.businessState.selectedContentDraft != null }
        // The id is read once, so the later checks find this same draft in the list and in
        // backend.store.
        val id = viewModel.uiState.value.businessState.selectedContentDraft!!.id

        viewModel.approveContentDraft()
        runMainUntil { viewModel.uiState.value.businessState.selectedContentDraft?.status == "approved" }
        // Approval must update the draft's entry in contentDrafts too, not only the selected
        // draft, and it reports at the Success level.
        assertEquals("approved", viewModel.uiState.value.businessState.contentDrafts.single { it.id == id }.status)
        assertEquals(MessageLevel.Success, viewModel.uiState.value.feedbackKind)

        viewModel.discardContentDraft()
        runMainUntil { viewModel.uiState.value.businessState.selectedContentDraft?.status == "discarded" }
        // Reads the record from the stub's contentDrafts table, so the discard is checked where
        // the server kept it.
        assertEquals("discarded", backend.store.get("contentDrafts", id)!!.s("status"))
    }
}
