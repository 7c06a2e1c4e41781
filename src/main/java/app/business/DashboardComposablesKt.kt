/*
 * Builds the business dashboard screen in Compose. BusinessDashboardScreen collects the view
 * model's UI state and keeps screen-local state such as dialog flags, the pending top-bar action,
 * notice fields and biometric counters. It starts side effects keyed on state fields and passes
 * everything to BusinessDashboardLayout. That layout picks either a compact Scaffold with a bottom
 * bar or a wide row with a side rail, and both wrap DashboardContent around DashboardRoute, which
 * crossfades pages by a route key. DetailTopBar's title cases, DashboardRoute's detail key and the
 * screen's showTopBar flag test overlapping conditions (open lead, open customer, compact chat,
 * compact report detail, Mine sub page), so editing one usually means editing the others. The
 * current notice travels through LocalNotice to NoticeOverlay, which draws over the dashboard and
 * inside each NoticeDialog.
 */
@file:JvmName("DashboardComposablesKt")

package app.business

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Timeline
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Badge
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.leadform.LoginDialog
import app.adaptive.AdaptiveLayoutSpec as ColumnLayout
import app.adaptive.RouteTarget
import app.adaptive.formatRelativeTime
import com.ralmelor.waic.android.R
import app.resources.LocalStringResources
import app.resources.ResourceProvider as StringResolver
import app.resources.ResourceProvider
import notification.NotificationIntentData as NotificationLaunch
import app.navigation.NotificationRules
import app.icons.AdaptiveTwoPane
import app.icons.rememberAdaptiveLayoutSpec as rememberColumnLayout
import app.state.BusinessFeature as ActionLambda
import app.state.WaicUiState
import app.state.WorkspaceViewModel as BusinessViewModel
import app.state.OrganizationVoiceCallState as IncomingCallState
import app.state.MainTab
import app.state.MessageLevel
import app.state.Folder as MessageMode
import app.state.MinePage
import app.state.OverviewPanel
import app.model.SiteNotificationRecord as MessageSession
import app.business.BusinessTopBarActionRequest as BusinessTopBarAction
import app.business.SecondaryTopBarSpec as TopBarInfo
import app.business.ShortcutAction as ShortcutLaunch

val emptyStateLambda: @Composable () -> Unit = {}

val topBarLambda: @Composable () -> Unit = {}

val snackbarLambda: @Composable () -> Unit = {}

/**
 * BusinessDashboardLayout passes this as the Scaffold's snackbarHost, so the Scaffold draws
 * nothing in that slot; notices are drawn by NoticeOverlay instead.
 */
val overlayLambda: @Composable () -> Unit = {}

/** The notice on show (its text and level), for the dashboard and each [NoticeDialog] over it. */
val LocalNotice = compositionLocalOf<Pair<String, MessageLevel>?> { null }

/** The notice on show, at the top of the box it is drawn in. */
@Composable
fun BoxScope.NoticeOverlay() {
    // Destructures the provided text and level. When LocalNotice holds null, the elvis return
    // leaves the composable before anything is emitted, so no card or box appears.
    val (message, kind) = LocalNotice.current ?: return
    // statusBarsPadding comes before the extra padding, so the 12dp gap is measured from below the
    // status bar rather than from the screen edge.
    Box(Modifier.align(Alignment.TopCenter).statusBarsPadding().padding(horizontal = 16.dp, vertical = 12.dp)) {
        SnackbarCard(message, kind)
    }
}

/** A dialog over the dashboard: its window covers the dashboard's, so it draws the notice above its content too. */
@Composable
fun NoticeDialog(onDismissRequest: () -> Unit, properties: DialogProperties = DialogProperties(), content: @Composable () -> Unit) =
    Dialog(onDismissRequest, properties) { Box { content(); NoticeOverlay() } }

/**
 * Draws one notice card: an icon and tint chosen from the level, inside a white, shadowed surface
 * no wider than 320dp.
 */
@Composable
fun SnackbarCard(message: String, kind: MessageLevel) {
    // The icon is chosen by the level's ordinal, not by its name. Reordering MessageLevel's
    // entries swaps the icons, and an entry with ordinal 4 or higher throws
    // NoWhenBranchMatchedException.
    val icon: ImageVector = when (kind.ordinal) {
        0 -> Icons.Filled.Info
        1 -> Icons.Filled.CheckCircle
        2 -> Icons.Filled.Warning
        3 -> Icons.Filled.Error
        else -> throw NoWhenBranchMatchedException()
    }
    // Uses the same ordinal order as the icon: theme colours for ordinals 0 and 3, and fixed ARGB
    // colours for ordinals 1 and 2. The two lookups must be kept in step when levels change.
    val tint = when (kind.ordinal) {
        0 -> MaterialTheme.colorScheme.primary
        1 -> Color(0xFF22C55E)
        2 -> Color(0xFFF59E0B)
        3 -> MaterialTheme.colorScheme.error
        else -> throw NoWhenBranchMatchedException()
    }
    // The width cap keeps the card from stretching across tablets, and the shadow lifts it over
    // whatever page sits below.
    Surface(
        modifier = Modifier.widthIn(max = 320.dp),
        shape = MaterialTheme.shapes.small,
        color = Color.White,
        shadowElevation = 8.dp,
    ) {
        SnackbarContent(icon, tint, message)
    }
}

/**
 * Derives the detail top bar's title, page label, subtitle and back action from the UI state, or
 * null when no detail page is open. It then passes the result to DetailTopBarContent. Cases are
 * tried in order and the first match wins: a lead on the Leads tab, a customer on the Customers
 * tab, compact chat on the Messages tab, a compact report detail for the active feature, and then
 * a Mine sub page.
 */
