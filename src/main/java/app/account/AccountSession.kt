/*
 * Session flow for the account actions: restoreFinished opens the login sheet or calls refresh,
 * refresh checks the address and passes onSessionReady to restoreSession as its follow-up, and
 * onSessionReady loads the projects.
 */
package app.account

import app.chat.RemoteStore
import app.core.ActionBinder
import app.workspace.ProjectSession
import app.workspace.actions.ActionCoroutine
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

/**
 * The steps the account actions take once a session stands, on a binder made with kind
 * [ActionContext.ACCOUNT_ACTIONS].
 */

/** After a login or a checked session: loads the user's projects, then the chosen project's data. */
internal suspend fun ActionBinder.onSessionReady() {
    val viewModel = context.viewModel
    // The repository is tied to the base URL read at this moment.
    val repository = RemoteStore(context.getApi(context.state.value.session.baseUrl), context.http)
    // coroutineScope returns only after the action coroutine and its children finish, so the
    // caller resumes once loading is done.
    coroutineScope { ActionCoroutine(9, null, null, null, repository, ProjectSession(viewModel)).invoke(this) }
}

/**
 * After the stored settings are in the state at launch: a cached user's session is checked with
 * the backend ([refresh]); without one, the login sheet opens.
 */
internal suspend fun ActionBinder.restoreFinished() {
    // With no cached user, no network call is made at all.
    if (context.state.value.user == null) {
        context.stateFlow.update { it.copy(loginVisible = true) }
        return
    }
    refresh()
}

/**
 * Checks the session with the backend (GET api/auth/me) and, when it still stands, reloads the
 * projects. An address the client can't be made for counts as no session: the login sheet opens.
 */
internal suspend fun ActionBinder.refresh() {
    val viewModel = context.viewModel
    val baseUrl = context.state.value.session.baseUrl
    // Retrofit refuses an address without scheme or host, an empty one for example.
    if (runCatching { viewModel.createHttpClient(baseUrl) }.isFailure) {
        context.stateFlow.update { it.copy(loginVisible = true) }
        return
    }
    // The new binder keeps this binder's view model and kind.
    ActionBinder.restoreSession(ActionBinder(viewModel, kind, suspend { onSessionReady() }))
}
