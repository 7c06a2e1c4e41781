/*
 * Runs the app under Robolectric with the app lock already set and biometrics reported as
 * available. It then drives the fingerprint prompt through ShadowBiometricPrompt. The RuleChain
 * runs lockedWithFingerprint before the compose rule launches MainActivity, so the stored PIN hash
 * and the biometric state are in place when the app first reads them. Each test first waits for
 * both the PIN screen and an active prompt. It then fails or passes the finger and checks whether
 * the lock screen's text is still shown.
 */
package com.ralmelor.waic.android

import android.app.Application
import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.settings.SettingsRepository
import app.support.PinValidator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import stubs.BackendStub

/**
 * The fingerprint unlock beside the PIN (J8): with the app lock on and a finger enrolled on the
 * device (Robolectric's biometric shadows stand in for the sensor), the app starts locked and asks
 * for the finger; a finger that doesn't match keeps it locked and a recognized one unlocks it.
 */
@RunWith(RobolectricTestRunner::class)
class FingerprintUnlockTest {
    /**
     * The stub backend is started with port 0 and stopped in stop() after each test.
     */
    private val stub = BackendStub().start(0)

    /** Before the app starts: the app lock on with PIN 1234, and a finger enrolled. */
    private val lockedWithFingerprint = object : ExternalResource() {
        override fun before() {
            val app = RuntimeEnvironment.getApplication() as Application
            runBlocking {
                val settings = SettingsRepository(app)
                // Clearing first keeps settings left by earlier tests out, since the settings
                // store is shared within the process.
                settings.clearSettings()
                val salt = "c2FsdHNhbHRzYWx0c2FsdA=="
                // The PIN is stored as salt, a colon, then PinValidator's hash of 1234 made with
                // that same salt.
                settings.savePinHash("$salt:${PinValidator.hash("1234", salt)}")
            }
            // setCanAuthenticate(true) makes the shadowed BiometricManager report that the device
            // can authenticate, so the app has a finger to ask for.
            Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        }
    }

    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The outer rule runs before around(compose), so the settings are written before the activity
     * starts.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(lockedWithFingerprint).around(compose)

    @After
    fun stop() = stub.stop()

    @Test
    fun onlyARecognizedFingerUnlocksTheApp() {
        val steps = UserSteps(compose, stub.baseUrl)
        // The locked app asks for the finger at once, over its PIN pad.
        steps.play(listOf("waitfor Enter your PIN to unlock"))
        // The prompt appears asynchronously, so the test polls until the shadow holds a current
        // session; failing or passing a finger needs one.
        compose.waitUntil(15_000) { ShadowBiometricPrompt.getCurrentPrompt() != null }

        ShadowBiometricPrompt.failCurrentSessionOnce()
        compose.waitForIdle()
        // After one failed match the PIN text is still shown, so the app has stayed locked.
        assertTrue(steps.shows("Enter your PIN to unlock"))

        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // A successful match must remove the lock screen within 15 s, or waitUntil fails the test.
        compose.waitUntil(15_000) { !steps.shows("Enter your PIN to unlock") }
    }

    @Test
    fun fiveUnrecognizedFingersEndTheFingerprintPrompt() {
        val steps = UserSteps(compose, stub.baseUrl)
        steps.play(listOf("waitfor Enter your PIN to unlock"))
        compose.waitUntil(15_000) { ShadowBiometricPrompt.getCurrentPrompt() != null }

        // The fifth miss closes the prompt and says so; the PIN still unlocks.
        repeat(5) {
            ShadowBiometricPrompt.failCurrentSessionOnce()
            compose.waitForIdle()
        }
        steps.play(listOf("waitfor Fingerprint unavailable after too many failures"))
        assertTrue(steps.shows("Enter your PIN to unlock"))
    }
}
