/*
 * Signs in on a BackendStub and waits for the leads to load. Each test then opens the first lead
 * without a customer and converts it through convertOpenLead. The first test checks the success
 * message, that the selected lead and its list entry carry the new customer id, and that this
 * customer heads the customers list. The second converts twice and expects only an
 * already-converted warning, with the customer id unchanged.
 */
package app.customer

import android.app.Application
import app.account.runMainUntil
import app.account.signedInViewModel
import app.state.MessageLevel
import app.state.WorkspaceViewModel
import com.ralmelor.waic.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.BackendStub

/** Converting a lead into a customer against the backend stand-in (J13). */
@RunWith(RobolectricTestRunner::class)
class LeadConversionTest {
    private val app = RuntimeEnvironment.getApplication() as Application
    private val backend = BackendStub().start(0)
    private lateinit var viewModel: WorkspaceViewModel

    @Before
    fun signInAndLoadLeads() {
        viewModel = signedInViewModel(app, backend)
        // signedInViewModel returns once a project is chosen, but the leads may still be loading,
        // so this waits for both a non-empty list and loading to end.
        runMainUntil { viewModel.uiState.value.recordsState.leads.isNotEmpty() && !viewModel.uiState.value.loading }
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    private fun convertOpenLead() {
        val version = viewModel.uiState.value.messageVersion
        viewModel.convertSelectedLeadToCustomer()
        // Both checks are needed: the message can appear before loading ends, and loading is
        // already false before the call starts.
        runMainUntil { viewModel.uiState.value.messageVersion > version && !viewModel.uiState.value.loading }
    }

    @Test
    fun aConvertedLeadLinksToItsNewCustomerWhichTheCustomersListShows() {
        // The lead must have no customer yet, or the first conversion would only warn.
        val lead = viewModel.uiState.value.recordsState.leads.first { it.customerId == null }
        viewModel.openLead(lead)

        convertOpenLead()

        val state = viewModel.uiState.value
        assertEquals(MessageLevel.Success, state.feedbackKind)
        val converted = state.recordsState.selectedLead
        assertEquals(lead.id, converted?.id)
        val customerId = converted?.customerId
        assertTrue("the lead links to a customer", !customerId.isNullOrBlank())
        assertEquals(customerId, state.recordsState.leads.first { it.id == lead.id }.customerId)
        assertEquals("the Customers tab lists it at once", customerId, state.recordsState.customers.first().id)
    }

    @Test
    fun convertingAgainOnlySaysTheLeadIsAlreadyConverted() {
        val lead = viewModel.uiState.value.recordsState.leads.first { it.customerId == null }
        viewModel.openLead(lead)
        convertOpenLead()
        val customerId = viewModel.uiState.value.recordsState.selectedLead?.customerId

        convertOpenLead()

        val state = viewModel.uiState.value
        assertEquals(MessageLevel.Warning, state.feedbackKind)
        assertEquals(viewModel.strings().getString(R.string.waic_lead_already_converted), state.error)
        assertEquals(customerId, state.recordsState.selectedLead?.customerId)
    }
}
