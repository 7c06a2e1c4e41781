/*
 * Launches the app for a person to watch rather than to assert anything. Screen qualifiers from a
 * system property are applied before the activity is created. The steps file is then read and
 * played with printing on and one screenshot per step into target/start. The rule order is
 * SignedOut, then the qualifiers, then the compose rule that starts MainActivity.
 */
package com.ralmelor.waic.android

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.After
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubs.BackendStub
import java.io.File

/**
 * The start command (not part of the suite: its name doesn't end in Test). It starts the backend
 * stand-in on 127.0.0.1, launches MainActivity under Robolectric and plays the steps in the file
 * given by -Dsteps (default start/login.steps); after each step it prints the screen's text and
 * writes target/start/NN.png; -Dqualifiers (Robolectric's, e.g. w840dp-h900dp) starts it on that screen.
 *   ./build.sh -Dtest=StartApp [-Dsteps=FILE] [-Dqualifiers=QUALIFIERS]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val stub = BackendStub().start(0)

    val compose = createAndroidComposeRule<MainActivity>()

    private val screen = object : ExternalResource() {
        override fun before() {
            // Qualifiers must be set before the compose rule launches the activity, which is why
            // this resource sits inside SignedOut and outside compose.
            System.getProperty("qualifiers")?.let { RuntimeEnvironment.setQualifiers(it) }
        }
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(SignedOut()).around(screen).around(compose)

    @After
    fun stop() = stub.stop()

    @Test
    fun start() {
        // A relative path resolves against the working directory of the test run.
        val steps = File(System.getProperty("steps") ?: "start/login.steps")
        println("backend stand-in at ${stub.baseUrl}; steps from $steps")
        val player = UserSteps(compose, stub.baseUrl, File("target/start"))
        compose.waitForIdle()
        println("== start")
        // Prints the first screen before any step runs; play prints again after each step.
        player.screenText().forEach { println("  $it") }
        player.play(steps.readLines(), print = true)
    }
}
