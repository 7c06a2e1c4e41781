/*
 * Shared setup for the Robolectric tests of WorkspaceViewModel. runMainUntil polls a state
 * condition while driving the main looper. stopLaunchWork cancels a view model's pending launch
 * work. signedInViewModel clears stored settings, waits for the login sheet and walks it through a
 * login. Tests call runMainUntil after every action that finishes asynchronously.
 */
package app.account

import android.app.Application
import android.os.Looper
import app.settings.SettingsRepository
import app.state.WorkspaceViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubs.BackendStub

/**
 * Runs the main looper (the view model's coroutines resume there) until [condition] holds, for at
 * most ten seconds.
 */
internal fun runMainUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out waiting on the main looper" }
        // Idling runs the tasks already queued on the paused main looper. The short sleep then
        // lets background work post more tasks before the condition is checked again.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/**
 * Ends the launch-time work of [viewModel] in a test that never ran the main looper through it. The
 * settings store is one per process: left pending, its restore resumes on a later test's looper with
 * the settings it read before, and clears the store (a cached user with no session) under that test.
 */
internal fun stopLaunchWork(viewModel: WorkspaceViewModel) = viewModel.scope.cancel()

/** A view model of a fresh install, signed in on [backend] as its demo user, once a project is chosen. */
internal fun signedInViewModel(app: Application, backend: BackendStub): WorkspaceViewModel {
    // Clearing first makes the launch-time restore find no session, so the login sheet opens and
    // the wait below can end.
    runBlocking { SettingsRepository(app).clearSettings() }
    val viewModel = WorkspaceViewModel(app)
    runMainUntil { viewModel.uiState.value.loginVisible }
    viewModel.updateBaseUrl(backend.baseUrl)
    viewModel.updateLoginName("demo")
    viewModel.updatePassword("demo1234")
    viewModel.login()
    runMainUntil { viewModel.uiState.value.selectedProject != null }
    return viewModel
}
