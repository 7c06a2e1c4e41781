/*
 * Checks the inbox poll end to end, with developer mode on and the notification permission
 * granted. After logging in, the test moves the main looper's clock 30 s at a time with nextPoll.
 * It then runs queued work with waitFor until the view model's runtime flags or the shadow
 * NotificationManager show the expected result. Notifications inserted into the stub store between
 * polls must be posted, while those present at the first poll only form the baseline. Finally each
 * posted notification's content intent is read back to check which lead it opens.
 */
package com.ralmelor.waic.android

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import app.settings.SettingsRepository
import app.settings.dataStore
import app.state.WorkspaceViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import notification.NotificationIntents
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStub

/**
 * The 30-second inbox poll: once signed in, a site notification that is new on the stand-in is
 * fetched by the poll and posted by the app as a system notification, each opening its own record;
 * the ones already there at the login are not.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationPollTest {
    /**
     * Started with port 0 and stopped in stop() after the test.
     */
    private val stub = BackendStub().start(0)

    val compose = createAndroidComposeRule<MainActivity>()

    // SiteNotifier posts only in developer mode (J43), so the settings turn it on before the start.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(SignedOut()).around(DeveloperMode()).around(compose)

    @After
    fun stop() = stub.stop()

    @Test
    fun aNewSiteNotificationIsPolledAndPosted() {
        val app = RuntimeEnvironment.getApplication()
        // Granting POST_NOTIFICATIONS on the shadow application lets the app post on Android
        // versions that require that runtime permission.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java))
        val steps = UserSteps(compose, stub.baseUrl)
        steps.logIn()
        val flags = ViewModelProvider(compose.activity)[WorkspaceViewModel::class.java].runtimeFlags

        // The first poll after the login only notes what the inbox holds.
        nextPoll()
        // A ready baseline with polling false means the first poll's answer has been handled, so
        // the empty check below is not made while that poll is still running.
        waitFor { flags.notificationsBaselineReady && !flags.notificationPolling }
        assertTrue(posted.allNotifications.isEmpty())

        stub.store.insert(
            "notifications", "n", "type" to "system", "title" to "Monthly quota almost used",
            "content" to "90% of this month's chat quota is used.", "projectId" to "p_1001", "tenantId" to "t_1001",
        )
        nextPoll()
        waitFor { posted.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) == "Monthly quota almost used" } }

        // A later notification for another lead leaves the earlier one opening its own lead.
        for ((title, lead) in listOf("New lead Zhang Min" to "l_1002", "New lead Li Wei" to "l_1001")) {
            stub.store.insert(
                "notifications", "n", "type" to "new_lead", "title" to title, "leadId" to lead,
                "projectId" to "p_1001", "tenantId" to "t_1001",
            )
            nextPoll()
            waitFor { posted.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) == title } }
        }
        // Keyed by title, each notification maps to the lead id saved in its own PendingIntent. If
        // the second post had replaced the first one's intent, the first title would map to l_1001
        // and fail.
        val opens = posted.allNotifications.associate {
            val tapped = shadowOf(it.contentIntent).savedIntent
            it.extras.getString(Notification.EXTRA_TITLE) to tapped.getStringExtra(NotificationIntents.EXTRA_LEAD_ID)
        }
        assertEquals("l_1002", opens["New lead Zhang Min"])
        assertEquals("l_1001", opens["New lead Li Wei"])
    }

    /**
     * Waits up to 15 s for [done], running the main looper's due work and the composition in turn
     * (the stand-in's answers reach the main thread from OkHttp's threads).
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            // The deadline is checked before each sleep, so a condition that never holds ends in
            // an AssertionError after about 15 s instead of hanging.
            if (System.currentTimeMillis() > end) throw AssertionError("not done within 15 s")
            Thread.sleep(50)
            // idle() runs only work already due and leaves the looper's clock where it is, so the
            // stub's answers are handled without starting another poll.
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
        }
    }

    /** Lets the poll's 30 s pass on the main looper. */
    private fun nextPoll() {
        // idleFor moves the paused main looper's clock on by 30 s and runs everything that falls
        // due on the way, including the next poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
    }
}

/** Turns developer mode on in the app's settings before the activity starts. */
class DeveloperMode : ExternalResource() {
    /**
     * Writes straight to the app's DataStore before the chain starts the activity, so the app
     * reads developer mode as on from its first launch.
     */
    override fun before() = runBlocking {
        val app: Application = RuntimeEnvironment.getApplication()
        app.dataStore.edit { it[SettingsRepository.developerModeEnabledKey] = true }
        // edit returns the preferences, so Unit makes runBlocking, and with it before(), return
        // Unit.
        Unit
    }
}
