package app.mine

import androidx.compose.runtime.Composer
import app.state.WaicUiState
import app.widgets.EditableBlock

/**
 * The body of the developer settings' service editor: the session's base URL as an editable block
 * with the login name under it. Edits and saves go through the settings callbacks rather than
 * being written here. [kind] is the content kind the developer section asks for (10, the only one).
 */
class ServiceUrlEditor(
    val state: WaicUiState,
    val kind: Int,
    val callbacks: MineSettingsCallbacks,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        val composer = composer as Composer
        changed as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val session = state.session
            EditableBlock(session.baseUrl, session.loginName, callbacks.onBaseUrlChange, callbacks.onSaveBaseUrl, null, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
