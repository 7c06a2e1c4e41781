/*
 * Submits an add-customer draft whose name is only spaces, with the company and remark filled in.
 * createCustomerProfile must refuse it with a warning that asks for an identity field, and leave
 * no customer selected. The view model's launch work is cancelled after the test, so its settings
 * restore cannot run under another test.
 */
package app.customer

import android.app.Application
import app.account.stopLaunchWork
import app.state.MessageLevel
import app.state.WorkspaceViewModel
import com.ralmelor.waic.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The add-customer form (J15). */
@RunWith(RobolectricTestRunner::class)
class CustomerFormTest {
    private val viewModel = WorkspaceViewModel(RuntimeEnvironment.getApplication() as Application)

    @After
    fun stop() = stopLaunchWork(viewModel)

    @Test
    fun aCustomerWithoutNamePhoneWechatOrEmailIsRefused() {
        // Only blanks where the identity goes; the other fields are filled.
        val draft = emptyCustomerDraft().copy(name = "  ", companyName = "Sample Trading Ltd", remark = "met at the fair")

        viewModel.createCustomerProfile(draft)

        val state = viewModel.uiState.value
        assertEquals(MessageLevel.Warning, state.feedbackKind)
        assertEquals(viewModel.strings().getString(R.string.waic_fill_customer_identity_hint), state.error)
        assertNull(state.recordsState.selectedCustomer)
    }
}
