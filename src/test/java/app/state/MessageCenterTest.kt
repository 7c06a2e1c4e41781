/*
 * Builds a MessageCenter over a plain MutableStateFlow of WaicUiState, with no Android runtime,
 * and inspects the error text, feedbackKind and messageVersion it writes into that state.
 */
package app.state

import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test

/** Messages reach the screen state with their level, once per call. */
class MessageCenterTest {
    private val state = MutableStateFlow(WaicUiState())
    private val messages = MessageCenter(state)

    @Test
    fun theSameTextTwiceIsShownTwice() {
        messages.showMessage("Saved", MessageLevel.Success)
        // messageVersion grows by one per call even for identical text, so a repeated message can
        // be told apart from no change.
        val first = state.value.messageVersion
        messages.showMessage("Saved", MessageLevel.Success)

        assertEquals("Saved", state.value.error)
        assertEquals(MessageLevel.Success, state.value.feedbackKind)
        assertEquals(first + 1, state.value.messageVersion)
    }

    @Test
    fun errorsAreShownAtTheErrorLevel() {
        messages.showMessage("Careful", MessageLevel.Warning)
        // The later showError replaces the warning, both its text and its level.
        messages.showError("Failed")

        assertEquals("Failed", state.value.error)
        assertEquals(MessageLevel.Error, state.value.feedbackKind)
    }
}
