/*
 * Renders the dashboard body from the workspace UI state. It asks that state for the active screen
 * and either hands the open business feature to StateContent or draws the screen of the selected
 * tab. State flows down from routeState, and every user action flows back into WorkspaceViewModel
 * through method references wrapped in remember keyed on the view model. The showDetail flag and
 * onDismiss are shared by the Customers tab's dialog and a standalone add-customer form drawn
 * after the when, and the form is drawn only when the Customers tab is not the screen on display.
 */
package app.business

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.adaptive.AdaptiveLayoutSpec
import app.compose.BusinessFeatureCallbacks
import app.compose.StateContent
import app.customer.AddCustomerForm
import app.customer.CustomerListDialog
import app.customer.CustomerScreenCallbacks
import app.customer.LeadListContent
import app.icons.OverviewScreen as DashboardContent
import app.inbox.chatInputBar
import app.inbox.notificationList
import app.mine.MineScreen
import app.state.DashboardUiState
import app.state.Folder
import app.state.MainTab as AppSection
import app.state.WaicUiState as WorkspaceUiState
import app.state.WorkspaceViewModel

/**
 * The body of the dashboard: the open business feature, or else the selected tab. [topBarAction]
 * is the pending top bar request of the open feature, consumed with [onNavigateBack];
 * [showDetail] opens the add-customer form (the customer list's, or over another tab), closed with [onDismiss].
 */
