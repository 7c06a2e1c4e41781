/*
 * Holds the composables and helpers that the dashboard shell assembles. Some helpers derive
 * navigation items and display names from the UI state, some pieces lay out the bars, rail, menus
 * and dialogs, and the route body hands one RouteTarget's state to the screens' router. Nothing
 * here keeps state of its own beyond remembered derivations: page position, drag offset and dialog
 * flags come in as MutableState holders or flags. Every user action ends in a TopBarCallbacks
 * member, an onSelect or onDestination lambda, or the view model.
 */
package app.business

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedContent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.adaptive.AdaptiveLayoutSpec
import app.adaptive.RouteTarget
import app.icons.featureLabel
import app.icons.tabLabel
import app.inbox.chatThread
import app.leadform.UnlockLambda
import app.model.ProjectSummary
import app.resources.ResourceProvider
import app.state.BusinessFeature
import app.state.DetailPage
import app.state.Folder
import app.state.MainTab
import app.state.OverviewPanel
import app.state.WaicUiState
import app.state.WorkspaceViewModel
import com.ralmelor.waic.android.R
import com.ralmelor.waic.android.ui.scan.QrScanActivity
import functions.Callback

/*
 * The smaller pieces of the dashboard shell (DashboardComposablesKt): the contents of its top bar,
 * navigation bar, side rail, overview switcher, call screen and lock dialog, and the route body.
 */

/** The destinations of the navigation bar and side rail: the main tabs, then the features in their order. */
fun WaicUiState.navigationItems(): List<NavItem> {
    // No stored order yet means the default order (see BusinessFeature.DEFAULT_FEATURES).
    val features = businessState.businessFeatures.ifEmpty { BusinessFeature.DEFAULT_FEATURES.toList() }
    // Tabs always lead, in MainTab declaration order; features follow in the stored order.
    return MainTab.entries.map { TabItem(it) } + features.map { FeatureItem(it) }
}

/** The name a project is shown by: its company name, else its tenant, else "current project". */
fun projectDisplayName(project: ProjectSummary, strings: ResourceProvider): String =
    project.companyName.trim().ifBlank { project.tenantName.trim() }
        .ifBlank { strings.getString(R.string.waic_current_project) }

