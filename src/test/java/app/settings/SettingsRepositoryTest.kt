/*
 * Writes settings through one SettingsRepository and reads them back through a fresh one, so each
 * value must reach the shared app_settings DataStore rather than live in the instance. The URL
 * test checks the history and the current URL after a removal. The PIN test writes a salt-and-hash
 * entry straight through dataStore.edit and checks verifyPin against it.
 */
package app.settings

import android.app.Application
import androidx.datastore.preferences.core.edit
import app.support.PinValidator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Settings written through SettingsRepository live in the "app_settings" DataStore. */
@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    // The DataStore is one per process, so each test starts from an empty store.
    @Before
    fun clearStore() = runBlocking {
        SettingsRepository(app).clearSettings()
    }

    @Test
    fun savedValuesAreReadBackByANewRepository() = runBlocking {
        val writer = SettingsRepository(app)
        writer.saveServiceUrl("http://one.example")
        writer.saveLoginName("alice")

        val read = SettingsRepository(app).settingsFlow.first()
        assertEquals("http://one.example", read.baseUrl)
        assertEquals("alice", read.lastLoginName)
        // Saving a login name also records it in the history, so one save gives a one-element
        // list.
        assertEquals(listOf("alice"), read.loginNameHistory)
    }

    @Test
    fun removedServiceUrlLeavesTheHistoryOnly() = runBlocking {
        val repo = SettingsRepository(app)
        repo.saveServiceUrl("http://one.example")
        repo.saveServiceUrl("http://two.example")
        // Removing the older URL leaves only the later one in the history, and the current URL
        // stays the last one saved.
        repo.removeServiceUrl("http://one.example")

        val read = SettingsRepository(app).settingsFlow.first()
        assertEquals(listOf("http://two.example"), read.baseUrlHistory)
        assertEquals("http://two.example", read.baseUrl)
    }

    @Test
    fun storedPinHashUnlocksOnlyWithItsPin() = runBlocking {
        val salt = "c2FsdHNhbHRzYWx0c2FsdA=="
        // The stored value is the salt, a colon, then PinValidator.hash of the PIN with that salt.
        // verifyPin must split and rehash it the same way to accept 1234 and refuse 4321.
        app.dataStore.edit(SettingsUpdateContinuation("$salt:${PinValidator.hash("1234", salt)}", 5))

        val repo = SettingsRepository(app)
        assertTrue(repo.verifyPin("1234"))
        assertFalse(repo.verifyPin("4321"))
    }
}
