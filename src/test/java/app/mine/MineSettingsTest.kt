package app.mine

import android.app.Application
import app.account.runMainUntil
import app.account.signedInViewModel
import app.state.MessageLevel
import app.state.WorkspaceViewModel
import com.ralmelor.waic.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.BackendStub
import stubs.s

/** Mine pages' rules: the knowledge base item form and the storage page's cache. */
@RunWith(RobolectricTestRunner::class)
class MineSettingsTest {
    private val app = RuntimeEnvironment.getApplication() as Application
    private val backend = BackendStub().start(0)
    private lateinit var viewModel: WorkspaceViewModel

    @Before
    fun logIn() {
        viewModel = signedInViewModel(app, backend)
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aKnowledgeItemNeedsATitleAndContent() {
        val stored = backend.store.table("kbItems").size
        viewModel.createKbItem("  ", "Opening hours are 9 to 5", "", true, 1)
        assertEquals(viewModel.strings().getString(R.string.waic_fill_knowledge_title_and_content), viewModel.uiState.value.error)
        assertEquals(MessageLevel.Warning, viewModel.uiState.value.feedbackKind)
        assertEquals(stored, backend.store.table("kbItems").size)

        viewModel.createKbItem(" Opening hours ", "Opening hours are 9 to 5", "hours", true, 1)
        runMainUntil { viewModel.uiState.value.kbItems.firstOrNull()?.title == "Opening hours" }
        assertTrue(backend.store.table("kbItems").values.any { it.s("title") == "Opening hours" })
    }

    @Test
    fun theCacheIsMeasuredAndCleared() {
        java.io.File(app.cacheDir, "pictures").mkdirs()
        java.io.File(app.cacheDir, "pictures/shot.jpg").writeBytes(ByteArray(4096))
        viewModel.refreshStorageUsage()
        runMainUntil { viewModel.uiState.value.storageCacheBytes >= 4096 }

        viewModel.clearAppCache()
        runMainUntil { viewModel.uiState.value.storageCacheBytes == 0L }
        assertTrue(app.cacheDir.exists())
    }
}
