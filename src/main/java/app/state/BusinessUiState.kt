/*
 * Holds one immutable snapshot of the business screens. For each feature it keeps a list of
 * records beside the record picked from it. It also keeps the form inputs for requesting bid
 * analyses, content drafts and deal forecasts, the monthly report editor's text and mode, and
 * WeChat and clawbot connection data with their loading flags. As a data class, it is changed by
 * copying it with new values rather than by mutation, starting from the no-argument constructor.
 */
package app.state

import app.model.BidAnalysisRecord
import app.model.ClawbotChannelAccountRecord
import app.model.ContentDraftRecord
import app.model.CustomerAttachmentRecord
import app.model.CustomerOpinionRecord
import app.model.CustomerProfileRecord
import app.model.DealForecastRecord
import app.model.OpportunityRadarRecord
import app.model.OpportunityRadarReportRecord
import app.model.VisitMonthlyReportRecord
import app.model.WechatAuthTicketRecord
import app.model.WechatConnectionRecord

/**
 * The opportunity radar selection is stored as an id string, while each other selection stores the
 * chosen record itself or null. The secondary constructor passes all 34 values by position, so
 * adding, removing or reordering a property here means editing that argument list to match, in the
 * same order.
 */
data class BusinessUiState(
    val customers: List<CustomerProfileRecord>,
    val businessFeatures: List<BusinessFeature>,
    val activeBusinessFeature: BusinessFeature?,
    val opportunityRadars: List<OpportunityRadarRecord>,
    val selectedOpportunityRadarId: String,
    val opportunityRadarReports: List<OpportunityRadarReportRecord>,
    val selectedOpportunityRadarReport: OpportunityRadarReportRecord?,
    val bidAnalyses: List<BidAnalysisRecord>,
    val selectedBidAnalysis: BidAnalysisRecord?,
    val bidAnalysisCustomerId: String,
    val bidAnalysisAttachments: List<CustomerAttachmentRecord>,
    val selectedBidAttachmentIds: List<String>,
    val bidAnalysisNote: String,
    val customerOpinions: List<CustomerOpinionRecord>,
    val selectedCustomerOpinion: CustomerOpinionRecord?,
    val visitMonthlyReports: List<VisitMonthlyReportRecord>,
    val selectedVisitMonthlyReport: VisitMonthlyReportRecord?,
    val contentDrafts: List<ContentDraftRecord>,
    val selectedContentDraft: ContentDraftRecord?,
    val contentDraftText: String,
    val contentDraftType: String,
    val contentDraftTopic: String,
    val contentDraftExtraPrompt: String,
    val contentDraftCustomerId: String,
    val dealForecasts: List<DealForecastRecord>,
    val selectedDealForecast: DealForecastRecord?,
    val dealForecastCustomerId: String,
    val monthlyReportEditMode: Boolean,
    val monthlyReportDraft: String,
    val wechatConnections: List<WechatConnectionRecord>,
    val wechatAuthTicket: WechatAuthTicketRecord?,
    val wechatAuthLoading: Boolean,
    val clawbotChannelAccounts: List<ClawbotChannelAccountRecord>,
    val clawbotAuthLoading: Boolean
) {
    /** The starting state: every list empty, nothing selected, every text blank, nothing loading. */
    constructor() : this(
        emptyList(), emptyList(), null, emptyList(), "", emptyList(), null, emptyList(), null, "",
        emptyList(), emptyList(), "", emptyList(), null, emptyList(), null, emptyList(), null, "", "", "",
        "", "", emptyList(), null, "", false, "", emptyList(), null, false, emptyList(), false,
    )
}
