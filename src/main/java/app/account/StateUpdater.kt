/*
 * Builds a new SessionUiState from freshly saved AppSettings. Kind 0 sets the login name and its
 * history, and any other kind sets the login phone and its history. The current value is replaced
 * only when it equals target; otherwise the value read from state.session is kept.
 */
package app.account

import app.settings.AppSettings
import app.state.SessionUiState
import app.state.WaicUiState

class StateUpdater(
    private val kind: Int,
    private val state: WaicUiState,
    private val target: String,
    private val update: AppSettings,
) : (SessionUiState) -> SessionUiState {
    override fun invoke(s: SessionUiState): SessionUiState {
        return when (kind) {
            0 -> {
                s.copy(
                    loginName = if (state.session.loginName == target) update.lastLoginName else state.session.loginName,
                    loginNameHistory = update.loginNameHistory,
                )
            }
            else -> {
                s.copy(
                    loginPhone = if (state.session.loginPhone == target) {
                        // With an empty history the phone becomes empty. For example, a current
                        // phone matching target and a history of [] gives "".
                        update.loginPhoneHistory.firstOrNull() ?: ""
                    } else {
                        state.session.loginPhone
                    },
                    loginPhoneHistory = update.loginPhoneHistory,
                )
            }
        }
    }
}
