/*
 * Renders the rail's list content in a tagged LazyColumn, with a two-feature order and a callback
 * that records each selection. It then compares the tops of the item bounds to check the order,
 * and taps a feature to check the callback. The badge test calls planBadgeFor directly, with no
 * UI. composeRuleChain wraps the rule so the host activity is registered before any content is
 * set.
 */
package app.business

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.Modifier
import app.leadform.composeRuleChain
import app.leadform.newComposeRule
import app.resources.ResourceProvider
import app.state.BusinessFeature
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The side rail of the dashboard (J11): the main tabs, then the business features in the order the
 * user keeps (quick_feature_order); tapping one selects it. And the badges the features carry.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationBarTest {
    val rule = newComposeRule()

    @get:Rule
    val chain = composeRuleChain(rule)

    private val strings = ResourceProvider(ApplicationProvider.getApplicationContext<Context>().resources)

    @Test
    fun featuresFollowTheTabsInTheGivenOrderAndTappingOneSelectsIt() {
        val selected = mutableListOf<NavItem>()
        val order = listOf(BusinessFeature.DealForecast, BusinessFeature.OpportunityRadar)
        rule.setContent {
            LazyColumn(Modifier.testTag("rail"), content = FeatureListContent(0, strings, "", order, { selected += it }, TabItem(app.state.MainTab.Overview)))
        }

        // A LazyColumn composes only the items in view, so scrolling to the last feature first
        // makes all three nodes findable.
        rule.onNodeWithTag("rail").performScrollToNode(hasText("Opportunity radar"))
        val radarTop = rule.onNodeWithText("Opportunity radar").fetchSemanticsNode().boundsInRoot.top
        val forecastTop = rule.onNodeWithText("Deal forecast").fetchSemanticsNode().boundsInRoot.top
        val mineTop = rule.onNodeWithText("Mine").fetchSemanticsNode().boundsInRoot.top
        // A smaller top means higher on screen: Mine, a main tab, comes first, then the features
        // in the order of the list.
        assertEquals(true, mineTop < forecastTop && forecastTop < radarTop)

        rule.onNodeWithText("Deal forecast").performClick()
        assertEquals(listOf<NavItem>(FeatureItem(BusinessFeature.DealForecast)), selected)
    }

    @Test
    fun onlyBetaFeaturesCarryABadgeWhateverThePlan() {
        // The plan string makes no difference: "pro" and an empty plan both give Beta for
        // GrowthInsight.
        assertEquals(Plan.Beta, planBadgeFor(BusinessFeature.GrowthInsight, "pro"))
        assertEquals(Plan.Beta, planBadgeFor(BusinessFeature.GrowthInsight, ""))
        assertNull(planBadgeFor(BusinessFeature.OpportunityRadar, ""))
    }
}