@Composable
internal fun CompactRouteContent(
    routeState: WorkspaceUiState,
    viewModel: WorkspaceViewModel,
    topBarAction: BusinessTopBarActionRequest?,
    showDetail: Boolean,
    onDismiss: () -> Unit,
    onNavigateBack: () -> Unit,
    layoutSpec: AdaptiveLayoutSpec
) {
    // Read once so the Overview and Leads branches take leads and customers from the same object.
    // The Customers branch reads the same property through routeState.
    val recordsState = routeState.recordsState
    // The result is tested against FeatureItem and TabItem here. It is tested again at the end to
    // decide whether the standalone add-customer form is needed.
    val screen = routeState.activeWorkspaceState()

    when (screen) {
        // Feature screens receive remembered references to the view model's actions
        is FeatureItem -> {
            // Keying on viewModel means a recomposition caused only by a state change reuses these
            // references. A different view model instance produces fresh ones bound to it.
            val onCreateRadar = remember(viewModel) { viewModel::createOpportunityRadar }
            val onUpdateRadar = remember(viewModel) { viewModel::updateOpportunityRadar }
            val onDeleteRadar = remember(viewModel) { viewModel::deleteOpportunityRadar }
            val onRunRadar = remember(viewModel) { viewModel::runSelectedOpportunityRadar }
            val onSelectRadar = remember(viewModel) { viewModel::selectOpportunityRadar }
            val onSelectReport = remember(viewModel) { viewModel::selectOpportunityRadarReport }
            val onGenerateOpinion = remember(viewModel) { viewModel::generateCustomerOpinion }
            val onDeleteOpinion = remember(viewModel) { viewModel::deleteCustomerOpinion }
            val onSelectOpinion = remember(viewModel) { viewModel::selectCustomerOpinion }
            val onCloseOpinion = remember(viewModel) { viewModel::closeCustomerOpinionDetail }
            val onCreateBid = remember(viewModel) { viewModel::createBidAnalysis }
            val onSelectBidCustomer = remember(viewModel) { viewModel::selectBidAnalysisCustomer }
            val onToggleAttachment = remember(viewModel) { viewModel::toggleBidAnalysisAttachment }
            val onUpdateBidNotes = remember(viewModel) { viewModel::updateBidAnalysisNote }
            val onSelectBid = remember(viewModel) { viewModel::selectBidAnalysis }
            val onGenerateVisit = remember(viewModel) { viewModel::generateVisitMonthlyReport }
            val onSelectVisit = remember(viewModel) { viewModel::selectVisitMonthlyReport }
            val onUpdateDraft = remember(viewModel) { viewModel::updateMonthlyReportDraft }
            val onStartEdit = remember(viewModel) { viewModel::startEditVisitMonthlyReport }
            val onCancelEdit = remember(viewModel) { viewModel::cancelEditVisitMonthlyReport }
            val onSaveVisit = remember(viewModel) { viewModel::saveVisitMonthlyReport }
            val onSelectDraft = remember(viewModel) { viewModel::selectContentDraft }
            val onDraftText = remember(viewModel) { viewModel::updateContentDraftText }
            val onDraftTopic = remember(viewModel) { viewModel::updateContentDraftTopic }
            val onDraftPrompt = remember(viewModel) { viewModel::updateContentDraftExtraPrompt }
            val onDraftCustomer = remember(viewModel) { viewModel::selectContentDraftCustomer }
            val onGenerateDraft = remember(viewModel) { viewModel::generateContentDraft }
            val onSaveDraft = remember(viewModel) { viewModel::saveContentDraft }
            val onApproveDraft = remember(viewModel) { viewModel::approveContentDraft }
            val onDiscardDraft = remember(viewModel) { viewModel::discardContentDraft }
            val onSelectForecast = remember(viewModel) { viewModel::selectDealForecast }
            val onForecastCustomer = remember(viewModel) { viewModel::selectDealForecastCustomer }
            val onGenerateForecast = remember(viewModel) { viewModel::generateDealForecast }
            val onCreateAuthTicket = remember(viewModel) { viewModel::createWechatAuthTicket }
            val onRefreshAuth = remember(viewModel) { viewModel::refreshWechatAuthTicket }
            val onOpenAuth = remember(viewModel) { viewModel::openWechatAuthLink }
            val onClawbotLogin = remember(viewModel) { viewModel::startClawbotLogin }
            val onWorkWechatBind = remember(viewModel) { viewModel::bindWorkWechatConnection }

            // BusinessFeatureCallbacks is rebuilt whenever this branch recomposes, but every
            // member is one of the remembered references above. Its parameter names differ from
            // the local names, for example onUpdateBidNotes becomes onBidAnalysisNoteChange, so
            // wiring is matched by the named arguments, not by order.
            StateContent(
                state = routeState,
                request = topBarAction,
                callbacks = BusinessFeatureCallbacks(
                    onCreateRadar = onCreateRadar,
                    onUpdateRadar = onUpdateRadar,
                    onDeleteRadar = onDeleteRadar,
                    onRunSelectedRadar = onRunRadar,
                    onSelectRadar = onSelectRadar,
                    onSelectRadarReport = onSelectReport,
                    onGenerateCustomerOpinion = onGenerateOpinion,
                    onDeleteCustomerOpinion = onDeleteOpinion,
                    onSelectCustomerOpinion = onSelectOpinion,
                    onCloseCustomerOpinionDetail = onCloseOpinion,
                    onCreateBidAnalysis = onCreateBid,
                    onSelectBidAnalysisCustomer = onSelectBidCustomer,
                    onToggleBidAnalysisAttachment = onToggleAttachment,
                    onBidAnalysisNoteChange = onUpdateBidNotes,
                    onSelectBidAnalysis = onSelectBid,
                    onGenerateVisitMonthlyReport = onGenerateVisit,
                    onSelectVisitMonthlyReport = onSelectVisit,
                    onMonthlyReportDraftChange = onUpdateDraft,
                    onStartEditVisitMonthlyReport = onStartEdit,
                    onCancelEditVisitMonthlyReport = onCancelEdit,
                    onSaveVisitMonthlyReport = onSaveVisit,
                    onSelectContentDraft = onSelectDraft,
                    onContentDraftTextChange = onDraftText,
                    onContentDraftTopicChange = onDraftTopic,
                    onContentDraftExtraPromptChange = onDraftPrompt,
                    onSelectContentDraftCustomer = onDraftCustomer,
                    onGenerateContentDraft = onGenerateDraft,
                    onSaveContentDraft = onSaveDraft,
                    onApproveContentDraft = onApproveDraft,
                    onDiscardContentDraft = onDiscardDraft,
                    onSelectDealForecast = onSelectForecast,
                    onSelectDealForecastCustomer = onForecastCustomer,
                    onGenerateDealForecast = onGenerateForecast,
                    onCreateWechatAuthTicket = onCreateAuthTicket,
                    onRefreshWechatAuthTicket = onRefreshAuth,
                    onOpenWechatAuthLink = onOpenAuth,
                    onStartClawbotLogin = onClawbotLogin,
                    onBindWorkWechatConnection = onWorkWechatBind
                ),
                onConsumeTopBarAction = onNavigateBack
            )
        }
        is TabItem -> when (screen.tab) {
            // DashboardUiState is assembled fresh from routeState on each recomposition. Leads and
            // customers come from recordsState and the other fields from routeState itself.
            // Opening a customer or lead from the overview first switches the selected tab and
            // then opens the record. The lead lambda is also keyed on the leads list because it
            // captures routeState and looks the id up at call time. For an id missing from the
            // list, firstOrNull yields null and neither the tab switch nor openLead runs.
            AppSection.Overview -> DashboardContent(
                state = DashboardUiState(
                    user = routeState.user,
                    projects = routeState.projects,
                    selectedProject = routeState.selectedProject,
                    stats = routeState.stats,
                    leads = recordsState.leads,
                    customers = recordsState.customers,
                    kbItems = routeState.kbItems,
                    overviewPanel = routeState.overviewPanel,
                    scheduleDisplayMode = routeState.scheduleDisplayMode,
                    timelineCentered = routeState.timelineCentered
                ),
                onCenteredChange = remember(viewModel) { viewModel::updateTimelineCentered },
                onScheduleDisplayModeChange = remember(viewModel) { viewModel::updateScheduleDisplayMode },
                onOpenCustomer = remember(viewModel) { { id -> viewModel.selectTab(AppSection.Customers); viewModel.openCustomer(id) } },
                onOpenLead = remember(viewModel, routeState.recordsState.leads) {
                    { id -> routeState.recordsState.leads.firstOrNull { it.id == id }?.let { viewModel.selectTab(AppSection.Leads); viewModel.openLead(it) } }
                }
            )
            // The Leads tab is already selected here, so opening a lead calls openLead directly
            // with no tab switch. Conversion acts on the view model's selected lead, not on a lead
            // passed in.
            AppSection.Leads -> LeadListContent(
                recordsState = recordsState,
                onOpenLead = remember(viewModel) { viewModel::openLead },
                onConvertLead = remember(viewModel) { viewModel::convertSelectedLeadToCustomer }
            )
            // showDetail and onDismiss are passed through unchanged, so the add-customer form for
            // this tab is drawn by CustomerListDialog, not by the check at the end. onOpenCustomer
            // takes a nullable id and forwards it as is. onOpenLead here receives a lead object,
            // not an id, and switches to the Leads tab before opening it. That is the same order
            // the overview uses.
            AppSection.Customers -> CustomerListDialog(
                recordsState = routeState.recordsState,
                showDetail = showDetail,
                onDismiss = onDismiss,
                callbacks = CustomerScreenCallbacks(
                    onOpenCustomer = remember(viewModel) { { id: String? -> viewModel.openCustomer(id) } },
                    onCreateCustomer = remember(viewModel) { viewModel::createCustomerProfile },
                    onProfileSave = remember(viewModel) { viewModel::updateCustomer },
                    onDetailPageChange = remember(viewModel) { viewModel::selectCustomerDetailPage },
                    onVisitInputChange = remember(viewModel) { viewModel::updateVisitInput },
                    onTranscribeVisitAudio = remember(viewModel) { viewModel::transcribeVisitAudio },
                    onCreateCustomerVisit = remember(viewModel) { viewModel::createCustomerVisit },
                    onCustomerWechatMissing = remember(viewModel) { viewModel::notifyCustomerWechatMissing },
                    onWechatCopied = remember(viewModel) { viewModel::notifyWechatCopied },
                    onWechatUnavailable = remember(viewModel) { viewModel::notifyWechatUnavailable },
                    onCustomerPhoneMissing = remember(viewModel) { viewModel::notifyCustomerPhoneMissing },
                    onDialerUnavailable = remember(viewModel) { viewModel::notifyDialerUnavailable },
                    onCustomerMapMissing = remember(viewModel) { viewModel::notifyCustomerMapMissing },
                    onAmapUnavailable = remember(viewModel) { viewModel::notifyAmapUnavailable },
                    onOpenLead = remember(viewModel) { { lead -> viewModel.selectTab(AppSection.Leads); viewModel.openLead(lead) } }
                )
            )
            // Only the compact layout shows a single message pane; otherwise the adaptive layout takes over
            AppSection.Messages -> if (!layoutSpec.isCompact) {
                // In the non-compact case the view model and layoutSpec are handed over whole, and
                // the messagePage switch below is not consulted at all.
                AdaptiveMessagesContent(routeState, viewModel, layoutSpec)
            } else when (routeState.messageState.messagePage) {
                // messagePage picks the one pane to show. Inbox gets the notification list with
                // mark-all-read, pin toggle, delete and open wired straight to the view model.
                Folder.Inbox -> notificationList(
                    messageState = routeState.messageState,
                    onMarkAllRead = remember(viewModel) { viewModel::markAllNotificationsRead },
                    onTogglePin = remember(viewModel) { viewModel::togglePinnedNotification },
                    onDelete = remember(viewModel) { viewModel::deleteMessageNotification },
                    onOpen = remember(viewModel) { viewModel::openMessageNotification }
                )
                // The Chat page reads the same messageState. Text edits and sending go to the view
                // model, which holds the input between recompositions.
                Folder.Chat -> chatInputBar(
                    messageState = routeState.messageState,
                    onInputChange = remember(viewModel) { viewModel::updateChatInput },
                    onSend = remember(viewModel) { viewModel::sendChatMessage }
                )
            }
            // MineScreen receives routeState and the view model themselves and does its own
            // wiring. No callbacks are remembered for it here.
            AppSection.Mine -> MineScreen(routeState, viewModel)
        }
    }
    // The Messages "+" menu's add customer opens the customer list's form over the other tabs.
    if (showDetail && !(screen is TabItem && screen.tab == AppSection.Customers)) {
        // Creation goes through createCustomerProfile, the same method the Customers tab passes as
        // onCreateCustomer, and dismissal uses the shared onDismiss. For example, showDetail true
        // on the Messages tab draws this form, and showDetail true on the Customers tab skips it.
        // showDetail true while a FeatureItem is open also draws it, because that screen is not a
        // TabItem.
        AddCustomerForm(onDismiss, remember(viewModel) { viewModel::createCustomerProfile })
    }
}
