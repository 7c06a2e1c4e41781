/*
 * Builds the compose test setup that the UI tests share. newComposeRule makes the content rule.
 * composeRuleChain wraps it in an outer watcher that registers ComponentActivity with
 * Robolectric's shadow package manager before the rule starts. Tests keep the rule for setContent
 * and the node finders, and annotate only the chain as @Rule.
 */
package app.leadform

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.RuleChain
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.robolectric.Shadows.shadowOf

/**
 * A compose test rule for Robolectric: the app's manifest declares no ComponentActivity (the
 * activity the rule shows its content in), so it is registered with the package manager first.
 */
fun composeRuleChain(rule: ComposeContentTestRule): RuleChain = RuleChain
    .outerRule(object : TestWatcher() {
        override fun starting(description: Description) {
            val application = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(application.packageManager)
                .addActivityIfNotPresent(ComponentName(application, ComponentActivity::class.java))
        }
    })
    .around(rule)

fun newComposeRule(): ComposeContentTestRule = createComposeRule()
