/*
 * Drives account-and-password login on the view model against a BackendStub. Each test starts from
 * cleared settings, waits for the login sheet and points the view model at the stub. It then logs
 * in through logIn, which waits until loading ends. The tests cover a refused login (no user, the
 * server's error text, nothing cached), a good one (sheet closed, user and name history stored)
 * and a session that survives a new view model.
 */
package app.account

import android.app.Application
import app.settings.SettingsRepository
import app.state.MessageLevel
import app.state.WorkspaceViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.BackendStub

/** Logging in with account and password against the backend stand-in (J2). */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val app = RuntimeEnvironment.getApplication() as Application
    /**
     * JUnit makes a new instance for each test, so every test gets its own stub, and stopBackend
     * shuts it down afterwards.
     */
    private val backend = BackendStub().start(0)
    private lateinit var viewModel: WorkspaceViewModel

    @Before
    fun startSignedOut() {
        // The DataStore is one per process, so each test starts from an empty store.
        runBlocking { SettingsRepository(app).clearSettings() }
        viewModel = WorkspaceViewModel(app)
        // The launch-time restore finds no session and opens the login sheet.
        runMainUntil { viewModel.uiState.value.loginVisible }
        viewModel.updateBaseUrl(backend.baseUrl)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    private fun logIn(loginName: String, password: String) {
        viewModel.updateLoginName(loginName)
        viewModel.updatePassword(password)
        viewModel.login()
        // login returns before the request finishes, and loading turning false marks the end
        // whether the login succeeded or failed.
        runMainUntil { !viewModel.uiState.value.loading }
    }

    @Test
    fun aWrongPasswordLeavesTheUserSignedOutWithTheServersMessage() {
        logIn("demo", "wrong")

        val state = viewModel.uiState.value
        assertNull(state.user)
        assertEquals(MessageLevel.Error, state.feedbackKind)
        assertEquals("Invalid login name or password", state.error)
        assertNull(runBlocking { viewModel.settingsRepository.settingsFlow.first().cachedUser })
    }

    @Test
    fun aGoodLoginClosesTheSheetAndCachesTheUser() {
        logIn("demo", "demo1234")

        val state = viewModel.uiState.value
        assertEquals("demo", state.user?.loginName)
        assertFalse(state.loginVisible)
        val stored = runBlocking { viewModel.settingsRepository.settingsFlow.first() }
        assertEquals("demo", stored.cachedUser?.loginName)
        // The history holds exactly one entry because the store was cleared before this test.
        assertEquals(listOf("demo"), stored.loginNameHistory)
    }

    @Test
    fun theStoredSessionCookieKeepsTheUserSignedInAtTheNextLaunch() {
        // Saving the address first gives the relaunched view model the stub's address to restore
        // the session against.
        viewModel.saveBaseUrl()
        logIn("demo", "demo1234")

        // A new view model is the next launch: the cookie comes back from the encrypted store and
        // the backend takes it (the projects load).
        val relaunched = WorkspaceViewModel(app)
        // Waits for either outcome, so a failed restore reaches the assertions below instead of
        // timing out.
        runMainUntil { relaunched.uiState.value.projects.isNotEmpty() || relaunched.uiState.value.loginVisible }

        assertEquals("demo", relaunched.uiState.value.user?.loginName)
        assertFalse(relaunched.uiState.value.loginVisible)
    }
}
