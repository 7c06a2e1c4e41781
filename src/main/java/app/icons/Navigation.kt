/*
 * Maps the navigation enums to display text and icons. featureLabel and tabLabel turn a
 * BusinessFeature or MainTab into a string-resource id and resolve it through the given
 * ResourceProvider, so the text follows whatever locale that provider uses. Both whens are
 * expressions over enums and must cover every constant, so adding a constant fails to compile
 * until it gets a label here. The icon getters are positional rather than keyed by enum, so
 * callers pair each getter with its constant themselves.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Chat
import androidx.compose.material.icons.automirrored.outlined.TrendingUp
import androidx.compose.material.icons.outlined.Autorenew
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.Dashboard
import androidx.compose.material.icons.outlined.EditNote
import androidx.compose.material.icons.outlined.Forum
import androidx.compose.material.icons.outlined.Gavel
import androidx.compose.material.icons.outlined.Mood
import androidx.compose.material.icons.outlined.People
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.PersonSearch
import androidx.compose.material.icons.outlined.Radar
import androidx.compose.material.icons.outlined.SmartToy
import androidx.compose.ui.graphics.vector.ImageVector
import app.resources.ResourceProvider
import app.state.BusinessFeature
import app.state.MainTab
import com.ralmelor.waic.android.R

/*
 * Labels and icons of the navigation destinations. The icons are listed by position (the feature
 * icons follow BusinessFeature's order, see app.business.featureIcon).
 */

/** The name of [feature] in the navigation bar, side rail and settings. */
fun featureLabel(feature: BusinessFeature, resolver: ResourceProvider): String = resolver.getString(
    when (feature) {
        // Each branch only picks an id, and the single getString call resolves it. For example,
        // OpportunityRadar resolves waic_feature_opportunity_radar in the provider's locale.
        BusinessFeature.OpportunityRadar -> R.string.waic_feature_opportunity_radar
        BusinessFeature.CustomerSentiment -> R.string.waic_feature_customer_sentiment
        BusinessFeature.BidAnalysis -> R.string.waic_feature_bid_analysis
        BusinessFeature.MonthlyReport -> R.string.waic_feature_monthly_report
        BusinessFeature.ContentDraft -> R.string.waic_feature_content_draft
        BusinessFeature.DealForecast -> R.string.waic_feature_deal_forecast
        BusinessFeature.GrowthInsight -> R.string.waic_feature_growth_insight
        BusinessFeature.SmartAssistant -> R.string.waic_feature_smart_assistant
        // CustomerChannel's label comes from waic_customer_channel, not a waic_feature_ string, so
        // it changes with that resource.
        BusinessFeature.CustomerChannel -> R.string.waic_customer_channel
        BusinessFeature.AutoFollowUp -> R.string.waic_feature_auto_follow_up
    },
)

/** The name of [tab] in the navigation bar and side rail. */
fun tabLabel(tab: MainTab, resolver: ResourceProvider): String = resolver.getString(
    when (tab) {
        // Tabs use the same scheme: Mine, for example, resolves waic_tab_mine through the same
        // provider.
        MainTab.Overview -> R.string.waic_tab_overview
        MainTab.Leads -> R.string.waic_tab_leads
        MainTab.Customers -> R.string.waic_tab_customers
        MainTab.Messages -> R.string.waic_tab_messages
        MainTab.Mine -> R.string.waic_tab_mine
    },
)

/**
 * Every icon here is a getter with no backing field: each read returns the library's icon
 * property, and nothing is stored in this file. Reordering these getters gives features different
 * icons.
 */
val firstFeatureIcon: ImageVector get() = Icons.Outlined.Radar
val secondFeatureIcon: ImageVector get() = Icons.Outlined.Mood
val thirdFeatureIcon: ImageVector get() = Icons.Outlined.Gavel
val fourthFeatureIcon: ImageVector get() = Icons.Outlined.CalendarMonth
val fifthFeatureIcon: ImageVector get() = Icons.Outlined.EditNote
/**
 * TrendingUp comes from the AutoMirrored set, so it is flipped horizontally in right-to-left
 * layouts.
 */
val sixthFeatureIcon: ImageVector get() = Icons.AutoMirrored.Outlined.TrendingUp
val seventhFeatureIcon: ImageVector get() = Icons.Outlined.People
val eighthFeatureIcon: ImageVector get() = Icons.Outlined.SmartToy
val ninthFeatureIcon: ImageVector get() = Icons.Outlined.Forum
val tenthFeatureIcon: ImageVector get() = Icons.Outlined.Autorenew

/**
 * The tab icons are separate getters from the feature icons, and each tab getter is used on its
 * own.
 */
val firstTabIcon: ImageVector get() = Icons.Outlined.Dashboard
val secondTabIcon: ImageVector get() = Icons.Outlined.PersonSearch
/**
 * Chat is also auto-mirrored and flips in right-to-left layouts.
 */
val fourthTabIcon: ImageVector get() = Icons.AutoMirrored.Outlined.Chat
/**
 * This is the same library icon that ChatIcons.person returns.
 */
val fifthTabIcon: ImageVector get() = Icons.Outlined.Person