@Composable
fun DetailTopBar(state: WaicUiState, callbacks: TopBarCallbacks, layout: ColumnLayout) {
    val detail = state.recordsState
    val backFromMinePage = callbacks.onBackFromMinePage
    val strings = LocalStringResources.current
    // The result is recomputed only when state, callbacks or layout change. Because the UI state
    // is replaced on each update, any state change produces fresh text.
    val info = remember(state, callbacks, layout) {
        val member = state.selectedOrganizationUser
        val session = state.user
        val features = state.businessState
        val project = state.selectedProject
        val lead = detail.selectedLead
        val tab = state.selectedTab
        // Both the tab and the selected lead must match. A lead that stays selected after the user
        // switches tabs does not produce this bar.
        if (tab == MainTab.Leads && lead != null) {
            // A blank lead name falls back to the phone, and a blank phone falls back to the
            // generic lead-detail title.
            val title = lead.name.ifBlank {
                lead.phone.ifBlank { strings.resolver.getString(R.string.waic_lead_detail) }
            }
            // For example, status "Open" and leadScore 72 give "Open / <score label> 72", where
            // the middle part is read from resources.
            val subtitle = lead.status + " / " + strings.resolver.getString(R.string.waic_score) + " " + lead.leadScore
            // The empty third argument leaves no page label. Closing runs callbacks.onCloseLead.
            TopBarInfo(title, "", subtitle, callbacks.onCloseLead)
        } else {
            val customer = detail.selectedCustomer
            if (tab == MainTab.Customers && customer != null) {
                // The title falls back from the customer name to the company name, and then to the
                // generic customer-detail label.
                val title = customer.name ?: customer.companyName
                    ?: strings.resolver.getString(R.string.waic_customer_detail)
                // The page label follows customerDetailPage's ordinal: 0 is the converted-lead
                // profile and 1 is visit records. Any further entry throws.
                val pageLabel = when (detail.customerDetailPage.ordinal) {
                    0 -> strings.resolver.getString(R.string.waic_converted_lead_profile)
                    1 -> strings.resolver.getString(R.string.waic_visit_records)
                    else -> throw NoWhenBranchMatchedException()
                }
                // The subtitle tries companyName, then source, then the profile label. A customer
                // with no name but with a company therefore shows the company name as both the
                // title and the subtitle.
                val subtitle = customer.companyName ?: customer.source
                    ?: strings.resolver.getString(R.string.waic_converted_lead_profile)
                TopBarInfo(title, pageLabel, subtitle, callbacks.onCloseCustomer)
            } else if (tab == MainTab.Messages && state.messageState.messagePage == MessageMode.Chat && layout.isCompact()) {
                // With a project selected, the title is the project's display name. Otherwise it
                // is the active chat session's non-blank title, or the assistant label when there
                // is no session or the title is blank.
                val title = if (project != null) {
                    projectDisplayName(project, strings)
                } else {
                    activeChatSession(state)?.title?.takeIf { !it.isBlank() }
                        ?: strings.resolver.getString(R.string.waic_ai_assistant)
                }
                val subtitle = if (project != null) {
                    val projectTitle = projectDisplayName(project, strings)
                    // The project name or assistant name is used as a subtitle only when it is not
                    // blank and differs from the title, so the title is never repeated.
                    project.companyName.trim().takeIf { !it.isBlank() && it != projectTitle }
                        ?: project.assistantName.trim().takeIf { !it.isBlank() && it != projectTitle }
                        ?: strings.resolver.getString(R.string.waic_ai_assistant_subtitle)
                } else {
                    // Without a project, the subtitle is the active session's non-blank content,
                    // or the generic assistant subtitle.
                    activeChatSession(state)?.content?.takeIf { !it.isBlank() }
                        ?: strings.resolver.getString(R.string.waic_ai_assistant_subtitle)
                }
                TopBarInfo(title, "", subtitle, callbacks.onCloseMessageChat)
            } else {
                // An active business feature takes this branch even on the Mine tab. If none of
                // the three report cases match, the result is null and the Mine sub-page titles
                // are never reached.
                val kind = features.activeBusinessFeature
                if (kind != null) {
                    val radarReport = features.selectedOpportunityRadarReport
                    val monthlyReport = features.selectedVisitMonthlyReport
                    val sentimentReport = features.selectedCustomerOpinion
                    // Each of the three report cases needs its feature to be active, a report to
                    // be selected and a compact layout. The same three-part test appears in
                    // DashboardRoute and in showTopBar.
                    if (kind == ActionLambda.OpportunityRadar && radarReport != null && layout.isCompact()) {
                        val title = strings.resolver.getString(R.string.waic_radar_report)
                        // Uses updateTime, or createTime when updateTime is blank, formatted as
                        // relative time. If formatting yields a blank string, the subtitle falls
                        // back to the feature name.
                        val time = radarReport.updateTime.ifBlank { radarReport.createTime }.formatRelativeTime(strings)
                        val subtitle = time.ifBlank {
                            strings.resolver.getString(R.string.waic_feature_opportunity_radar)
                        }
                        TopBarInfo(title, "", subtitle, callbacks.onCloseOpportunityRadarReport)
                    } else if (kind == ActionLambda.MonthlyReport && monthlyReport != null && layout.isCompact()) {
                        val title = strings.resolver.getString(R.string.waic_monthly_report_detail)
                        // The subtitle is the report month, or else the project's company name.
                        // With no project selected it is an empty string.
                        val subtitle = monthlyReport.reportMonth.ifBlank { project?.companyName ?: "" }
                        TopBarInfo(title, "", subtitle, callbacks.onCloseVisitMonthlyReportDetail)
                    } else if (kind == ActionLambda.CustomerSentiment && sentimentReport != null && layout.isCompact()) {
                        val title = strings.resolver.getString(R.string.waic_sentiment_detail)
                        // Uses the same time rule as the radar report: updateTime, else
                        // createTime, formatted as relative time. A blank result falls back to the
                        // sentiment feature name.
                        val time = sentimentReport.updateTime.ifBlank { sentimentReport.createTime }.formatRelativeTime(
                            strings,
                        )
                        val subtitle = time.ifBlank {
                            strings.resolver.getString(R.string.waic_feature_customer_sentiment)
                        }
                        TopBarInfo(title, "", subtitle, callbacks.onCloseCustomerOpinionDetail)
                    } else {
                        null
                    }
                } else if (tab == MainTab.Mine) {
                    // Home has no bar. Every other Mine page maps to a title and subtitle by its
                    // ordinal, and each of those bars goes back through backFromMinePage.
                    val page = state.minePage
                    if (page != MinePage.Home) {
                        // Each sub page of the "Mine" tab gets its own title and subtitle.
                        when (page.ordinal) {
                            0 -> null
                            // Account info shows the signed-in login name as the subtitle. With no
                            // session the subtitle is an empty string.
                            1 -> TopBarInfo(
                                strings.resolver.getString(R.string.waic_account_info),
                                "",
                                session?.loginName ?: "",
                                backFromMinePage,
                            )
                            2 -> TopBarInfo(
                                strings.resolver.getString(R.string.waic_account_management),
                                "",
                                strings.resolver.getString(R.string.waic_account_management_subtitle),
                                backFromMinePage,
                            )
                            // The subtitle is the saved login name chosen for switching. If that
                            // name is blank, the generic account-switch label is used.
                            3 -> TopBarInfo(
                                strings.resolver.getString(R.string.waic_saved_account),
                                "",
                                state.selectedSavedLoginName.ifBlank {
                                    strings.resolver.getString(R.string.waic_account_switch)
                                },
                                backFromMinePage,
                            )
                            // A blank tenant name falls back to the current-tenant label. A null
                            // session gives an empty subtitle, because the elvis applies only
                            // after the safe call.
                            4 -> TopBarInfo(
                                strings.resolver.getString(R.string.waic_current_project),
                                "",
                                session?.tenantName?.ifBlank {
                                    strings.resolver.getString(R.string.waic_current_tenant)
                                } ?: "",
                                backFromMinePage,
                            )
                            // A blank company name falls back to the project id. With no project
                            // selected, the "no project selected" label is used.
                            5 -> TopBarInfo(
                                strings.resolver.getString(R.string.waic_project_settings),
                                "",
                                project?.companyName?.ifBlank { project.id }
                                    ?: strings.resolver.getString(R.string.waic_no_project_selected),
                                backFromMinePage,
                            )
                            // Follows the same fallback chain as project settings, so both pages
                            // describe the selected project the same way.
                            6 -> TopBarInfo(
                                strings.resolver.getString(R.string.waic_quota_management),
                                "",
                                project?.companyName?.ifBlank { project.id }
                                    ?: strings.resolver.getString(R.string.waic_no_project_selected),
                                backFromMinePage,
                            )
                            7 -> TopBarInfo(
                                strings.resolver.getString(R.string.waic_recharge_payment),
                                "",
                                strings.resolver.getString(R.string.waic_recharge_payment_subtitle),
                                backFromMinePage,
                            )
                            8 -> TopBarInfo(
                                strings.resolver.getString(R.string.waic_help_about),
                                "",
                                strings.resolver.getString(R.string.waic_help_about_subtitle),
                                backFromMinePage,
                            )
                            9 -> TopBarInfo(
                                strings.resolver.getString(R.string.waic_security_settings),
                                "",
                                strings.resolver.getString(R.string.waic_security_top_bar_subtitle),
                                backFromMinePage,
                            )
                            10 -> TopBarInfo(
                                strings.resolver.getString(R.string.waic_privacy_settings),
                                "",
                                strings.resolver.getString(R.string.waic_privacy_top_bar_subtitle),
                                backFromMinePage,
                            )
                            11 -> TopBarInfo(
                                strings.resolver.getString(R.string.waic_login_devices),
                                "",
                                strings.resolver.getString(R.string.waic_login_devices_subtitle),
                                backFromMinePage,
                            )
                            12 -> TopBarInfo(
                                strings.resolver.getString(R.string.waic_notification_settings),
                                "",
                                strings.resolver.getString(R.string.waic_notification_top_bar_subtitle),
                                backFromMinePage,
                            )
                            13 -> TopBarInfo(
                                strings.resolver.getString(R.string.waic_general_settings),
                                "",
                                strings.resolver.getString(R.string.waic_general_top_bar_subtitle),
                                backFromMinePage,
                            )
                            14 -> TopBarInfo(
                                strings.resolver.getString(R.string.waic_language_settings_title),
                                "",
                                strings.resolver.getString(R.string.waic_language_settings_subtitle),
                                backFromMinePage,
                            )
                            15 -> TopBarInfo(
                                strings.resolver.getString(R.string.waic_storage_space),
                                "",
                                strings.resolver.getString(R.string.waic_storage_top_bar_subtitle),
                                backFromMinePage,
                            )
                            // Follows the same tenant-name rule as the current-project page, but
                            // its fallback is the current-company label.
                            16 -> TopBarInfo(
                                strings.resolver.getString(R.string.waic_organization),
                                "",
                                session?.tenantName?.ifBlank {
                                    strings.resolver.getString(R.string.waic_current_company)
                                } ?: "",
                                backFromMinePage,
                            )
                            // The title is the selected member's display name, or their login name
                            // when the display name is blank. With no member selected, the
                            // account-info fallback label is used.
                            17 -> TopBarInfo(
                                member?.displayName?.ifBlank { member.loginName }
                                    ?: strings.resolver.getString(R.string.waic_account_info_fallback),
                                "",
                                strings.resolver.getString(R.string.waic_organization_member_profile),
                                backFromMinePage,
                            )
                            18 -> TopBarInfo(
                                strings.resolver.getString(R.string.waic_settings),
                                "",
                                strings.resolver.getString(R.string.waic_settings_top_bar_subtitle),
                                backFromMinePage,
                            )
                            else -> throw NoWhenBranchMatchedException()
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        }
    }
    // DetailTopBarContent always receives the computed info, including null when no case matched.
    Surface(color = MaterialTheme.colorScheme.surface) {
        DetailTopBarContent(state, strings, info, layout, callbacks)
    }
}

/** The selected chat session, or else the first visible session that can be opened. */
fun activeChatSession(state: WaicUiState): MessageSession? {
    // First looks for the session whose id equals aiConversationNotificationId. That lookup does
    // not check the hidden list. If no match is found, it takes the first session that is not
    // hidden and that NotificationRules classifies as AI. It returns null for an empty list or
    // when nothing qualifies.
    val messages = state.messageState
    return messages.notifications.firstOrNull { it.id == messages.aiConversationNotificationId }
        ?: messages.notifications.firstOrNull {
            !messages.hiddenNotificationIds.contains(it.id) && NotificationRules.isAiNotification(it)
        }
}

/**
 * An active business feature takes priority over the selected tab. With a feature open, the
 * navigation item is that feature whatever selectedTab holds. DashboardRoute's base key and the
 * navigation bars both read this value.
 */
fun WaicUiState.activeWorkspaceState(): NavItem {
    val kind = businessState.activeBusinessFeature
    if (kind != null) {
        return FeatureItem(kind)
    }
    return TabItem(selectedTab)
}

/**
 * Labels are looked up through the given resolver on every call, so they follow the language that
 * resolver was built for.
 */
fun ActionLambda.actionLabel(strings: StringResolver): String? {
    val resolver = strings.resolver
    // Only five kinds have an action label; any other kind yields null.
    return when (this) {
        ActionLambda.OpportunityRadar -> resolver.getString(R.string.waic_action_new_radar)
        ActionLambda.CustomerSentiment -> resolver.getString(R.string.waic_action_generate_sentiment)
        ActionLambda.BidAnalysis -> resolver.getString(R.string.waic_action_start_analysis)
        ActionLambda.MonthlyReport -> resolver.getString(R.string.waic_action_generate_this_month)
        ActionLambda.GrowthInsight -> resolver.getString(R.string.waic_action_generate_insight)
        else -> null
    }
}

/**
 * Draws one bottom-bar tab. When selected, it shows a tinted background, a 2dp primary strip along
 * its top edge and primary-coloured icon and text. Clicks show no ripple because indication is
 * null.
 */
@Composable
fun BottomTabButton(
    tab: MainTab,
    label: String,
    selected: Boolean,
    badgeCount: Int,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val contentColor = if (selected) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.onSurfaceVariant
    }
    // The interaction source is remembered so it survives recomposition. With indication set to
    // null, it only tracks presses for the clickable.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier
            .fillMaxHeight()
            .background(
                if (selected) MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.95f) else Color.Transparent,
            )
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(2.dp)
                .background(if (selected) MaterialTheme.colorScheme.primary else Color.Transparent),
        )
        Spacer(Modifier.height(8.dp))
        Box {
            Icon(tabIcon(tab), label, Modifier.size(20.dp), tint = contentColor)
            // The badge appears only for positive counts, so zero or a negative number hides it.
            // The offset moves it past the icon's top-right corner.
            if (badgeCount > 0) {
                Badge(
                    modifier = Modifier.align(Alignment.TopEnd).offset(8.dp, (-4).dp),
                    containerColor = MaterialTheme.colorScheme.error,
                ) {
                    Text(text = badgeCount.toString())
                }
            }
        }
        Spacer(Modifier.height(3.dp))
        // The label may wrap to two lines before it is cut off with an ellipsis.
        Text(
            text = label,
            color = contentColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Medium),
        )
    }
}

