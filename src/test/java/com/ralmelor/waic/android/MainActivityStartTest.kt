/*
 * Smoke tests of the started app, each driven through UserSteps from a signed-out start with its
 * own stub backend. Logging in reaches the dashboard. Saving a blank service URL shows its notice
 * in the login sheet's window. A swipe along the bottom bar reaches the radar, and the AI
 * assistant chat answers a sent message.
 */
package com.ralmelor.waic.android

import androidx.lifecycle.ViewModelProvider
import app.state.WorkspaceViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app as it starts: the login sheet over the dashboard while signed out, gone once logged in at the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest : FromTheStart() {
    @Test
    fun startsAtTheLoginAndLogsInToTheDashboard() {
        val steps = steps()
        steps.logIn()
        assertTrue(steps.shows("Overview"))
    }

    @Test
    fun aBlankServiceUrlsNoticeShowsOnTheLoginSheet() {
        val steps = steps()
        steps.play(listOf("waitfor Sign in to your workspace", "tap Service settings", "type Service URL = ", "tap Save service URL"))
        // showsWith needs both texts in one window, so a notice shown only behind the login sheet
        // would not pass.
        assertTrue(steps.showsWith("Please fill in the service URL first", "Sign in to your workspace"))
    }

    @Test
    fun theBottomBarsFeaturePageOpensTheRadarWithItsRows() {
        val steps = steps()
        steps.logIn()
        steps.play(listOf("swipe Messages", "wait 500", "tap Opportunity radar", "waitfor Water treatment tenders"))
    }

    @Test
    fun theMessagesMenuOpensTheAiChatWhichAnswersWhatIsSent() {
        val steps = steps()
        steps.logIn()
        steps.play(listOf("tap Messages", "tap Message actions", "tap AI assistant"))
        val messages = { ViewModelProvider(compose.activity)[WorkspaceViewModel::class.java].uiState.value.messageState }
        // Typing starts only once the chat has an embed token, so the message is sent to a
        // connected chat.
        steps.waitUntil("the chat's token") { messages().embedToken.isNotBlank() }
        steps.play(listOf("type Type a message = How much is a stainless pump?", "tap Send"))
        // Three messages are expected once streaming stops: the opening message, the question and
        // the reply, which must be the assistant's.
        steps.waitUntil("the answer") { !messages().streaming && messages().chatMessages.size == 3 }
        assertTrue(steps.shows("How much is a stainless pump?"))
        assertEquals("assistant", messages().chatMessages.last().role)
        assertTrue(messages().chatMessages.last().content.contains("stainless pump"))
    }
}