@Composable
fun SnackbarContent(icon: ImageVector, tint: Color, message: String) {
    // Long messages wrap to at most three lines and then end in an ellipsis. The icon has no
    // description, so only the text is read out.
    Row(
        modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = tint)
        Text(
            text = message,
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * The top bar: the header with the page's action (the feature action, add customer, new visit or
 * the message menu), its title and subtitle, and a divider. Without [info] the app title and the
 * project are shown with the logo and no back button.
 */
@Composable
fun DetailTopBarContent(
    state: WaicUiState,
    strings: ResourceProvider,
    info: SecondaryTopBarSpec?,
    layout: AdaptiveLayoutSpec,
    callbacks: TopBarCallbacks,
) {
    Column(Modifier.fillMaxWidth()) {
        val records = state.recordsState
        val tab = state.selectedTab
        val activeFeature = state.businessState.activeBusinessFeature
        val actionLabel = activeFeature?.actionLabel(strings)
        // An active feature with an action label comes first, then the customer list, the visits
        // page of an open customer and the inbox; otherwise the bar has no action.
        val actions: (@Composable () -> Unit)? = when {
            // The first matching branch wins. A secondary page (info set) rules out every branch
            // except the visits one, which checks neither info nor an active feature.
            activeFeature != null && actionLabel != null && info == null -> {
                { PrimaryChip(actionLabel) { callbacks.onBusinessTopBarAction(activeFeature) } }
            }
            // The customer list gets the add button only when no customer is open, no feature is
            // active and no secondary page is shown.
            tab == MainTab.Customers && records.selectedCustomer == null && activeFeature == null && info == null -> {
                { AddCustomerButton(callbacks.onCreateCustomer) }
            }
            tab == MainTab.Customers && records.selectedCustomer != null && records.customerDetailPage == DetailPage.Visits -> {
                { PrimaryChip(strings.getString(R.string.waic_new_visit_record), callbacks.onCreateCustomerVisitRecord) }
            }
            // The menu belongs to the inbox folder only, so an open chat gets no action.
            tab == MainTab.Messages && state.messageState.messagePage == Folder.Inbox && activeFeature == null && info == null -> {
                { MessageActionsMenu(callbacks) }
            }
            else -> null
        }
        val project = state.selectedProject
        // The subtitle falls back from the secondary page's subtitle to the project's display
        // name, then to the user's display name, and finally to an empty string when nobody is
        // signed in.
        val subtitle = info?.subtitle
            ?: project?.let { projectDisplayName(it, strings) }
            ?: state.user?.displayName.orEmpty()
        // An open customer gets the profile / visit records switch under its title.
        val trailing: (@Composable () -> Unit)? = if (tab == MainTab.Customers && records.selectedCustomer != null) {
            { CustomerPageSwitch(records.customerDetailPage, strings, callbacks.onSelectCustomerDetailPage) }
        } else {
            null
        }
        ScreenHeader(
            state,
            layout,
            actions,
            info?.title ?: strings.getString(R.string.app_name),
            info?.sectionTitle.orEmpty(),
            info == null,
            subtitle,
            trailing,
            info?.onBack,
        )
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
    }
}

@Composable
fun CustomerPageSwitch(selected: DetailPage, strings: ResourceProvider, onSelect: (DetailPage) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // The labels follow DetailPage declaration order, and the when has no else, so a new page
        // must get a label here.
        DetailPage.entries.forEach { page ->
            val label = when (page) {
                DetailPage.Profile -> strings.getString(R.string.waic_converted_lead_profile)
                DetailPage.Visits -> strings.getString(R.string.waic_visit_records)
            }
            Text(
                text = label,
                modifier = Modifier.clickable { onSelect(page) },
                color = if (page == selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = if (page == selected) FontWeight.SemiBold else FontWeight.Normal,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

@Composable
fun ChipLabel(label: String) {
    // fillMaxHeight lets the label centre within the chip's full height.
    Box(Modifier.padding(horizontal = 12.dp).fillMaxHeight(), contentAlignment = Alignment.Center) {
        Text(text = label, maxLines = 1, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelMedium)
    }
}

/**
 * The body of one route of the dashboard: the tab, feature or detail page of [target]'s state,
 * drawn by the screens' router (RouteContent). [showCreateCustomerDialog] opens the add-customer
 * dialog of the customer list; [topBarAction] is the pending top-bar action of the active feature.
 */
@Composable
fun DashboardRouteContent(
    target: RouteTarget,
    topBarAction: BusinessTopBarActionRequest?,
    onConsumeBusinessTopBarAction: () -> Unit,
    viewModel: WorkspaceViewModel,
    showCreateCustomerDialog: Boolean,
    onDismissCreateCustomerDialog: () -> Unit,
    layout: AdaptiveLayoutSpec,
) {
    // The compact layout's chat page is a detail route: the whole thread over the page.
    if (target.key == "message:chat") {
        // The thread fills the whole route and the function returns, so this key never reaches the
        // compact router.
        chatThread(target.state.messageState, { InboxContentLambda(target.state, viewModel, 1).invoke(currentComposer, 0) }, Modifier.fillMaxSize())
        return
    }
    CompactRouteContent(
        target.state,
        viewModel,
        topBarAction,
        showCreateCustomerDialog,
        onDismissCreateCustomerDialog,
        onConsumeBusinessTopBarAction,
        layout,
    )
}

/**
 * The compact bar: the current page of five destinations, paged by a horizontal swipe, with the
 * page dots below when there is more than one page.
 */
@Composable
fun CompactNavigationContent(
    currentPage: Int,
    pageCount: Int,
    dragOffset: MutableFloatState,
    pageState: MutableState<Int>,
    pages: List<List<NavItem>>,
    strings: ResourceProvider,
    workspace: NavItem,
    subtitle: String,
    onDestination: (NavItem) -> Unit,
    badgeCount: Int,
) {
    Column(Modifier.fillMaxWidth().navigationBarsPadding()) {
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
        // The first page holds the main tabs; each later page is a group of features.
        val featurePages = remember(pages) { pages.drop(1).map { page -> page.mapNotNull { (it as? FeatureItem)?.feature } } }
        // pointerInput is keyed on pageCount, so the gesture detector restarts with the new count
        // instead of bounding pages by an old one.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .pointerInput(pageCount) {
                    // A swipe of more than 48 px turns the page; the offset is reset after each drag.
                    detectHorizontalDragGestures(
                        onDragEnd = {
                            val offset = dragOffset.floatValue
                            if (offset < -48f && pageState.value < pageCount - 1) {
                                // A negative offset is a leftward swipe and moves to the next
                                // page. Example: on page 0 of 3, a drag summing to -60 px moves to
                                // page 1, while -40 px keeps the page and only resets the offset.
                                pageState.value += 1
                            } else if (offset > 48f && pageState.value > 0) {
                                pageState.value -= 1
                            }
                            dragOffset.floatValue = 0f
                        },
                        onDragCancel = { dragOffset.floatValue = 0f },
                    ) { _, dragAmount -> dragOffset.floatValue += dragAmount }
                },
        ) {
            // The content lambda receives the page to draw, which during a transition can be the
            // outgoing page rather than currentPage.
            AnimatedContent(targetState = currentPage, label = "navigation-page") { target ->
                AnimatedFeatureContent(badgeCount, strings, subtitle, featurePages, onDestination, workspace).invoke(this, target)
            }
        }
        // Tapping a dot sets the page directly, without a swipe.
        if (pageCount > 1) {
            PageIndicator(
                pageCount,
                currentPage,
                { pageState.value = it },
                Modifier.align(Alignment.CenterHorizontally).padding(bottom = 4.dp),
            )
        }
    }
}

/** The side rail of wide windows: the logo, then the list of every destination. */
@Composable
fun SideNavigationContent(
    layout: AdaptiveLayoutSpec,
    strings: ResourceProvider,
    workspace: NavItem,
    badgeCount: Int,
    onDestination: (NavItem) -> Unit,
    items: List<NavItem>,
    subtitle: String,
) {
    Column(
        modifier = Modifier
            .width(layout.navigationRailWidth.dp)
            .fillMaxHeight()
            .statusBarsPadding()
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(12.dp))
        BrandLogo()
        Spacer(Modifier.height(12.dp))
        // Only features are kept for the list; the workspace item is passed separately.
        val features = remember(items) { items.mapNotNull { (it as? FeatureItem)?.feature } }
        // weight(1f) gives the list the height left under the logo, and the list scrolls within
        // it.
        LazyColumn(Modifier.fillMaxWidth().weight(1f), content = FeatureListContent(badgeCount, strings, subtitle, features, onDestination, workspace))
    }
}

@Composable
fun QuickActionIcon(iconRes: Int, tint: Color) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(18.dp), tint = tint)
    }
}

