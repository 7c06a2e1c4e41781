/*
 * Signs a user in through the remote store and, on success, saves the login name, the account and
 * any matching phone number, then folds them into the UI state. Session state is marked before the
 * fetch, and the fetch result decides whether to stop early. Settings are saved before the
 * settings flow is read again, so the snapshot includes them. The session-ready callback runs
 * before the busy flag is cleared.
 */
package app.account

import app.business.LoginStateUpdater
import app.chat.RemoteStore
import app.compose.ScreenLambda2
import app.state.WaicUiState
import app.support.updateSession as copyBusiness
import app.support.readBiometricState
import app.core.ActionBinder
import com.ralmelor.waic.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun CoroutineScope.login(
    binder: ActionBinder,
    username: String,
    state: WaicUiState,
) {
    val req = state.session
    val context = binder.context
    val workspaceViewModel = context.viewModel
    // The busy flag stays on for the whole login, and every exit path below clears it.
    workspaceViewModel.messages.setLoading(true)
    context.stateFlow.update { it.copyBusiness(ScreenLambda2(username, 23)) }
    val store = RemoteStore(context.getApi(username), context.http)
    // The login name is trimmed here and again below, so stray spaces never reach the server or
    // the saved settings, while the password is sent as typed.
    val response = store.fetchEntry(req.loginName.trim(), req.password)
    // On failure, show the throwable's message or a localized fallback, clear the busy flag, and
    // skip saving anything.
    response.exceptionOrNull()?.let { throwable ->
        workspaceViewModel.messages.showError(
            throwable.message ?: context.resources().strings.getString(arrayOf<Any>(), R.string.waic_login_failed),
        )
        workspaceViewModel.messages.setLoading(false)
        return
    }
    val account = response.getOrThrow()

    val biometric = readBiometricState(context.app)
    val loginName = req.loginName.trim()
    // A fresh login clears the biometric background timestamp and the forced-lock flag.
    context.runtimeFlags.biometricBackgroundAtElapsedMs = null
    context.runtimeFlags.biometricForceLocked = false
    val settings = context.settings
    settings.saveLoginName(loginName)
    settings.saveCachedUser(account)
    // First of the account's numbers that looks like a mainland China mobile number.
    val phone = listOf(account.mobile, account.phone, account.phoneNumber)
        .firstOrNull { it.matches(Regex("^1[3-9]\\d{9}$")) }
        .orEmpty()
    // For example, a mobile of "13812345678" matches, but "+8613812345678" does not, so if no
    // field matches, phone stays empty and nothing is saved.
    if (phone.isNotBlank()) {
        settings.savePhone(phone)
    }
    val cached = settings.settingsFlow.first()

    context.stateFlow.update { current ->
        current.copyBusiness(LoginStateUpdater(cached, phone, loginName, current, 14)).copy(
            loginVisible = false,
            user = account,
            error = null,
            biometricUnlockAvailable = biometric.isAvailable,
            biometricUnlockStatus = biometric.status,
            biometricUnlockRequired = false,
        )
    }
    binder.onSessionReady()
    workspaceViewModel.messages.setLoading(false)
}
