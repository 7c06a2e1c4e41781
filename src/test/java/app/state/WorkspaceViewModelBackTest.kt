/*
 * Checks handleBack on a WorkspaceViewModel that never signs in, so only local navigation state
 * moves. The walk test opens chains of Mine pages from Home and expects each back to return to the
 * page before, then Home, and finally to return false. Other tests set the state by hand so that
 * two things are open at once, and check that back closes the innermost first. The tab test checks
 * how selectTab treats an open business feature and a repeated Overview choice.
 */
package app.state

import android.app.Application
import app.account.runMainUntil
import app.account.stopLaunchWork
import app.model.LeadRecord
import app.model.UserSummary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A back press closes the innermost open thing (a Mine page goes back to the page it was opened
 * from); with nothing open it is left to the caller. A tab leaves an open business feature.
 */
@RunWith(RobolectricTestRunner::class)
class WorkspaceViewModelBackTest {
    /**
     * Built with no backend and no sign-in.
     */
    private val viewModel = WorkspaceViewModel(RuntimeEnvironment.getApplication() as Application)

    @After
    fun stop() = stopLaunchWork(viewModel)

    /** Opens [page] the way its screen does: a saved account and a member from their lists. */
    private fun open(page: MinePage) = when (page) {
        MinePage.SavedAccount -> viewModel.openMineSavedAccount("demo")
        MinePage.OrganizationMember -> viewModel.selectOrganizationUser(UserSummary(loginName = "sales"))
        else -> viewModel.openMinePage(page)
    }

    @Test
    fun aMinePageGoesBackToThePageItWasOpenedFromThenHome() {
        // The organization page loads its members from a service that isn't there.
        viewModel.updateBaseUrl("http://127.0.0.1:1/")
        // Pages opened one from another, from Home: back retraces them, whichever parent a page has.
        val walks = listOf(
            listOf(MinePage.QuotaManagement, MinePage.RechargePayment),
            listOf(MinePage.Settings, MinePage.NotificationSettings),
            listOf(MinePage.Settings, MinePage.SecuritySettings, MinePage.LoginDevices),
            listOf(MinePage.Settings, MinePage.AccountManagement, MinePage.SavedAccount),
            listOf(MinePage.AccountManagement, MinePage.SavedAccount),
            listOf(MinePage.Organization, MinePage.OrganizationMember),
        )
        // Each walk starts from Home, because the previous walk ended with back returning false
        // there.
        for (walk in walks) {
            walk.forEach(::open)
            // The expected pages are the walk minus its last page, reversed, then Home. For
            // example, Settings, SecuritySettings, LoginDevices gives SecuritySettings, Settings,
            // Home.
            for (page in walk.dropLast(1).reversed() + MinePage.Home) {
                assertTrue(viewModel.handleBack())
                // The walk is the failure message, so a failure names the walk that broke.
                assertEquals("$walk", page, viewModel.uiState.value.minePage)
            }
            // At Home with nothing open, handleBack returns false and leaves the press to the
            // caller.
            assertFalse(viewModel.handleBack())
        }
    }

    @Test
    fun removingTheShownSavedAccountLeavesForAccountManagementAndBackStillRetraces() {
        listOf(MinePage.Settings, MinePage.AccountManagement, MinePage.SavedAccount).forEach(::open)

        // Removing the shown account moves to AccountManagement asynchronously, hence the wait.
        viewModel.removeLoginNameHistory("demo")
        runMainUntil { viewModel.uiState.value.minePage == MinePage.AccountManagement }
        assertTrue(viewModel.handleBack())
        // Back from AccountManagement still reaches Settings, the page before it in the walk.
        assertEquals(MinePage.Settings, viewModel.uiState.value.minePage)
    }

    @Test
    fun overviewSwitcherClosesBeforeTheOpenLead() {
        viewModel.selectTab(MainTab.Leads)
        // The overview switcher and an open lead are set together, so the order in which back
        // closes them can be seen.
        viewModel.mutableState.value = viewModel.uiState.value.copy(
            overviewSwitcherVisible = true,
            recordsState = RecordsUiState(selectedLead = LeadRecord()),
        )

        // The first back closes only the switcher; the lead stays open until the second back.
        assertTrue(viewModel.handleBack())
        assertFalse(viewModel.uiState.value.overviewSwitcherVisible)
        assertTrue(viewModel.uiState.value.recordsState.selectedLead != null)
        assertTrue(viewModel.handleBack())
        assertNull(viewModel.uiState.value.recordsState.selectedLead)
    }

    @Test
    fun chatPageOfMessagesGoesBackToTheInbox() {
        viewModel.selectTab(MainTab.Messages)
        viewModel.mutableState.value = viewModel.uiState.value.copy(messageState = MessageUiState(messagePage = Folder.Chat))

        assertTrue(viewModel.handleBack())
        // Back from the chat page returns to the inbox instead of leaving the Messages tab.
        assertEquals(Folder.Inbox, viewModel.uiState.value.messageState.messagePage)
    }

    @Test
    fun aTabLeavesTheOpenFeatureAndTheOverviewTabChosenAgainOpensThePanelSwitcher() {
        viewModel.mutableState.value = viewModel.uiState.value.copy(
            businessState = viewModel.uiState.value.businessState.copy(activeBusinessFeature = BusinessFeature.BidAnalysis),
        )
        // Choosing Overview while a feature is open closes the feature and does not show the
        // switcher.
        viewModel.selectTab(MainTab.Overview)
        assertNull(viewModel.uiState.value.businessState.activeBusinessFeature)
        assertFalse(viewModel.uiState.value.overviewSwitcherVisible)

        // Choosing Overview again once there opens the panel switcher.
        viewModel.selectTab(MainTab.Overview)
        assertTrue(viewModel.uiState.value.overviewSwitcherVisible)
    }
}