/**
 * Draws a single page dot. A selected dot is a 16dp bar and any other dot is 5dp wide, matching
 * the dots PageIndicator draws.
 */
@Composable
fun PageIndicatorDot(selected: Boolean) {
    Box(
        Modifier
            .width(if (selected) 16.dp else 5.dp)
            .height(3.dp)
            .background(
                if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant,
                maxSize,
            ),
    )
}

@Composable
fun BrandLogo() {
    // Null contentDescription marks the logo as decorative, so accessibility services skip it.
    Image(painterResource(R.drawable.waic_logo_icon), contentDescription = null, modifier = Modifier.size(34.dp))
}

/**
 * Matches BottomTabButton's layout, but for a business feature. Instead of a count badge, it shows
 * the plan badge that planBadgeFor returns for the kind and status key, when there is one.
 */
@Composable
fun FeatureNavItem(
    kind: ActionLambda,
    label: String,
    selected: Boolean,
    statusKey: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val contentColor = if (selected) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.onSurfaceVariant
    }
    val interactionSource = remember { MutableInteractionSource() }
    // Computed on every recomposition from the kind and status key. A null result draws no badge.
    val badge = planBadgeFor(kind, statusKey)
    Column(
        modifier = modifier
            .fillMaxHeight()
            .background(
                if (selected) MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.95f) else Color.Transparent,
            )
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(2.dp)
                .background(if (selected) MaterialTheme.colorScheme.primary else Color.Transparent),
        )
        Spacer(Modifier.height(8.dp))
        Box {
            Icon(featureIcon(kind), label, Modifier.size(20.dp), tint = contentColor)
            if (badge != null) {
                // The badge sits at the icon's bottom-right corner, pushed outward by the offset
                // so it does not cover the glyph.
                PlanBadge(badge, Modifier.align(Alignment.BottomEnd).offset(11.dp, 5.dp))
            }
        }
        Spacer(Modifier.height(4.dp))
        Text(
            text = label,
            color = contentColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Medium),
        )
    }
}

