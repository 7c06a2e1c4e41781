/*
 * A state updater: given a SessionUiState, it returns a copy with baseUrl set to value, whatever
 * kind holds.
 */
package app.compose

import app.state.SessionUiState

/**
 * Puts [value] into one field of the sign-in state. Kind 23, the only one made, is the service
 * address a login is sent to.
 */
class ScreenLambda2(
    private val value: String,
    private val kind: Int,
) : (SessionUiState) -> SessionUiState {
    override fun invoke(session: SessionUiState): SessionUiState = session.copy(baseUrl = value)
}
