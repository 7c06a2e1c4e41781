package com.ralmelor.waic.android

import android.content.Intent
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import notification.NotificationIntents
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.BackendStub

/** Opening the app from a new-lead notification: once signed in, the app shows that lead. */
@RunWith(RobolectricTestRunner::class)
class NotificationLaunchTest {
    private val stub = BackendStub().start(0)

    // The intent SiteNotifier puts in the notification of the stand-in's new lead "Zhang Min".
    private val tapped = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        .putExtra(NotificationIntents.EXTRA_NOTIFICATION_ID, "n_1002")
        .putExtra(NotificationIntents.EXTRA_PROJECT_ID, "p_1001")
        .putExtra(NotificationIntents.EXTRA_LEAD_ID, "l_1002")
        .putExtra(NotificationIntents.EXTRA_TYPE, "new_lead")

    val compose = AndroidComposeTestRule(ActivityScenarioRule<MainActivity>(tapped)) { rule ->
        var activity: MainActivity? = null
        rule.scenario.onActivity { activity = it }
        activity!!
    }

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
