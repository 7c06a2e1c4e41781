/*
 * Builds the function that rewrites the session part of the UI state once a login has been stored;
 * every other session field is copied from the session it receives.
 */
package app.business

import app.settings.AppSettings
import app.state.SessionUiState
import app.state.WaicUiState

/**
 * The sign-in state after a login with [loginName]: the name and the histories as just stored in
 * [settings], and the phone field set to the account's mobile number when
 * one was found (otherwise it keeps what [state] had). Only kind 14, the account login, is made.
 */
class LoginStateUpdater(
    private val settings: AppSettings,
    private val phone: String,
    private val loginName: String,
    private val state: WaicUiState,
    private val kind: Int,
) : (SessionUiState) -> SessionUiState {
    /**
     * The histories are read from settings when the function runs, not when it is built. A blank
     * phone (empty or only spaces) falls back to the phone of the captured state's session, not
     * the incoming session's.
     */
    override fun invoke(session: SessionUiState): SessionUiState =
        session.copy(
            loginName = loginName,
            loginNameHistory = settings.loginNameHistory,
            loginPhone = phone.ifBlank { state.session.loginPhone },
            loginPhoneHistory = settings.loginPhoneHistory,
        )
}
