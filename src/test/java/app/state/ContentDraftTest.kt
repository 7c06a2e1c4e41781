package app.state

import android.app.Application
import app.account.runMainUntil
import app.settings.SettingsRepository
import kotlinx.coroutines.runBlocking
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
        runBlocking { SettingsRepository(app).clearSettings() }
        val viewModel = WorkspaceViewModel(app)
        runMainUntil { viewModel.uiState.value.loginVisible }
        viewModel.updateBaseUrl(backend.baseUrl)
        viewModel.updateLoginName("demo")
        viewModel.updatePassword("demo1234")
        viewModel.login()
        runMainUntil { viewModel.uiState.value.selectedProject != null }

        viewModel.updateContentDraftTopic("Spring pump promotion")
        viewModel.generateContentDraft()
        runMainUntil { viewModel.uiState.value.businessState.selectedContentDraft != null }
        val id = viewModel.uiState.value.businessState.selectedContentDraft!!.id

        viewModel.approveContentDraft()
        runMainUntil { viewModel.uiState.value.businessState.selectedContentDraft?.status == "approved" }
        assertEquals("approved", viewModel.uiState.value.businessState.contentDrafts.single { it.id == id }.status)
        assertEquals(MessageLevel.Success, viewModel.uiState.value.feedbackKind)

        viewModel.discardContentDraft()
        runMainUntil { viewModel.uiState.value.businessState.selectedContentDraft?.status == "discarded" }
        assertEquals("discarded", backend.store.get("contentDrafts", id)!!.s("status"))
    }
}
