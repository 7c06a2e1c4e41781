package app.business

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.MessageType
import app.adaptive.AdaptiveLayoutSpec
import app.compose.BusinessFeatureCallbacks
import app.compose.StateContent
import app.customer.CustomerListDialog
import app.customer.CustomerScreenCallbacks
import app.customer.LeadListContent
import app.dashboard.DashboardContent
import app.inbox.chatInputBar
import app.inbox.notificationList
import app.mine.MineScreen
import app.state.DashboardUiState
import app.state.WorkspaceUiState
import app.state.WorkspaceViewModel
import app.support.messageUiStateOf

@Composable
private fun CompactRouteContent(
    routeState: WorkspaceUiState,
    viewModel: WorkspaceViewModel,
    featureGate: FeatureGate,
    showDetail: Boolean,
    onDismiss: () -> Unit,
    onNavigateBack: (() -> Unit)?,
    layoutSpec: AdaptiveLayoutSpec
) {
    val recordsState = routeState.recordsState
    // The route is resolved from the whole state on every recomposition. A feature screen state
    // takes precedence because it is matched before any plain section route.
    val screen = resolveRoute(routeState)

    when (screen) {
        // Feature screens receive remembered references to the view model's actions
        is OpportunityRadarState -> {
            // Keying remember on viewModel keeps the same callback objects across recompositions
            // and rebuilds them only when a different view model instance arrives. The feature
            // screen then sees stable callbacks and is not recomposed just because this function
            // ran again.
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

            // The callbacks are grouped into one object so the feature screens take a single
            // parameter instead of dozens. Each entry must refer to the remembered value above,
            // not a fresh reference, or the stability gained by remember is lost.
            StateContent(
                routeState = routeState,
                featureGate = featureGate,
                callbacks = BusinessFeatureCallbacks(
                    onCreateRadar = onCreateRadar,
                    onUpdateRadar = onUpdateRadar,
                    onDeleteRadar = onDeleteRadar,
                    onRunRadar = onRunRadar,
                    onSelectRadar = onSelectRadar,
                    onSelectReport = onSelectReport,
                    onGenerateOpinion = onGenerateOpinion,
                    onDeleteOpinion = onDeleteOpinion,
                    onSelectOpinion = onSelectOpinion,
                    onCloseOpinion = onCloseOpinion,
                    onCreateBid = onCreateBid,
                    onSelectBidCustomer = onSelectBidCustomer,
                    onToggleAttachment = onToggleAttachment,
                    onUpdateBidNotes = onUpdateBidNotes,
                    onSelectBid = onSelectBid,
                    onGenerateVisit = onGenerateVisit,
                    onSelectVisit = onSelectVisit,
                    onUpdateDraft = onUpdateDraft,
                    onStartEdit = onStartEdit,
                    onCancelEdit = onCancelEdit,
                    onSaveVisit = onSaveVisit,
                    onSelectDraft = onSelectDraft,
                    onDraftText = onDraftText,
                    onDraftTopic = onDraftTopic,
                    onDraftPrompt = onDraftPrompt,
                    onDraftCustomer = onDraftCustomer,
                    onGenerateDraft = onGenerateDraft,
                    onSaveDraft = onSaveDraft,
                    onApproveDraft = onApproveDraft,
                    onDiscardDraft = onDiscardDraft,
                    onSelectForecast = onSelectForecast,
                    onForecastCustomer = onForecastCustomer,
                    onGenerateForecast = onGenerateForecast,
                    onCreateAuthTicket = onCreateAuthTicket,
                    onRefreshAuth = onRefreshAuth,
                    onOpenAuth = onOpenAuth,
                    onClawbotLogin = onClawbotLogin,
                    onWorkWechatBind = onWorkWechatBind
                ),
                onNavigateBack = onNavigateBack
            )
        }
        is SectionRoute -> when (screen.section) {
            // The dashboard state is rebuilt from the route and records state on each
            // recomposition. Leads and customers come from recordsState, while everything else is
            // read directly from routeState.
            AppSection.DASHBOARD -> DashboardContent(
                dashboard = DashboardUiState(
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
                onTimelineViewportChange = remember(viewModel) { viewModel::updateTimelineCentered },
                onScheduleDisplayModeChange = remember(viewModel) { viewModel::updateScheduleDisplayMode },
                onOpenOverview = remember(viewModel) { { panel -> viewModel.openOverviewPanel(panel) } },
                onOpenCustomers = remember(viewModel) { { viewModel.navigateTo(AppSection.CUSTOMERS) } }
            )
            AppSection.LEADS -> LeadListContent(
                recordsState = recordsState,
                onOpenLead = remember(viewModel) { viewModel::openLead },
                onConvertLead = remember(viewModel) { viewModel::convertSelectedLeadToCustomer }
            )
            // The customer list reads records from routeState.recordsState, the same object held
            // in recordsState. Whether the detail is shown, and how it is dismissed, are
            // controlled by the caller through showDetail and onDismiss.
            AppSection.CUSTOMERS -> CustomerListDialog(
                recordsState = routeState.recordsState,
                showDetail = showDetail,
                onDismiss = onDismiss,
                callbacks = CustomerScreenCallbacks(
                    onOpenCustomer = remember(viewModel) { viewModel::openCustomer },
                    onCreateCustomer = remember(viewModel) { viewModel::createCustomerProfile },
                    onCreateOrganization = remember(viewModel) { { name, industry -> viewModel.createCustomerOrganization(name, industry) } },
                    onSelectDetailPage = remember(viewModel) { viewModel::selectCustomerDetailPage },
                    onUpdateVisitInput = remember(viewModel) { viewModel::updateVisitInput },
                    onTranscribeVisitAudio = remember(viewModel) { viewModel::transcribeVisitAudio },
                    onCreateVisit = remember(viewModel) { viewModel::createCustomerVisit },
                    onNotifyWechatMissing = remember(viewModel) { viewModel::notifyCustomerWechatMissing },
                    onNotifyWechatCopied = remember(viewModel) { viewModel::notifyWechatCopied },
                    onNotifyWechatUnavailable = remember(viewModel) { viewModel::notifyWechatUnavailable },
                    onNotifyPhoneMissing = remember(viewModel) { viewModel::notifyCustomerPhoneMissing },
                    onNotifyDialerUnavailable = remember(viewModel) { viewModel::notifyDialerUnavailable },
                    onNotifyMapMissing = remember(viewModel) { viewModel::notifyCustomerMapMissing },
                    onNotifyAmapUnavailable = remember(viewModel) { viewModel::notifyAmapUnavailable }
                )
            )
            // Only the compact layout shows a single message pane; otherwise the adaptive layout takes over
            AppSection.MESSAGES -> if (!layoutSpec.isCompact) {
                // Wider layouts hand the whole message section to the adaptive content. Neither
                // the notification list nor the chat bar below is shown there.
                AdaptiveMessagesContent(routeState, viewModel, layoutSpec)
            } else when (routeState.messageState.type) {
                // Notification actions are forwarded straight to the view model. Pinning and
                // deleting are handled there, not in this list.
                MessageType.NOTIFICATIONS -> notificationList(
                    messageState = messageUiStateOf(routeState),
                    onMarkAllRead = remember(viewModel) { viewModel::markAllNotificationsRead },
                    onTogglePin = remember(viewModel) { viewModel::togglePinnedNotification },
                    onDelete = remember(viewModel) { viewModel::deleteMessageNotification },
                    onOpen = remember(viewModel) { viewModel::openMessageNotification }
                )
                // Only the input bar is composed for chat in the compact layout. Its text and send
                // actions go to the view model.
                MessageType.CHAT -> chatInputBar(
                    messageState = messageUiStateOf(routeState),
                    onInputChange = remember(viewModel) { viewModel::updateChatInput },
                    onSend = remember(viewModel) { viewModel::sendChatMessage }
                )
            }
            // The mine screen takes the view model itself instead of individual callbacks, so it
            // is not covered by the remembered references used elsewhere.
            AppSection.MINE -> MineScreen(routeState, viewModel)
        }
    }
}