@Composable
fun PrimaryChip(label: String, onClick: () -> Unit) {
    // A 30dp-high filled chip in primary colours that runs onClick when tapped.
    Surface(
        modifier = Modifier.height(30.dp).clickable(onClick = onClick),
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onPrimary,
    ) {
        ChipLabel(label)
    }
}

@Composable
fun AddCustomerButton(onClick: () -> Unit) {
    // The content description comes from the current LocalStringResources, so it follows the app
    // language.
    CircleIconButton(Icons.Filled.Add, LocalStringResources.current.resolver.getString(R.string.waic_add_customer), onClick)
}

/**
 * Chooses a route key for the current page and crossfades to DashboardRouteContent whenever that
 * key changes. The base key comes from the active feature or tab, such as
 * "feature:OpportunityRadar" or "tab:Leads". An open detail page replaces it with its own key,
 * such as "lead:42" for lead id 42. Here Mine sub pages are checked before the report details,
 * which is a different order from DetailTopBar's.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun DashboardRoute(
    state: WaicUiState,
    viewModel: BusinessViewModel,
    layout: ColumnLayout,
    showCreateCustomerDialog: Boolean,
    onDismissCreateCustomerDialog: () -> Unit,
    topBarAction: BusinessTopBarAction?,
    onConsumeBusinessTopBarAction: () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        val workspace = state.activeWorkspaceState()
        val tab = state.selectedTab
        val features = state.businessState
        val baseKey = when (workspace) {
            is FeatureItem -> "feature:" + workspace.feature.name
            is TabItem -> "tab:" + workspace.tab.name
        }
        val detail = state.recordsState
        val lead = detail.selectedLead
        val customer = detail.selectedCustomer
        val radarReport = features.selectedOpportunityRadarReport
        val activeKind = features.activeBusinessFeature
        val monthlyReport = features.selectedVisitMonthlyReport
        val sentimentReport = features.selectedCustomerOpinion
        // A detail key replaces the base key while a detail page is open.
        val detailKey = if (tab == MainTab.Leads && lead != null) {
            "lead:" + lead.id
        } else if (tab == MainTab.Customers && customer != null) {
            "customer:" + customer.id
        } else if (tab == MainTab.Messages && state.messageState.messagePage == MessageMode.Chat && layout.isCompact()) {
            "message:chat"
        } else if (tab == MainTab.Mine && state.minePage != MinePage.Home) {
            "mine:" + state.minePage.name
        } else if (activeKind == ActionLambda.OpportunityRadar && radarReport != null && layout.isCompact()) {
            "radar-report:" + radarReport.id
        } else if (activeKind == ActionLambda.MonthlyReport && monthlyReport != null && layout.isCompact()) {
            "monthly-report:" + monthlyReport.id
        } else if (activeKind != ActionLambda.CustomerSentiment || sentimentReport == null || !layout.isCompact()) {
            // This is reached unless all three hold: CustomerSentiment is active, an opinion is
            // selected and the layout is compact. In that one case the key becomes
            // "customer-opinion:" plus the opinion's recordId.
            null
        } else {
            "customer-opinion:" + sentimentReport.recordId
        }
        // Routes with the same key replace each other without a fade (a state change redraws the
        // page in place); only a new key fades.
        updateTransition(
            targetState = RouteTarget(detailKey ?: baseKey, if (detailKey == null) 0 else 1, state),
            label = "dashboard-route",
        ).Crossfade(
            modifier = Modifier.fillMaxSize(),
            contentKey = { it.key },
        ) { target ->
            DashboardRouteContent(
                target,
                topBarAction,
                onConsumeBusinessTopBarAction,
                viewModel,
                showCreateCustomerDialog,
                onDismissCreateCustomerDialog,
                layout,
            )
        }
    }
}

/**
 * Splits the navigation items into pages of five and hands the page state, the drag offset and the
 * pages to CompactNavigationContent, which draws them. For example, 12 items make pages of 5, 5
 * and 2.
 */
@Composable
fun CompactNavigationBar(
    workspace: NavItem,
    badgeCount: Int,
    items: List<NavItem>,
    subtitle: String,
    onDestination: (NavItem) -> Unit,
) {
    val strings = LocalStringResources.current
    // The page index starts at 0 and is remembered without a key, so it survives changes to the
    // item list. That is why the index is clamped below.
    val pageState = remember { mutableStateOf(0) }
    // A drag offset remembered for the pager. CompactNavigationContent receives this mutable
    // holder directly.
    val dragOffset = remember { mutableFloatStateOf(0f) }
    // Chunking reruns only when the items list changes by equality, so unchanged lists reuse the
    // same pages.
    val pages = remember(items) { items.chunked(5) }
    val pageCount = pages.size
    // coerceIn keeps a stale page index in range when the item list shrinks; with 12 items chunked
    // by 5 there are 3 pages, and a stored page of 7 is clamped to 2. The upper bound is the last
    // page index, and 0 when there are no pages, so the index never lands past the last page.
    val currentPage = pageState.value.coerceIn(0, (pageCount - 1).coerceAtLeast(0))
    Surface(color = MaterialTheme.colorScheme.surface) {
        CompactNavigationContent(
            currentPage,
            pageCount,
            dragOffset,
            pageState,
            pages,
            strings,
            workspace,
            subtitle,
            onDestination,
            badgeCount,
        )
    }
}

/**
 * A thin wrapper that puts SideNavigationContent on a surface-coloured background and passes it
 * the current string resources.
 */
@Composable
fun SideNavigationRail(
    workspace: NavItem,
    badgeCount: Int,
    items: List<NavItem>,
    subtitle: String,
    layout: ColumnLayout,
    onDestination: (NavItem) -> Unit,
) {
    val strings = LocalStringResources.current
    Surface(color = MaterialTheme.colorScheme.surface) {
        SideNavigationContent(layout, strings, workspace, badgeCount, onDestination, items, subtitle)
    }
}

/**
 * Draws a page header. When onBack is given, it delegates to BackHeader, which is the only path
 * that shows subtitle and trailing. Otherwise it draws a row with an optional logo, the title, a
 * caption and the actions. A null title falls back to the app name.
 */
