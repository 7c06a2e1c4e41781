package app.state

import android.app.Application
import app.model.LeadRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A back press closes the innermost open thing; with nothing open it is left to the caller. A tab
 * leaves an open business feature.
 */
@RunWith(RobolectricTestRunner::class)
class WorkspaceViewModelBackTest {
    private val viewModel = WorkspaceViewModel(RuntimeEnvironment.getApplication() as Application)

    @Test
    fun mineSubPageGoesBackToItsParentThenHome() {
        viewModel.openMinePage(MinePage.SavedAccount)

        assertTrue(viewModel.handleBack())
        assertEquals(MinePage.AccountManagement, viewModel.uiState.value.minePage)
        assertTrue(viewModel.handleBack())
        assertEquals(MinePage.Home, viewModel.uiState.value.minePage)
        assertFalse(viewModel.handleBack())
    }

    @Test
    fun overviewSwitcherClosesBeforeTheOpenLead() {
        viewModel.selectTab(MainTab.Leads)
        viewModel.mutableState.value = viewModel.uiState.value.copy(
            overviewSwitcherVisible = true,
            recordsState = RecordsUiState(selectedLead = LeadRecord()),
        )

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
        assertEquals(Folder.Inbox, viewModel.uiState.value.messageState.messagePage)
    }

    @Test
    fun aTabLeavesTheOpenFeatureAndTheOverviewTabChosenAgainOpensThePanelSwitcher() {
        viewModel.mutableState.value = viewModel.uiState.value.copy(
            businessState = viewModel.uiState.value.businessState.copy(activeBusinessFeature = BusinessFeature.BidAnalysis),
        )
        viewModel.selectTab(MainTab.Overview)
        assertNull(viewModel.uiState.value.businessState.activeBusinessFeature)
        assertFalse(viewModel.uiState.value.overviewSwitcherVisible)

        viewModel.selectTab(MainTab.Overview)
        assertTrue(viewModel.uiState.value.overviewSwitcherVisible)
    }
}