/** What the dashboard shows before anything is loaded: the logo, the app name and the sign-in hint. */
@Composable
fun DashboardPlaceholderContent(strings: ResourceProvider) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BrandLogo()
        Spacer(Modifier.height(12.dp))
        Text(text = strings.getString(R.string.app_name), style = MaterialTheme.typography.titleMedium)
        Text(
            text = strings.getString(R.string.waic_login_subtitle),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/** The list pane of the two-pane dashboard: the current tab with no record open. */
@Composable
fun DashboardPrimaryPane(state: WaicUiState, viewModel: WorkspaceViewModel) {
    // Clearing the open lead and customer makes the router draw the tab's list instead of a detail
    // page. The copy leaves the passed-in state untouched.
    val listState = state.copy(recordsState = state.recordsState.copy(selectedLead = null, selectedCustomer = null))
    // With no top-bar action, no add-customer dialog and no-op handlers, this pane never consumes
    // the pending action or opens that dialog.
    CompactRouteContent(listState, viewModel, null, false, {}, {}, app.icons.rememberAdaptiveLayoutSpec())
}

/** The detail pane of the two-pane dashboard: the open lead or customer of the current tab. */
@Composable
fun DashboardSecondaryPane(state: WaicUiState, viewModel: WorkspaceViewModel) {
    // The same router gets the full state, so an open lead or customer shows as its detail page.
    CompactRouteContent(state, viewModel, null, false, {}, {}, app.icons.rememberAdaptiveLayoutSpec())
}

/** The entries of the Messages "+" menu: a new AI conversation, a new customer and the QR scanner. */
@Composable
fun MessageActionItems(
    scanLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    callbacks: TopBarCallbacks,
    onDismiss: () -> Unit,
) {
    // The strings come from the composition local rather than from a parameter.
    val strings = app.resources.LocalStringResources.current
    // Each entry dismisses the menu before acting, so the menu is already closing when a dialog or
    // the scanner opens.
    DropdownMenuItem(
        text = { Text(strings.getString(R.string.waic_ai_assistant)) },
        onClick = {
            onDismiss()
            callbacks.onCreateAiConversationMessage()
        },
    )
    DropdownMenuItem(
        text = { Text(strings.getString(R.string.waic_add_customer)) },
        onClick = {
            onDismiss()
            callbacks.onCreateCustomer()
        },
    )
    DropdownMenuItem(
        text = { Text(strings.getString(R.string.waic_scan_qr_code)) },
        onClick = {
            onDismiss()
            scanLauncher.launch(Intent(context, QrScanActivity::class.java))
        },
    )
}

@Composable
fun CallerInitial(initial: String) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            text = initial,
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.headlineMedium,
        )
    }
}

