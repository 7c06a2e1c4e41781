/*
 * Starts MainActivity from an Intent shaped like a tapped notification, with the settings emptied
 * first so the app opens signed out. tapped builds the intent's extras, and startedBy wraps an
 * ActivityScenarioRule for that intent in a compose rule. After UserSteps.logIn, each test checks
 * that the notification's target opened. For a lead notification that is the lead's own page; for
 * an AI reply it is the AI chat, connected with its embed token.
 */
package com.ralmelor.waic.android

import android.content.Intent
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import app.state.Folder
import app.state.WorkspaceViewModel
import notification.NotificationIntents
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.BackendStub
import stubs.s

/** Opening the app from a new-lead notification: once signed in, the app shows that lead. */
@RunWith(RobolectricTestRunner::class)
class NotificationLaunchTest {
    private val stub = BackendStub().start(0)

    // The intent SiteNotifier puts in the notification of the stand-in's new lead "Zhang Min".
    val compose = startedBy(tapped("n_1002", "l_1002", "new_lead"))

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(SignedOut()).around(compose)

    @After
    fun stop() = stub.stop()

    @Test
    fun aNotificationOpensItsLeadAfterTheLogin() {
        val steps = UserSteps(compose, stub.baseUrl)
        steps.logIn()
        steps.play(listOf("waitfor Zhang Min"))
        // The lead's own page, not the list: the other leads don't show.
        assertFalse(steps.shows("Li Wei"))
    }
}

/**
 * Opening the app from an AI-reply notification: the AI chat opens once the project is loaded,
 * connected with its public embed key (the site's welcome is its first message), not before with no key.
 */
@RunWith(RobolectricTestRunner::class)
class AiNotificationLaunchTest {
    private val stub = BackendStub().start(0)

    /**
     * The notification is inserted while the test instance is built, before the activity starts,
     * and the id the store assigns goes into the intent.
     */
    private val reply = stub.store.insert(
        "notifications", "n", "type" to "ai_reply_complete", "title" to "AI reply complete · Sample Trading Ltd",
        "content" to "Delivery takes 10 days.", "projectId" to "p_1001", "tenantId" to "t_1001",
    )

    /**
     * This type carries an empty lead id; the project id comes from tapped.
     */
    val compose = startedBy(tapped(reply.s("id"), "", "ai_reply_complete"))

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(SignedOut()).around(compose)

    @After
    fun stop() = stub.stop()

    @Test
    fun anAiNotificationOpensTheConnectedChatAfterTheLogin() {
        val steps = UserSteps(compose, stub.baseUrl)
        steps.logIn()
        val state = ViewModelProvider(compose.activity)[WorkspaceViewModel::class.java].uiState
        steps.waitUntil("the chat to connect") { state.value.messageState.embedToken.isNotBlank() }
        // Once the token arrives the message page must be the chat. single() fails unless the chat
        // holds exactly one message, the site's welcome.
        assertEquals(Folder.Chat, state.value.messageState.messagePage)
        assertTrue(state.value.messageState.chatMessages.single().content.contains("I'm Ada of Sample Trading Ltd"))
    }
}

/** The intent SiteNotifier puts in the notification of a site notification of project p_1001. */
private fun tapped(id: String, leadId: String, type: String) =
    Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        .putExtra(NotificationIntents.EXTRA_NOTIFICATION_ID, id)
        .putExtra(NotificationIntents.EXTRA_PROJECT_ID, "p_1001")
        .putExtra(NotificationIntents.EXTRA_LEAD_ID, leadId)
        .putExtra(NotificationIntents.EXTRA_TYPE, type)

/** The app started by tapping a notification with [intent]. */
private fun startedBy(intent: Intent) = AndroidComposeTestRule(ActivityScenarioRule<MainActivity>(intent)) { rule ->
    var activity: MainActivity? = null
    // onActivity hands over the launched activity, and the captured reference becomes
    // compose.activity.
    rule.scenario.onActivity { activity = it }
    // The !! relies on onActivity having run the block before returning; with no launched activity
    // it throws.
    activity!!
}
