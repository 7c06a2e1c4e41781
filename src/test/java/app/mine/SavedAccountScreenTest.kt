/*
 * Renders SavedAccountScreen on its own, with a state whose signed-in user and selected saved
 * account are both demo, and counts the relogin and removal callbacks. Clicking the disabled
 * delete text must leave removals at zero, while the log-in-again text must call relogin once.
 */
package app.mine

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.leadform.composeRuleChain
import app.leadform.newComposeRule
import app.model.UserSummary
import app.state.WaicUiState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The saved-account page (J6): the account in use can't be deleted; it offers logging in again. */
@RunWith(RobolectricTestRunner::class)
class SavedAccountScreenTest {
    val rule = newComposeRule()

    @get:Rule
    val chain = composeRuleChain(rule)

    @Test
    fun theAccountInUseOffersReloginNotDelete() {
        var relogins = 0
        var removals = 0
        rule.setContent {
            // The callbacks are positional: the second counts relogins, the third counts removals,
            // and the fourth does nothing here.
            SavedAccountScreen(WaicUiState(user = UserSummary(loginName = "demo"), selectedSavedLoginName = "demo"), { relogins++ }, { removals++ }, {})
        }

        // The click is sent even though the node is disabled, so removals staying at 0 shows the
        // delete action has no effect for the account in use.
        rule.onNodeWithText("The current account cannot be deleted").performScrollTo().assertIsNotEnabled().performClick()
        rule.onNodeWithText("Log in again").performScrollTo().performClick()

        assertEquals(listOf(1, 0), listOf(relogins, removals))
    }
}
