/*
 * Renders LoginScreen with a remembered state and lambdas that append a tag to calls for every
 * callback. The callbacks that edit a field also copy the typed value back into the state, so the
 * text fields show it. Each test types or taps through the sheet, scrolling nodes into view first,
 * then compares the recorded calls in order.
 */
package app.leadform

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.state.SessionUiState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The login sheet (J1 service URL, J2 account login, J3 phone mode): what the user types or taps
 * reaches the right callback.
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    val rule = newComposeRule()

    @get:Rule
    val chain = composeRuleChain(rule)

    private val calls = mutableListOf<String>()

    private fun show(initial: SessionUiState) {
        rule.setContent {
            // Held in remembered state so that the edits the lambdas write back recompose the
            // screen.
            var state by remember { mutableStateOf(initial) }
            // Arguments go by position: the lambdas must follow LoginScreen's parameter order, or
            // a tap would be recorded under the wrong tag.
            LoginScreen(
                state,
                null,
                { calls += "loginName:$it"; state = state.copy(loginName = it) },
                { calls += "removeLoginName:$it" },
                { calls += "password:$it"; state = state.copy(password = it) },
                { calls += "login" },
                { calls += "phone:$it"; state = state.copy(loginPhone = it) },
                { calls += "removePhone:$it" },
                { calls += "code:$it" },
                { calls += "baseUrl:$it"; state = state.copy(baseUrl = it) },
                { calls += "selectBaseUrl:$it" },
                { calls += "removeBaseUrl:$it" },
                { calls += "saveBaseUrl" },
                currentComposer,
                0,
            )
        }
    }

    @Test
    fun accountAndPasswordGoToTheirCallbacksAndLoginIsTapped() {
        show(SessionUiState())

        rule.onNodeWithText("Login account").performScrollTo().performTextInput("alice")
        rule.onNodeWithText("Password").performScrollTo().performTextInput("pw")
        rule.onNodeWithText("Log in").performScrollTo().performClick()

        // performTextInput sends each field's text in one change, so each field records a single
        // call.
        assertEquals(listOf("loginName:alice", "password:pw", "login"), calls)
    }

    @Test
    fun serviceSettingsOpenTheUrlFieldAndSaveIt() {
        show(SessionUiState(baseUrl = "http://old"))

        rule.onNodeWithText("Service settings").performScrollTo().performClick()
        rule.onNodeWithText("Service URL").performScrollTo().performTextInput("x")
        rule.onNodeWithText("Save service URL").performScrollTo().performClick()

        assertEquals("saveBaseUrl", calls.last())
        assertEquals(true, calls.any { it.startsWith("baseUrl:") })
    }

    @Test
    fun aServiceUrlFromTheHistoryIsRemovedAndAnotherPicked() {
        show(SessionUiState(baseUrlHistory = listOf("http://a.example", "http://b.example")))

        rule.onNodeWithText("Service settings").performScrollTo().performClick()
        rule.onNodeWithContentDescription("Select Service URL").performScrollTo().performClick()
        rule.onNodeWithContentDescription("Delete http://a.example").performClick()
        // The entry's text, left of its delete button.
        rule.onNodeWithText("http://b.example").performTouchInput { click(Offset(10f, height / 2f)) }

        // Deleting only records a call, since the lambda leaves the state's history unchanged;
        // both entries stay listed until one is picked.
        assertEquals(listOf("removeBaseUrl:http://a.example", "selectBaseUrl:http://b.example"), calls)
        // Picking an entry closes the menu.
        rule.onNodeWithText("http://b.example").assertDoesNotExist()
    }

    @Test
    fun phoneModeTakesThePhoneNumber() {
        show(SessionUiState())

        // Switching to phone mode happens inside LoginScreen and goes through no recorded
        // callback, so only the number shows in calls.
        rule.onNodeWithText("Phone login").performClick()
        rule.onNodeWithText("Phone number").performScrollTo().performTextInput("13800000000")

        assertEquals(listOf("phone:13800000000"), calls)
    }
}
