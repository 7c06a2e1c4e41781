/*
 * Because uiState is a MutableStateFlow, any holder of the model can both read and replace the
 * inbox state, and collectors see the latest value.
 */
package inbox

import app.chat.RemoteStore
import app.state.MessageUiState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the inbox's actions work with: the backend [remoteStore], the inbox's [uiState] and the
 * [controller] that shows their errors.
 */
interface InboxModel {
    val remoteStore: RemoteStore
    val uiState: MutableStateFlow<MessageUiState>
    val controller: Controller

    /** Shows messages to the user. */
    interface Controller {
        fun showError(message: String)
    }
}