@Composable
fun DeclineCallIcon(strings: ResourceProvider) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Icon(
            Icons.Filled.CallEnd,
            contentDescription = strings.getString(R.string.waic_decline),
            modifier = Modifier.size(30.dp),
            tint = Color.White,
        )
    }
}

@Composable
fun OverviewPanelLabel(icon: ImageVector, selected: Boolean, panel: OverviewPanel, strings: ResourceProvider) {
    // The icon and the text share one color, primary when selected.
    val color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
    Row(
        modifier = Modifier.padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = color)
        Spacer(Modifier.width(6.dp))
        Text(
            text = overviewPanelTitle(panel, strings),
            color = color,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/** The title of an overview panel, by ordinal like its icon. */
fun overviewPanelTitle(panel: OverviewPanel, strings: ResourceProvider): String = strings.getString(
    when (panel) {
        // The when is exhaustive, so a new OverviewPanel does not compile until it has a title.
        OverviewPanel.Timeline -> R.string.waic_overview_timeline
        OverviewPanel.Schedule -> R.string.waic_overview_schedule
        OverviewPanel.Charts -> R.string.waic_overview_charts
        OverviewPanel.Today -> R.string.waic_overview_today
    },
)

/** The card of the overview switcher: its title and one button per panel, two per row. */
@Composable
fun OverviewSwitcherContent(strings: ResourceProvider, selectedPanel: OverviewPanel, onSelect: (OverviewPanel) -> Unit) {
    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = strings.getString(R.string.waic_overview_view), style = MaterialTheme.typography.titleSmall)
        // chunked(2) pairs the panels in declaration order. Four panels give two rows of two; an
        // odd count leaves a last row with a single weighted button that spans the row.
        OverviewPanel.entries.chunked(2).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { panel ->
                    OverviewPanelIconButton(panel, panel == selectedPanel, { onSelect(panel) }, Modifier.weight(1f))
                }
            }
        }
    }
}

@Composable
fun BackIcon(label: String) {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = label)
}

/** The lock dialog's content: the unlock screen, with the PIN going to the view model ([UnlockLambda]). */
@Composable
fun AppLockContent(
    state: WaicUiState,
    biometricPromptActive: Boolean,
    canRetryBiometric: Boolean,
    requestBiometricUnlock: () -> Unit,
    viewModel: WorkspaceViewModel,
) {
    // The opaque background keeps the dashboard under the dialog from showing through.
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        // UnlockLambda takes a Callback, so the plain lambda is wrapped in one.
        val onRequestBiometric = object : Callback {
            override fun invoke() = requestBiometricUnlock()
        }
        UnlockLambda(state, biometricPromptActive, canRetryBiometric, onRequestBiometric, viewModel).invoke(currentComposer, 0)
    }
}
