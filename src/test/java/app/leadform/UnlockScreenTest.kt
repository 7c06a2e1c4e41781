/*
 * Renders UnlockScreen with the prompt and retry flags each test needs, plus lambdas that count
 * fingerprint requests and record each submitted PIN. The tests tap keypad buttons by their digit
 * text. They check that a PIN is sent on the fourth digit and entry then starts over, that Delete
 * drops the last digit, and that the fingerprint button appears only when retry is allowed and no
 * prompt is active.
 */
package app.leadform

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.state.WaicUiState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app lock (J8): four digits unlock, a fingerprint retry is offered only when allowed. */
@RunWith(RobolectricTestRunner::class)
class UnlockScreenTest {
    val rule = newComposeRule()

    @get:Rule
    val chain = composeRuleChain(rule)

    private val pins = mutableListOf<String>()
    private var biometricRequests = 0

    private fun show(promptActive: Boolean = false, canRetry: Boolean = false) {
        rule.setContent {
            UnlockScreen(WaicUiState(), promptActive, canRetry, { biometricRequests++ }, { pins += it })
        }
    }

    private fun type(digits: String) = digits.forEach { rule.onNodeWithText(it.toString()).performScrollTo().performClick() }

    @Test
    fun theFourthDigitSendsThePinAndTheNextTryStartsEmpty() {
        show()

        type("123")
        assertEquals(emptyList<String>(), pins)
        type("4")
        // A separate 5678 proves the entry was emptied after the first PIN was sent.
        type("5678")

        assertEquals(listOf("1234", "5678"), pins)
    }

    @Test
    fun backspaceRemovesTheLastDigit() {
        show()

        type("12")
        rule.onNodeWithContentDescription("Delete").performScrollTo().performClick()
        // Worked example: 1 and 2, then Delete, leaves 1; then 3, 4 and 5 make 1345, which is sent
        // on the fourth digit.
        type("345")

        assertEquals(listOf("1345"), pins)
    }

    @Test
    fun fingerprintIsOfferedOnlyWhenItCanBeRetriedAndNoPromptShows() {
        show(promptActive = false, canRetry = true)

        rule.onNodeWithText("Use fingerprint to unlock").performScrollTo().performClick()

        assertEquals(1, biometricRequests)
    }

    @Test
    fun noFingerprintButtonWhileThePromptShows() {
        show(promptActive = true, canRetry = true)

        rule.onNodeWithText("Use fingerprint to unlock").assertDoesNotExist()
    }
}
