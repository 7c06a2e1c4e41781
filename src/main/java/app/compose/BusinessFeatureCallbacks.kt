/*
 * Groups the action handlers for several business features (radars and their reports, customer
 * opinions, bid analyses, visit monthly reports, content drafts, deal forecasts and the WeChat,
 * Clawbot and Work WeChat connections) into one value of function-typed properties, so a caller
 * can pass a single object instead of dozens of separate lambdas. The record types come from
 * app.model, while WechatWorkBindForm is resolved from this same package.
 */
package app.compose

import app.model.OpportunityRadarRecord
import app.model.OpportunityRadarReportRecord

/**
 * Every property is a plain function type except onBindWorkWechatConnection, which is suspend and
 * so can only be invoked from a coroutine or another suspend function. Because this is a data
 * class, equality compares the lambdas by reference, so a new instance built with freshly created
 * lambdas is never equal to the previous one.
 */
data class BusinessFeatureCallbacks(
    val onCreateRadar: (String, String, String, Boolean) -> Unit,
    val onUpdateRadar: (OpportunityRadarRecord, String, String, String, Boolean?) -> Unit,
    val onDeleteRadar: (OpportunityRadarRecord) -> Unit,
    val onRunSelectedRadar: () -> Unit,
    val onSelectRadar: (OpportunityRadarRecord) -> Unit,
    val onSelectRadarReport: (OpportunityRadarReportRecord) -> Unit,
    val onGenerateCustomerOpinion: (String) -> Unit,
    val onDeleteCustomerOpinion: (String) -> Unit,
    val onSelectCustomerOpinion: (String) -> Unit,
    val onCloseCustomerOpinionDetail: () -> Unit,
    val onCreateBidAnalysis: () -> Unit,
    val onSelectBidAnalysisCustomer: (String) -> Unit,
    val onToggleBidAnalysisAttachment: (String) -> Unit,
    val onBidAnalysisNoteChange: (String) -> Unit,
    val onSelectBidAnalysis: (String) -> Unit,
    val onGenerateVisitMonthlyReport: () -> Unit,
    val onSelectVisitMonthlyReport: (String) -> Unit,
    val onMonthlyReportDraftChange: (String) -> Unit,
    val onStartEditVisitMonthlyReport: () -> Unit,
    val onCancelEditVisitMonthlyReport: () -> Unit,
    val onSaveVisitMonthlyReport: () -> Unit,
    val onSelectContentDraft: (String) -> Unit,
    val onContentDraftTextChange: (String) -> Unit,
    val onContentDraftTopicChange: (String) -> Unit,
    val onContentDraftExtraPromptChange: (String) -> Unit,
    val onSelectContentDraftCustomer: (String) -> Unit,
    val onGenerateContentDraft: () -> Unit,
    val onSaveContentDraft: () -> Unit,
    val onApproveContentDraft: () -> Unit,
    val onDiscardContentDraft: () -> Unit,
    val onSelectDealForecast: (String) -> Unit,
    val onSelectDealForecastCustomer: (String) -> Unit,
    val onGenerateDealForecast: () -> Unit,
    val onCreateWechatAuthTicket: () -> Unit,
    val onRefreshWechatAuthTicket: () -> Unit,
    val onOpenWechatAuthLink: () -> Unit,
    val onStartClawbotLogin: () -> Unit,
    val onBindWorkWechatConnection: suspend (WechatWorkBindForm) -> Unit,
)
