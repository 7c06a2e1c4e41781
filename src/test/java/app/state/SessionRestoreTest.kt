/*
 * Calls ActionBinder.restoreSession directly on a WorkspaceViewModel whose state is set by hand to
 * a base URL and an optional user. A suspend callback records whether the connection step ran. The
 * tests cover an expired session on a live BackendStub, an unreachable address with and without a
 * user, and a session made live by a login beforehand. The @After method stops both the server and
 * the view model's launch work.
 */
package app.state

import android.app.Application
import app.account.stopLaunchWork
import app.core.ActionBinder
import app.model.AuthLoginRequest
import app.model.UserSummary
import com.ralmelor.waic.android.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.BackendStub

/** Restoring the backend session at start, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SessionRestoreTest {
    private val app = RuntimeEnvironment.getApplication() as Application
    private val backend = BackendStub().start(0)
    /**
     * Built without signing in; each test puts its own session and user into mutableState.
     */
    private val viewModel = WorkspaceViewModel(app)
    /**
     * Becomes true only when restoreSession invokes the callback handed to ActionBinder.
     */
    private var connected = false

    @After
    fun stopBackend() {
        backend.stop()
        stopLaunchWork(viewModel)
    }

    private fun restore(baseUrl: String, user: UserSummary?) = runBlocking {
        // Writing straight to mutableState makes restoreSession see exactly this URL and user.
        viewModel.mutableState.value = viewModel.uiState.value.copy(session = SessionUiState(baseUrl = baseUrl), user = user)
        // runBlocking waits for the whole restore, so the tests can assert without runMainUntil.
        ActionBinder.restoreSession(ActionBinder(viewModel, 0, suspend { connected = true }))
    }

    @Test
    fun anExpiredSessionSignsOutAndAsksToLogInAgain() {
        // A user is set locally, but the server holds no session for it, so the restore signs out
        // and asks for a new login.
        restore(backend.baseUrl, UserSummary(loginName = "demo"))

        val state = viewModel.uiState.value
        assertNull(state.user)
        assertTrue(state.loginVisible)
        assertEquals(MessageLevel.Warning, state.feedbackKind)
        assertEquals(app.getString(R.string.waic_login_again_to_restore_data), state.error)
        assertFalse(connected)
    }

    @Test
    fun anUnreachableServiceOnlyWarnsWhenNobodyIsSignedIn() {
        // With no user, a connection failure only sets the warning text and never calls the
        // callback.
        restore("http://127.0.0.1:1/", null)

        assertEquals(app.getString(R.string.waic_connection_failed_check_service), viewModel.uiState.value.error)
        assertFalse(connected)
    }

    @Test
    fun anUnreachableServiceKeepsASignedInUserWorking() {
        // With a user kept locally, a failed connection leaves that user signed in and still runs
        // the callback.
        restore("http://127.0.0.1:1/", UserSummary(loginName = "demo"))

        assertEquals("demo", viewModel.uiState.value.user?.loginName)
        assertTrue(connected)
    }

    @Test
    fun aLiveSessionLoadsTheUser() {
        // Logging in through the view model's own HTTP client gives the server a live session,
        // which the restore then finds and loads the user from.
        runBlocking { viewModel.createHttpClient(backend.baseUrl).login(AuthLoginRequest("demo", "demo1234")) }

        restore(backend.baseUrl, null)

        assertEquals("demo", viewModel.uiState.value.user?.loginName)
        assertFalse(viewModel.uiState.value.loginVisible)
        assertTrue(connected)
    }
}
