/*
 * Tests unlocking with the app-lock PIN through the view model. Setup stores a salted hash of
 * 1234, starts a view model and waits until it reports a configured PIN. It then forces the locked
 * state. One test checks that a wrong PIN keeps the lock and shows the incorrect-PIN message. The
 * other checks that 1234 clears the lock.
 */
package app.account

import android.app.Application
import app.settings.SettingsRepository
import app.state.WorkspaceViewModel
import app.support.PinValidator
import com.ralmelor.waic.android.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Unlocking the locked app with the app-lock PIN (J8). */
@RunWith(RobolectricTestRunner::class)
class AppLockTest {
    private val app = RuntimeEnvironment.getApplication() as Application
    private lateinit var viewModel: WorkspaceViewModel

    @Before
    fun lockWithPin1234() {
        runBlocking {
            val settings = SettingsRepository(app)
            settings.clearSettings()
            val salt = "c2FsdHNhbHRzYWx0c2FsdA=="
            // The stored value is the salt, a colon, then PinValidator's hash of the PIN under
            // that salt.
            settings.savePinHash("$salt:${PinValidator.hash("1234", salt)}")
        }
        viewModel = WorkspaceViewModel(app)
        // The launch-time restore has read the stored lock.
        runMainUntil { viewModel.uiState.value.appLockPinConfigured }
        // The lock flag is set directly on the mutable state, so both tests start locked without
        // any unlock prompt being shown.
        viewModel.mutableState.value = viewModel.uiState.value.copy(biometricUnlockRequired = true)
    }

    @Test
    fun aWrongPinKeepsTheAppLocked() {
        val shown = viewModel.uiState.value.messageVersion
        viewModel.unlockWithAppLockPin("4321")
        // messageVersion grows each time a message is shown, so this waits for the PIN check to
        // report its outcome.
        runMainUntil { viewModel.uiState.value.messageVersion > shown }

        assertTrue(viewModel.uiState.value.biometricUnlockRequired)
        assertEquals(app.getString(R.string.waic_pin_incorrect), viewModel.uiState.value.error)
    }

    @Test
    fun theRightPinUnlocks() {
        viewModel.unlockWithAppLockPin("1234")
        runMainUntil { !viewModel.uiState.value.biometricUnlockRequired }

        assertFalse(viewModel.uiState.value.biometricUnlockRequired)
    }
}