@Composable
fun ScreenHeader(
    state: WaicUiState,
    layout: ColumnLayout,
    actions: (@Composable () -> Unit)?,
    title: String?,
    subtitle: String,
    showLogo: Boolean,
    caption: String,
    trailing: (@Composable () -> Unit)?,
    onBack: (() -> Unit)?,
) {
    val strings = LocalStringResources.current
    // This fallback reads through strings.getString directly, while the other lookups go through
    // strings.resolver.
    val resolvedTitle = title ?: strings.getString(R.string.app_name)
    if (onBack != null) {
        BackHeader(
            resolvedTitle,
            subtitle,
            caption,
            layout,
            actions,
            trailing,
            strings.resolver.getString(R.string.waic_back),
            onBack,
        )
        // The early return stops the plain row from also being drawn beneath the back header.
        return
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(layout.topBarHeight.dp)
            .padding(horizontal = layout.horizontalPadding.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the logo and text take all remaining width, which pushes actions to the
        // end of the outer row.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (showLogo) {
                BrandLogo()
            }
            // The inner weight lets long titles and captions shrink to fit before the logo does.
            // Each is held to one line.
            Column(Modifier.weight(1f)) {
                Text(text = resolvedTitle, maxLines = 1, style = MaterialTheme.typography.titleMedium)
                Text(
                    text = caption,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        if (actions != null) {
            actions()
        }
    }
}

@Composable
fun LoadingOverlay() {
    // Covers the whole content area with a light black dim. The empty tap detector consumes taps,
    // so pages underneath cannot be tapped while the overlay is shown.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) { detectTapGestures { } }
            .background(Color.Black.copy(alpha = 0.06f)),
        contentAlignment = Alignment.Center,
    ) {
        Surface(
            shape = MaterialTheme.shapes.small,
            color = MaterialTheme.colorScheme.surface,
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
            content = emptyStateLambda,
        )
    }
}

@Composable
fun QuickActionTile(label: String, iconRes: Int, tint: Color, background: Color, onClick: () -> Unit) {
    // A fixed-width tile that is 156dp wide. The label gets 92dp on one line and is cut off with
    // an ellipsis, so tiles line up in rows whatever their text length.
    Row(
        modifier = Modifier
            .width(156.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 34dp rounded square in the caller's background colour holds the icon, which
        // QuickActionIcon draws from the resource id and tint.
        Surface(modifier = Modifier.size(34.dp), shape = MaterialTheme.shapes.small, color = background) {
            QuickActionIcon(iconRes, tint)
        }
        Text(
            text = label,
            modifier = Modifier.width(92.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@Composable
fun DashboardPlaceholder() {
    val strings = LocalStringResources.current
    // Fills the whole screen with the theme background and draws the placeholder content from the
    // current strings.
    Box(Modifier.fillMaxSize()) {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            DashboardPlaceholderContent(strings)
        }
    }
}

@Composable
fun DashboardTwoPane(state: WaicUiState, viewModel: BusinessViewModel, layout: ColumnLayout) {
    // The left pane shows the primary dashboard content and the right pane shows the secondary
    // content. Both get the same state and view model, and AdaptiveTwoPane arranges them according
    // to the layout.
    AdaptiveTwoPane(
        layout,
        leftContent = { DashboardPrimaryPane(state, viewModel) },
        rightContent = { DashboardSecondaryPane(state, viewModel) },
    )
}

/**
 * A plus button that opens a dropdown of message actions. The dropdown's items can start a scan
 * activity, and its result is forwarded to callbacks.onQrScanResult.
 */
@Composable
fun MessageActionsMenu(callbacks: TopBarCallbacks) {
    // Menu visibility is local to this composable. The button sets it to true, and both dismissal
    // and item handling reset it to false.
    var expanded by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // The launcher must be registered unconditionally during composition, before anything launches
    // it. That is why it is created here and then passed to the menu items.
    val scanLauncher = rememberLauncherForActivityResult(StartActivityForResult()) { result -> callbacks.onQrScanResult(result) }
    Box {
        CircleIconButton(
            Icons.Filled.Add,
            LocalStringResources.current.resolver.getString(R.string.waic_message_actions),
            onClick = { expanded = true },
        )
        // The menu is between 148dp and 168dp wide and sits 8dp below the button.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .widthIn(148.dp, 168.dp)
                .background(MaterialTheme.colorScheme.surface),
            offset = DpOffset(0.dp, 8.dp),
            shape = MaterialTheme.shapes.small,
        ) {
            MessageActionItems(scanLauncher, context, callbacks, onDismiss = { expanded = false })
        }
    }
}

/**
 * A full-screen incoming-call view drawn in the dashboard's own window rather than as a dialog. It
 * shows the caller's initial, name, subtitle and an invitation line, and the only button is
 * decline.
 */
@Composable
fun IncomingCallDialog(call: IncomingCallState, onDecline: () -> Unit) {
    val strings = LocalStringResources.current
    // The avatar letter is the first character of the display name, then of the login name, and
    // then a resource fallback. For example, a blank display name with login name "kim" shows "k".
    var initial = call.displayName.take(1)
    if (initial.isBlank()) {
        initial = call.loginName.take(1)
    }
    if (initial.isBlank()) {
        initial = strings.resolver.getString(R.string.waic_voice_call_initial_fallback)
    }
    Box(
        Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(Color(0xFF0E253E), Color(0xFF164D78), Color(0xFF07111E)))),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .padding(horizontal = 32.dp, vertical = 52.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(42.dp))
            Surface(
                modifier = Modifier.size(104.dp),
                shape = CircleShape,
                color = Color.White.copy(alpha = 0.16f),
                shadowElevation = 12.dp,
                border = BorderStroke(1.dp, Color.White.copy(alpha = 0.32f)),
            ) {
                CallerInitial(initial)
            }
            Spacer(Modifier.height(22.dp))
            Text(
                text = call.displayName,
                color = Color.White,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.headlineSmall,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = call.subtitle,
                color = Color.White.copy(alpha = 0.72f),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(18.dp))
            Text(
                text = strings.resolver.getString(R.string.waic_voice_call_invitation),
                color = Color.White.copy(alpha = 0.92f),
                style = MaterialTheme.typography.titleMedium,
            )
            // The weighted spacer takes all free height, which pushes the decline button and its
            // label to the bottom.
            Spacer(Modifier.weight(1f))
            // The whole 68dp circle is the tap target, and it calls onDecline.
            Surface(
                modifier = Modifier.size(68.dp).clickable(onClick = onDecline),
                shape = CircleShape,
                color = Color(0xFFE34848),
                shadowElevation = 10.dp,
            ) {
                DeclineCallIcon(strings)
            }
            Spacer(Modifier.height(12.dp))
            Text(
                text = strings.resolver.getString(R.string.waic_decline),
                color = Color.White.copy(alpha = 0.86f),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * A bordered button for one overview panel. Its icon is picked by the panel's ordinal: 0 timeline,
 * 1 calendar, 2 bar chart and 3 check. Any other ordinal throws. When selected, the button has a
 * faint primary fill and a primary border.
 */
@Composable
fun OverviewPanelIconButton(panel: OverviewPanel, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    val strings = LocalStringResources.current
    val icon: ImageVector = when (panel.ordinal) {
        0 -> Icons.Filled.Timeline
        1 -> Icons.Filled.CalendarMonth
        2 -> Icons.Filled.BarChart
        3 -> Icons.Filled.CheckCircle
        else -> throw NoWhenBranchMatchedException()
    }
    Surface(
        modifier = modifier.height(42.dp).clickable(onClick = onClick),
        shape = MaterialTheme.shapes.small,
        color = if (selected) MaterialTheme.colorScheme.primary.copy(alpha = 0.1f) else Color.White,
        border = BorderStroke(
            1.dp,
            if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant,
        ),
    ) {
        OverviewPanelLabel(icon, selected, panel, strings)
    }
}

/**
 * Shows the panel switcher as a card at the bottom of the content area. A transparent full-size
 * layer behind the card calls onDismiss on any tap outside it.
 */
@Composable
fun OverviewSwitcherPill(selectedPanel: OverviewPanel, onSelect: (OverviewPanel) -> Unit, onDismiss: () -> Unit) {
    val strings = LocalStringResources.current
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.BottomStart,
    ) {
        // matchParentSize sizes this layer to the padded box without affecting that box's
        // measurement. It has no indication, so dismissal taps show no ripple.
        Box(
            Modifier
                .matchParentSize()
                .clickable(interactionSource = interactionSource, indication = null, onClick = onDismiss),
        )
        // The card is composed after the dismiss layer, so it sits above it.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.small,
            color = Color.White,
            shadowElevation = 8.dp,
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
        ) {
            OverviewSwitcherContent(strings, selectedPanel, onSelect)
        }
    }
}

/**
 * A side-rail entry. A 3dp spacer on the left balances the 3dp selection strip on the right. A
 * count badge and a plan badge can both appear on the icon, at its top-right and bottom-right
 * corners.
 */
@Composable
fun SideNavItem(
    label: String,
    icon: ImageVector,
    selected: Boolean,
    badgeCount: Int = 0,
    badge: Plan? = null,
    onClick: () -> Unit,
) {
    val contentColor = if (selected) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.onSurfaceVariant
    }
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(
                if (selected) MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.95f) else Color.Transparent,
            )
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(Modifier.width(3.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box {
                Icon(icon, label, Modifier.size(20.dp), tint = contentColor)
                // As in BottomTabButton, only a positive count shows the badge.
                if (badgeCount > 0) {
                    Badge(
                        modifier = Modifier.align(Alignment.TopEnd).offset(8.dp, (-5).dp),
                        containerColor = MaterialTheme.colorScheme.error,
                    ) {
                        Text(text = badgeCount.toString())
                    }
                }
                if (badge != null) {
                    PlanBadge(badge, Modifier.align(Alignment.BottomEnd).offset(11.dp, 5.dp))
                }
            }
            Spacer(Modifier.height(3.dp))
            Text(
                text = label,
                color = contentColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        Box(
            Modifier
                .width(3.dp)
                .fillMaxHeight()
                .background(if (selected) MaterialTheme.colorScheme.primary else Color.Transparent),
        )
    }
}

/**
 * A centred header with a back button. The 44dp back button is pinned to the start, and the text
 * column is padded 56dp on both sides so long titles stay clear of the button and of the actions.
 */
@Composable
fun BackHeader(
    title: String,
    subtitle: String,
    caption: String,
    layout: ColumnLayout,
    actions: (@Composable () -> Unit)?,
    trailing: (@Composable () -> Unit)?,
    backLabel: String,
    onBack: () -> Unit,
) {
    Box(
        Modifier
            .fillMaxWidth()
            .height(layout.topBarHeight.dp)
            .padding(horizontal = layout.horizontalPadding.dp),
    ) {
        IconButton(onClick = onBack, modifier = Modifier.align(Alignment.CenterStart).width(44.dp)) {
            BackIcon(backLabel)
        }
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = 56.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val trimmedSubtitle = subtitle.trim()
            // The trimmed subtitle joins the title with a middle dot. For example, title "Leads"
            // and subtitle " Open " give "Leads · Open". A blank subtitle leaves the title alone.
            val heading = if (trimmedSubtitle.isBlank()) title else "$title \u00b7 $trimmedSubtitle"
            Text(
                text = heading,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )
            // The caption line is emitted only when the caption has visible text, so the heading
            // stays vertically centred otherwise.
            if (!caption.isBlank()) {
                Text(
                    text = caption,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            if (trailing != null) {
                trailing()
            }
        }
        if (actions != null) {
            // The actions box fills the header and is composed last, so it sits above the title
            // column and is aligned to the end.
            Box(
                modifier = Modifier.align(Alignment.CenterEnd).fillMaxSize(),
                contentAlignment = Alignment.CenterEnd,
            ) {
                actions()
            }
        }
    }
}

@Composable
fun CircleIconButton(
    icon: ImageVector,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A 36dp circle in the primary-container colours. The IconButton inside supplies the click
    // handling and the ripple.
    Surface(
        modifier = modifier.size(36.dp),
        shape = CircleShape,
        color = MaterialTheme.colorScheme.primaryContainer,
        contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
    ) {
        IconButton(onClick = onClick) {
            Icon(icon, contentDescription)
        }
    }
}

@Composable
fun PageIndicator(pageCount: Int, currentPage: Int, onSelectPage: (Int) -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.height(8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Draws one dot per page, with a 5dp gap before every dot except the first. For example, 3
        // pages with currentPage 1 draw a narrow dot, a 16dp bar and then a narrow dot. A
        // pageCount of zero draws nothing.
        repeat(pageCount) { index ->
            if (index > 0) {
                Spacer(Modifier.width(5.dp))
            }
            Box(
                Modifier
                    .width(if (currentPage == index) 16.dp else 5.dp)
                    .height(3.dp)
                    .background(
                        if (currentPage == index) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.outlineVariant
                        },
                        maxSize,
                    )
                    .clickable { onSelectPage(index) },
            )
        }
    }
}

/**
 * The dashboard's stateful entry point. It owns the screen-local state, wires the view model into
 * callback bundles, runs effects for language, notices, biometric lock, permissions, session,
 * notifications and launches, and installs back handlers. Everything is then passed to
 * BusinessDashboardLayout inside the language's string resources.
 */
@Composable
fun BusinessDashboardScreen(
    viewModel: BusinessViewModel,
    notificationLaunch: NotificationLaunch?,
    shortcutLaunch: ShortcutLaunch?,
    onNotificationLaunchHandled: () -> Unit,
    onShortcutLaunchHandled: () -> Unit,
    onExit: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, so state updates arriving in the
    // background are not collected until the screen is visible again.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // A new ResourceProvider is built only when the context or the app language changes.
    val strings = remember(context, uiState.value.appLanguage) { ResourceProvider.forLanguage(context, uiState.value.appLanguage) }
    val layout = rememberColumnLayout()
    // The create-customer dialog flag lives here, not in the view model. The top-bar callback
    // opens it, the layout's dismiss lambda closes it, and the effect below clears it on
    // navigation.
    val createCustomerDialogVisible = remember { mutableStateOf(false) }
    // Holds a top-bar action for the route to pick up. The route clears it through the consume
    // callback, and it is also reset whenever the active feature changes.
    val pendingTopBarAction = remember { mutableStateOf<BusinessTopBarAction?>(null) }
    val lastTopBarActionAt = remember { mutableLongStateOf(0L) }
    // Rebuilt only for a new view model. The bound method references and the two lambdas capture
    // remembered state holders, which stay the same object across recompositions.
    val topBarCallbacks = remember(viewModel) {
        // dispatchTopBarAction receives both the last-action timestamp holder and the
        // pending-action holder along with each action.
        TopBarCallbacks(
            viewModel::closeLead,
            viewModel::closeCustomer,
            viewModel::closeMessageChat,
            viewModel::closeOpportunityRadarReport,
            viewModel::closeVisitMonthlyReportDetail,
            viewModel::closeCustomerOpinionDetail,
            viewModel::backFromMinePage,
            viewModel::onQrScanResult,
            viewModel::createAiConversationMessage,
            { createCustomerDialogVisible.value = true },
            { action -> dispatchTopBarAction(action, lastTopBarActionAt, pendingTopBarAction) },
            viewModel::selectCustomerDetailPage,
            viewModel::requestCustomerVisitDialog,
        )
    }
    val dashboardContentCallbacks = remember(viewModel) {
        DashboardContentCallbacks(
            viewModel::refresh,
            viewModel::selectOverviewPanel,
            viewModel::dismissOverviewSwitcher,
        )
    }
    // Everything below reads from this one snapshot, so a single composition pass sees consistent
    // state.
    val currentState = uiState.value
    val detail = currentState.recordsState
    val features = currentState.businessState
    val tab = currentState.selectedTab
    val activeKind = features.activeBusinessFeature
    // The detail top bar shows for signed-in sessions and for any open detail page.
    val showTopBar = currentState.user != null ||
        (tab == MainTab.Leads && detail.selectedLead != null) ||
        (tab == MainTab.Customers && detail.selectedCustomer != null) ||
        (tab == MainTab.Messages && currentState.messageState.messagePage == MessageMode.Chat && layout.isCompact()) ||
        (activeKind == ActionLambda.OpportunityRadar && features.selectedOpportunityRadarReport != null && layout.isCompact()) ||
        (activeKind == ActionLambda.MonthlyReport && features.selectedVisitMonthlyReport != null && layout.isCompact()) ||
        (activeKind == ActionLambda.CustomerSentiment && features.selectedCustomerOpinion != null && layout.isCompact()) ||
        (tab == MainTab.Mine && currentState.minePage != MinePage.Home)
    // Counts sessions that are unread and not hidden. For example, 3 unread sessions with one of
    // them hidden give a badge of 2.
    val unreadCount = uiState.value.messageState.notifications.count { session ->
        !session.read && !uiState.value.messageState.hiddenNotificationIds.contains(session.id)
    }
    // The time of the previous back press, passed to handleExitBack, which decides whether the
    // screen exits.
    val lastBackPressAt = remember { mutableLongStateOf(0L) }
    // The notice text, level and shown-at time. showNotice fills these in, and the message and
    // level reach the layout, which provides them through LocalNotice.
    val snackbarMessage = remember { mutableStateOf<String?>(null) }
    val snackbarKind = remember { mutableStateOf(MessageLevel.Info) }
    val snackbarShownAt = remember { mutableLongStateOf(0L) }
    val biometricPromptVisible = remember { mutableStateOf(false) }
    val biometricAttempts = remember { mutableIntStateOf(0) }
    val biometricPending = remember { mutableStateOf(false) }
    // Retrying stays allowed while fewer than five attempts have been counted. Attempts 0 to 4
    // allow it, and the fifth attempt turns it off.
    val canRetryBiometric = biometricAttempts.intValue < 5
    // canRetryBiometric is a key, so the unlock lambda is rebuilt when retry permission flips.
    // uiState is the State holder itself, so value changes alone do not rebuild the lambda.
    val requestBiometricUnlock: () -> Unit = remember(context, canRetryBiometric, viewModel, strings, uiState) {
        {
            startBiometricUnlock(
                context,
                canRetryBiometric,
                viewModel,
                strings,
                biometricPromptVisible,
                biometricAttempts,
                biometricPending,
                uiState,
            )
        }
    }
    // Registered during composition as launchers require. The permission result goes straight to
    // the view model.
    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        viewModel::onNotificationPermissionResult,
    )
    // A second scan launcher, separate from the menu's, used when a shortcut asks for a scan.
    val scanLauncher = rememberLauncherForActivityResult(StartActivityForResult()) { result -> viewModel.onQrScanResult(result) }
    // Reapplies the language each time the app language value changes.
    LaunchedEffect(uiState.value.appLanguage) {
        applyAppLanguage(context, uiState)
    }
    // Keyed on messageVersion rather than on the text, so each version change reruns showNotice
    // even when the message repeats.
    LaunchedEffect(uiState.value.messageVersion) {
        showNotice(uiState, snackbarMessage, snackbarKind, snackbarShownAt)
    }
    // Runs whenever the lock requirement flips, and passes the attempt and pending holders to
    // resetBiometricState.
    LaunchedEffect(uiState.value.biometricUnlockRequired) {
        resetBiometricState(uiState, biometricAttempts, biometricPending)
    }
    // Switching tab, opening a different customer or changing the active feature closes the
    // create-customer dialog, so it never outlives the page it was opened from.
    LaunchedEffect(
        uiState.value.selectedTab,
        uiState.value.recordsState.selectedCustomer?.id,
        uiState.value.businessState.activeBusinessFeature,
    ) {
        createCustomerDialogVisible.value = false
    }
    LaunchedEffect(uiState.value.businessState.activeBusinessFeature) {
        pendingTopBarAction.value = null
    }
    // Re-registers whenever the prompt's visibility changes. Because a DisposableEffect block must
    // end in onDispose, observeBiometricLifecycle returns that disposal result.
    DisposableEffect(lifecycleOwner, biometricPromptVisible.value) {
        observeBiometricLifecycle(lifecycleOwner, context, viewModel, biometricPromptVisible)
    }
    // Keyed on the context only, so the observer stays registered for the life of this composition
    // with that context.
    DisposableEffect(context) {
        observeSystemEvents(context, viewModel)
    }
    // This shares its key with the reset effect above but is a separate coroutine, so both run
    // after every lock change in composition order.
    LaunchedEffect(uiState.value.biometricUnlockRequired) {
        requestNotificationPermission(context, notificationPermissionLauncher, uiState)
    }
    // Restarts when the signed-in user id, the lifecycle owner or the lock flag changes,
    // cancelling the previous watch.
    LaunchedEffect(uiState.value.user?.recordId, lifecycleOwner, uiState.value.biometricUnlockRequired) {
        watchSessionLifecycle(lifecycleOwner, uiState, viewModel)
    }
    LaunchedEffect(uiState.value.messageState.systemNotificationVersion) {
        notifyMessageEvent(context, viewModel, uiState)
    }
    // Pending is a key, so a change to biometricPending also reruns the check that may show the
    // prompt.
    LaunchedEffect(uiState.value.biometricUnlockRequired, uiState.value.biometricUnlockEnabled, biometricPending.value) {
        promptBiometricIfNeeded(requestBiometricUnlock, uiState, biometricPending)
    }
    // Reruns whenever the launch data, the signed-in user id or the lock flag changes.
    // handleNotificationLaunch receives the completion callback to call when it handles the
    // launch.
    LaunchedEffect(notificationLaunch, uiState.value.user?.recordId, uiState.value.biometricUnlockRequired) {
        handleNotificationLaunch(notificationLaunch, viewModel, onNotificationLaunchHandled, uiState)
    }
    // Reruns on a new shortcut or a change in the lock flag. The scan launcher and context are
    // passed so the handler can start a scan.
    LaunchedEffect(shortcutLaunch, uiState.value.biometricUnlockRequired) {
        handleShortcutLaunch(shortcutLaunch, scanLauncher, context, viewModel, onShortcutLaunchHandled, uiState)
    }
    // Compose gives back presses to the most recently composed enabled BackHandler. The lock
    // handler below therefore wins over the call handler, which wins over exit, which wins over
    // login. While locked, back does nothing even if the login dialog is showing.
    BackHandler(uiState.value.loginVisible) {
        viewModel.dismissLogin()
    }
    // Enabled only when signed in with no login dialog shown. Each press goes to handleExitBack
    // along with the last press time.
    BackHandler(uiState.value.user != null && !uiState.value.loginVisible) {
        handleExitBack(viewModel, onExit, lastBackPressAt, uiState)
    }
    BackHandler(uiState.value.organizationVoiceCall != null) {
        viewModel.declineOrganizationVoiceCall()
    }
    // While locked, back presses are swallowed.
    BackHandler(uiState.value.biometricUnlockRequired) {}
    // Provides the language's string resources to every composable below, which read them through
    // LocalStringResources.
    LocalStringResources.provide(uiState.value.appLanguage) {
        BusinessDashboardLayout(
            uiState.value,
            viewModel,
            layout,
            topBarCallbacks,
            dashboardContentCallbacks,
            showTopBar,
            unreadCount,
            snackbarMessage.value,
            snackbarKind.value,
            createCustomerDialogVisible.value,
            { createCustomerDialogVisible.value = false },
            pendingTopBarAction.value,
            { pendingTopBarAction.value = null },
            biometricPromptVisible.value,
            canRetryBiometric,
            requestBiometricUnlock,
        )
    }
}

/**
 * Provides the notice to everything inside it, or null when there is no message. It then draws the
 * navigation shell for the layout class, followed by the login dialog, the lock dialog, the notice
 * overlay and the incoming-call screen, in that z-order.
 */
@Composable
fun BusinessDashboardLayout(
    state: WaicUiState,
    viewModel: BusinessViewModel,
    layout: ColumnLayout,
    topBarCallbacks: TopBarCallbacks,
    dashboardContentCallbacks: DashboardContentCallbacks,
    showTopBar: Boolean,
    badgeCount: Int,
    snackbarMessage: String?,
    snackbarKind: MessageLevel,
    showCreateCustomerDialog: Boolean,
    onDismissCreateCustomerDialog: () -> Unit,
    topBarAction: BusinessTopBarAction?,
    onConsumeBusinessTopBarAction: () -> Unit,
    biometricPromptActive: Boolean,
    canRetryBiometric: Boolean,
    requestBiometricUnlock: () -> Unit,
) = CompositionLocalProvider(LocalNotice provides snackbarMessage?.let { it to snackbarKind }) {
    Box(Modifier.fillMaxSize()) {
        val workspace = state.activeWorkspaceState()
        // Remembered per view model, so the navigation bars keep receiving the same lambda
        // instance across recompositions.
        val onDestination: (NavItem) -> Unit = remember(viewModel) {
            { destination -> viewModel.openDestination(destination) }
        }
        // Compact layouts get a Scaffold with the top bar and a bottom bar. Other layouts get a
        // side rail beside a column holding the top bar and the content.
        if (layout.isCompact()) {
            // The bottom bar's subtitle is the selected project's plan code, or an empty string
            // with no project. The Scaffold's content padding is passed on to DashboardContent.
            Scaffold(
                topBar = {
                    if (showTopBar) {
                        DetailTopBar(state, topBarCallbacks, layout)
                    }
                },
                bottomBar = {
                    CompactNavigationBar(
                        workspace,
                        badgeCount,
                        state.navigationItems(),
                        state.selectedProject?.planCode ?: "",
                        onDestination,
                    )
                },
                snackbarHost = overlayLambda,
                containerColor = MaterialTheme.colorScheme.background,
            ) { padding ->
                DashboardContent(state, dashboardContentCallbacks, layout, padding) {
                    DashboardRoute(
                        state,
                        viewModel,
                        layout,
                        showCreateCustomerDialog,
                        onDismissCreateCustomerDialog,
                        topBarAction,
                        onConsumeBusinessTopBarAction,
                    )
                }
            }
        } else {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                val project = state.selectedProject
                // The rail gets the same plan-code subtitle as the compact bottom bar, with an
                // empty string when no project is selected.
                val quotaText = if (project != null) project.planCode else null
                SideNavigationRail(
                    workspace,
                    badgeCount,
                    state.navigationItems(),
                    quotaText ?: "",
                    layout,
                    onDestination,
                )
                Column(Modifier.weight(1f).fillMaxHeight()) {
                    if (showTopBar) {
                        DetailTopBar(state, topBarCallbacks, layout)
                    }
                    // No Scaffold supplies insets here. The content takes the status-bar inset
                    // only when no top bar sits above it, and always takes the navigation-bar
                    // inset because there is no bottom bar.
                    DashboardContent(
                        state,
                        dashboardContentCallbacks,
                        layout,
                        PaddingValues(),
                        applyStatusBarPadding = !showTopBar,
                        applyNavigationBarPadding = true,
                    ) {
                        DashboardRoute(
                            state,
                            viewModel,
                            layout,
                            showCreateCustomerDialog,
                            onDismissCreateCustomerDialog,
                            topBarAction,
                            onConsumeBusinessTopBarAction,
                        )
                    }
                }
            }
        }
        if (state.loginVisible) {
            // Every login field change and action is forwarded to the matching view-model method.
            // The dialog shows only while loginVisible is true.
            LoginDialog(
                state.session,
                viewModel::dismissLogin,
                viewModel::updateLoginName,
                viewModel::removeLoginNameHistory,
                viewModel::updatePassword,
                viewModel::login,
                viewModel::updateLoginPhone,
                viewModel::removeLoginPhoneHistory,
                viewModel::updateLoginCode,
                viewModel::updateBaseUrl,
                viewModel::selectBaseUrlHistory,
                viewModel::removeBaseUrlHistory,
                viewModel::saveBaseUrl,
            )
        }
        if (state.biometricUnlockRequired) {
            // The lock dialog cannot be closed by back, outside taps or its dismiss request, so
            // only AppLockContent's own actions can end it. usePlatformDefaultWidth false lets the
            // content span the full width.
            NoticeDialog(
                onDismissRequest = {},
                properties = DialogProperties(
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false,
                    usePlatformDefaultWidth = false,
                ),
            ) {
                AppLockContent(state, biometricPromptActive, canRetryBiometric, requestBiometricUnlock, viewModel)
            }
        }
        // Composed after the page content and login dialog call, so within this window the notice
        // sits above the dashboard pages.
        NoticeOverlay()
        val call = state.organizationVoiceCall
        if (call != null) {
            // Composed last in the box, so the full-screen call view covers the pages and the
            // notice overlay in this window.
            IncomingCallDialog(call, viewModel::declineOrganizationVoiceCall)
        }
    }
}

/**
 * Wraps a page. Signed-out users get the content directly, and signed-in users get it inside
 * pull-to-refresh. The overview switcher and the loading overlay are stacked on top when their
 * flags are set. Content is capped at the layout's maximum width and centred at the top.
 */
@Composable
fun DashboardContent(
    state: WaicUiState,
    callbacks: DashboardContentCallbacks,
    layout: ColumnLayout,
    padding: PaddingValues,
    applyStatusBarPadding: Boolean = false,
    applyNavigationBarPadding: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Outer padding is applied first, then the optional status-bar and navigation-bar insets, so
    // the insets add to the Scaffold padding rather than replace it.
    var modifier = Modifier.fillMaxSize().padding(padding)
    if (applyStatusBarPadding) {
        modifier = modifier.statusBarsPadding()
    }
    val contentModifier = if (applyNavigationBarPadding) modifier.navigationBarsPadding() else modifier
    Box(contentModifier, contentAlignment = Alignment.TopCenter) {
        // The max-width box sits inside a TopCenter-aligned parent, so on wide screens the content
        // is centred with empty margins on both sides.
        Box(Modifier.widthIn(max = layout.contentMaxWidth.dp).fillMaxSize()) {
            if (state.user == null) {
                content()
            } else {
                // The refresh indicator follows state.refreshing, and pulling calls the refresh
                // callback from DashboardContentCallbacks.
                PullToRefreshBox(
                    isRefreshing = state.refreshing,
                    onRefresh = callbacks.refresh,
                    modifier = Modifier.fillMaxSize(),
                ) {
                    content()
                }
            }
            if (state.overviewSwitcherVisible) {
                OverviewSwitcherPill(
                    state.overviewPanel,
                    callbacks.selectOverviewPanel,
                    callbacks.dismissOverviewSwitcher,
                )
            }
            // The overlay is skipped while a refresh runs, so the pull indicator is the only
            // progress shown then. For example, loading true with refreshing true shows no
            // overlay.
            if (state.loading && !state.refreshing) {
                LoadingOverlay()
            }
        }
    }
}

/**
 * The Messages tab's bottom slot on the inbox page (InboxContentLambda): only the chat page has a
 * bar there, so the inbox composes nothing in it.
 */
fun toolbarIcon(changed: Int, composer: androidx.compose.runtime.Composer) {
    // Opens and closes an empty replace group on the given composer. The two calls must stay
    // paired on the same composer, or the composition's group structure breaks.
    composer.startReplaceGroup(0x7b1a5e2)
    composer.endReplaceGroup()
}

/**
 * DashboardRoute in the shape the compiled route lambda (ScreenContentLambda) calls it: the same
 * arguments in the same order, with the two callbacks as the shrunk build's Function0 type.
 */
@Composable
fun dashboardRoute(
    state: WaicUiState,
    viewModel: BusinessViewModel,
    layout: ColumnLayout,
    showCreateCustomerDialog: Boolean,
    onDismissCreateCustomerDialog: rb.a_2,
    topBarAction: BusinessTopBarAction?,
    onConsumeBusinessTopBarAction: rb.a_2,
) = DashboardRoute(
    state, viewModel, layout, showCreateCustomerDialog, { onDismissCreateCustomerDialog() },
    topBarAction, { onConsumeBusinessTopBarAction() },
)
