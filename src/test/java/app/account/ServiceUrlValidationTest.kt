/*
 * Checks WorkspaceViewModel's service-address validation under Robolectric. A refused address
 * makes validateServiceUrl return null and puts the matching localized message into uiState's
 * error. An accepted address comes back normalised.
 */
package app.account

import android.app.Application
import app.state.WorkspaceViewModel
import com.ralmelor.waic.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The service address the user types is checked and normalised before it is used (J1). */
@RunWith(RobolectricTestRunner::class)
class ServiceUrlValidationTest {
    private val app = RuntimeEnvironment.getApplication() as Application
    /**
     * JUnit makes a new test instance for each test, so each test gets its own view model.
     */
    private val viewModel = WorkspaceViewModel(app)

    @After
    fun stop() = stopLaunchWork(viewModel)

    @Test
    fun aBlankAddressIsRefusedAskingForOne() {
        assertNull(viewModel.actionContext.validateServiceUrl("   "))
        assertEquals(app.getString(R.string.waic_fill_service_url_first), viewModel.uiState.value.error)
    }

    @Test
    fun anAddressWithoutHostIsRefused() {
        assertNull(viewModel.actionContext.validateServiceUrl("http://"))
        assertEquals(app.getString(R.string.waic_invalid_service_url), viewModel.uiState.value.error)
    }

    @Test
    fun anAddressWithoutSchemeGetsHttpAndLosesItsTrailingSlash() {
        assertEquals("http://192.168.1.20:8080", viewModel.actionContext.validateServiceUrl(" 192.168.1.20:8080/ "))
    }
}
