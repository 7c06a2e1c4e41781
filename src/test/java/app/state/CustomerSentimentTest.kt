/*
 * Generates sentiment reports for two customers in turn and checks that the newer report comes
 * first. The second generation starts only after the first report is selected, so the two requests
 * don't overlap. The final wait keys on the second customer's id, so it ends only when that report
 * is the one shown.
 */
package app.state

import android.app.Application
import app.account.runMainUntil
import app.account.signedInViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.BackendStub

/** Customer sentiment reports (J24), through WorkspaceViewModel against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CustomerSentimentTest {
    private val app = RuntimeEnvironment.getApplication() as Application
    private val backend = BackendStub().start(0)

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aNewReportGoesFirstAndOpens() {
        val viewModel = signedInViewModel(app, backend)
        // At least two customers are needed for the destructuring below; with fewer it would
        // throw.
        runMainUntil { viewModel.uiState.value.recordsState.customers.size > 1 }
        val (first, second) = viewModel.uiState.value.recordsState.customers
        viewModel.generateCustomerOpinion(first.id)
        runMainUntil { viewModel.uiState.value.businessState.selectedCustomerOpinion != null }
        viewModel.generateCustomerOpinion(second.id)
        runMainUntil { viewModel.uiState.value.businessState.selectedCustomerOpinion?.customerId == second.id }

        val business = viewModel.uiState.value.businessState
        // Newest first: the second customer's report precedes the first's.
        assertEquals(listOf(second.id, first.id), business.customerOpinions.map { it.customerId })
    }
}
