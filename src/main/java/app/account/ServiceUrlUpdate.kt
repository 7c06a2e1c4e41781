/*
 * Rewrites the session state when a service address is chosen.
 */
package app.account

import app.state.SessionUiState
import app.state.WaicUiState
import app.util.StringListCodec

/**
 * Makes [url] the service address of the sign-in state and puts it first in the address history,
 * as the store does when it is applied.
 */
class ServiceUrlUpdate(
    private val url: String,
    private val state: WaicUiState,
) : (SessionUiState) -> SessionUiState {
    /**
     * The history comes from the state captured at construction, not from the session argument.
     */
    override fun invoke(session: SessionUiState): SessionUiState =
        session.copy(baseUrl = url, baseUrlHistory = StringListCodec.add(url, state.session.baseUrlHistory))
}
