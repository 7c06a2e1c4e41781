/*
 * Writes user feedback into the shared screen state flow; the screen reads error, feedbackKind and
 * messageVersion from it.
 */
package app.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Puts short messages and the busy flag into the screen state. A message is shown once per call:
 * each call bumps [WaicUiState.messageVersion], so the same text twice is shown twice.
 */
class MessageCenter(private val state: MutableStateFlow<WaicUiState>) {

    fun showMessage(text: String, level: MessageLevel) {
        // Example: with messageVersion 4, showing "Saved" twice leaves error "Saved" and version
        // 6. update retries the copy if another writer changed the state in between.
        state.update { it.copy(error = text, feedbackKind = level, messageVersion = it.messageVersion + 1L) }
    }

    fun showError(text: String) {
        showMessage(text, MessageLevel.Error)
    }

    fun setLoading(loading: Boolean) {
        state.update { it.copy(loading = loading) }
    }
}
