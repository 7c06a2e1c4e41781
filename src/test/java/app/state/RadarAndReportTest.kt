/*
 * Drives a signed-in WorkspaceViewModel through three business features against a BackendStub
 * server: the opportunity radar, the bid analysis and the monthly visit report. Each test starts
 * an action and waits with runMainUntil for its result to land in businessState. Where a feature
 * depends on data loaded at sign-in, such as the customer list, the test first waits for that
 * data, because the feature reads it when it opens.
 */
package app.state

import android.app.Application
import app.account.runMainUntil
import app.account.signedInViewModel
import app.business.FeatureItem
import app.business.openDestination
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

/** The opportunity radar, the bid analysis and the monthly visit report, through WorkspaceViewModel against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RadarAndReportTest {
    private val app = RuntimeEnvironment.getApplication() as Application
    private val backend = BackendStub().start(0)
    private lateinit var viewModel: WorkspaceViewModel

    @Before
    fun logIn() {
        viewModel = signedInViewModel(app, backend)
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aRadarRunsOnlyOnceOneIsChosenAndItsReportFollowsItsKeywords() {
        // Called before any radar exists, it only sets a warning, and does so synchronously, so
        // the assertions need no wait.
        viewModel.runSelectedOpportunityRadar()
        assertEquals(viewModel.strings().getString(R.string.waic_create_opportunity_radar_first), viewModel.uiState.value.error)
        assertEquals(MessageLevel.Warning, viewModel.uiState.value.feedbackKind)

        // The third argument is a comma-separated keyword list, and the report later has to
        // mention irrigation, one of those keywords.
        viewModel.createOpportunityRadar("Pumps", "Water treatment", "pumps, irrigation", true)
        // Creating a radar selects it, so a non-blank selected id is the sign that it exists.
        runMainUntil { viewModel.uiState.value.businessState.selectedOpportunityRadarId.isNotBlank() }
        viewModel.runSelectedOpportunityRadar()
        runMainUntil { viewModel.uiState.value.businessState.selectedOpportunityRadarReport != null }
        val report = viewModel.uiState.value.businessState.selectedOpportunityRadarReport!!
        // The snapshot is also the failure message, so a mismatch prints what the report held.
        assertTrue(report.sourceSnapshot, report.sourceSnapshot.contains("keyword search: irrigation"))
    }

    @Test
    fun theBidAnalysisOffersTheProjectsCustomersAndAnalysesTheFirstOnesTickedAttachments() {
        // The customers must be loaded before the feature opens, since the bid analysis offers
        // them.
        runMainUntil { viewModel.uiState.value.recordsState.customers.isNotEmpty() }
        viewModel.openDestination(FeatureItem(BusinessFeature.BidAnalysis))
        runMainUntil { viewModel.uiState.value.businessState.bidAnalysisAttachments.isNotEmpty() }
        val business = viewModel.uiState.value.businessState
        assertEquals(listOf("Chen Jie", "Wang Fang"), business.customers.map { it.name })
        // The first customer, c_1001, is preselected for the analysis.
        assertEquals("c_1001", business.bidAnalysisCustomerId)

        // One attachment is ticked, and createBidAnalysis then analyses it for the preselected
        // customer.
        viewModel.toggleBidAnalysisAttachment(business.bidAnalysisAttachments.first().id)
        viewModel.createBidAnalysis()
        runMainUntil { viewModel.uiState.value.businessState.selectedBidAnalysis != null }
        assertEquals("c_1001", viewModel.uiState.value.businessState.selectedBidAnalysis!!.customerId)
    }

    @Test
    fun theMonthlyReportIsMadeFromTheVisitsRecorded() {
        runMainUntil { viewModel.uiState.value.recordsState.customers.isNotEmpty() }
        val customer = viewModel.uiState.value.recordsState.customers.first()
        // A visit needs an open customer, and the visit text goes into the records state.
        viewModel.openCustomer(customer)
        viewModel.updateVisitInput("Walked the site; they want a quote for two booster pumps")
        viewModel.createCustomerVisit()
        // An empty visit input means the visit was accepted and the field reset.
        runMainUntil { viewModel.uiState.value.recordsState.visitInput.isEmpty() }

        viewModel.generateVisitMonthlyReport()
        runMainUntil { viewModel.uiState.value.businessState.selectedVisitMonthlyReport != null }
        val report = viewModel.uiState.value.businessState.selectedVisitMonthlyReport!!
        // The report quoting the visit text shows it was built from the visits recorded.
        assertTrue(report.content, report.content.contains("they want a quote for two booster pumps"))
    }
}
