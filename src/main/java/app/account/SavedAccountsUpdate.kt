/*
 * Rewrites the session state after the address store changes: the history always comes from
 * settings, and the address comes from state or settings depending on kind.
 */
package app.account

import app.settings.AppSettings
import app.state.SessionUiState
import app.state.WaicUiState

/**
 * Puts the stored service addresses into the sign-in state after [url] was changed in the store:
 * kind 0 after it was dropped from the history (the address in the field stays as it is, as the
 * stored current one does), any other kind after it was made the current one.
 */
class SavedAccountsUpdate(
    private val state: WaicUiState,
    private val url: String,
    private val settings: AppSettings,
    private val kind: Int,
) : (SessionUiState) -> SessionUiState {
    override fun invoke(session: SessionUiState): SessionUiState = when (kind) {
        // Kind 0 takes the address from the state captured at construction, not from the session
        // being rewritten.
        0 -> session.copy(baseUrl = state.session.baseUrl, baseUrlHistory = settings.baseUrlHistory)
        else -> session.copy(baseUrl = settings.baseUrl, baseUrlHistory = settings.baseUrlHistory)
    }
}
