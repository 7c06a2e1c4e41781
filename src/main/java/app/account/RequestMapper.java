/*
 * Maps one UI state to a copy rebuilt from AppSettings, with the branch chosen by caseIndex. Case
 * 0 refills a SessionUiState's login fields from the stored URL, login name and phone histories.
 * Any other index rebuilds a BusinessUiState's feature list from the stored feature order: names
 * are parsed, unknown ones are dropped, duplicates are removed, BidAnalysis is ensured and missing
 * channels are inserted.
 */
package app.account;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import app.settings.AppSettings;

import app.state.BusinessFeature;
import app.state.BusinessUiState;
import app.state.SessionUiState;

import app.support.AppUtilsKt;

public final class RequestMapper implements Function1<Object, Object> {
    public final int caseIndex;
    public final AppSettings source;

    public RequestMapper(AppSettings source, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
    }

    @Override
    public final Object invoke(Object it) {
        switch (caseIndex) {
            case 0: {
                SessionUiState state = (SessionUiState) it;
                AppSettings settings = this.source;
                String primaryText = settings.getBaseUrl();
                List primaryItems = settings.getBaseUrlHistory();
                String secondaryText = settings.getLastLoginName();
                List secondaryItems = settings.getLoginNameHistory();
                List options = settings.getLoginPhoneHistory();
                // The phone field takes the first history entry, or an empty string when the
                // history is empty; the full list is still passed on as the options.
                String firstOption = (String) CollectionsKt.firstOrNull(options);
                if (firstOption == null) {
                    firstOption = "";
                }
                // The password and the code are kept as they are.
                return state.copy(primaryText, primaryItems, secondaryText, secondaryItems, state.getPassword(), firstOption, options, state.getLoginCode());
            }
            default: {
                BusinessUiState state = (BusinessUiState) it;
                Iterable featureNames = this.source.getBusinessFeatureOrder();
                ArrayList features = new ArrayList<>();
                for (String featureName : (Iterable<String>) featureNames) {
                    Object parsed;
                    // A name that is not a BusinessFeature constant makes valueOf throw. The error
                    // is wrapped as a failure and then turned into null, so the name is skipped
                    // instead of failing the whole mapping.
                    try {
                        parsed = BusinessFeature.valueOf(featureName);
                    } catch (Throwable e) {
                        parsed = ResultKt.createFailure(e);
                    }
                    if (parsed instanceof Result.Failure) {
                        parsed = null;
                    }
                    BusinessFeature feature = (BusinessFeature) parsed;
                    if (feature != null) {
                        features.add(feature);
                    }
                }
                // distinct keeps the first occurrence of each feature in its stored order, so [A,
                // B, A] becomes [A, B].
                List distinctFeatures = CollectionsKt.distinct(features);
                List selectedFeatures;
                // When no stored name parsed, the defaults are used as they are and
                // insertMissingChannels is not applied.
                if (distinctFeatures.isEmpty()) {
                    selectedFeatures = CollectionsKt.listOf(BusinessFeature.DEFAULT_FEATURES);
                } else if (distinctFeatures.contains(BusinessFeature.BidAnalysis)) {
                    selectedFeatures = AppUtilsKt.insertMissingChannels(distinctFeatures);
                } else {
                    List mutableFeatures = CollectionsKt.toMutableList((Iterable) distinctFeatures);
                    int size = mutableFeatures.size();
                    // BidAnalysis goes in at position 2, or at the end of a shorter list. For
                    // example, [A] becomes [A, BidAnalysis], and [A, B, C] becomes [A, B,
                    // BidAnalysis, C].
                    int insertIndex = Math.min(2, size);
                    mutableFeatures.add(insertIndex, BusinessFeature.BidAnalysis);
                    selectedFeatures = AppUtilsKt.insertMissingChannels(mutableFeatures);
                }
                // Only the features are set; every other field is kept.
                return state.copy(state.getCustomers(), selectedFeatures, state.getActiveBusinessFeature(), state.getOpportunityRadars(), state.getSelectedOpportunityRadarId(), state.getOpportunityRadarReports(), state.getSelectedOpportunityRadarReport(), state.getBidAnalyses(), state.getSelectedBidAnalysis(), state.getBidAnalysisCustomerId(), state.getBidAnalysisAttachments(), state.getSelectedBidAttachmentIds(), state.getBidAnalysisNote(), state.getCustomerOpinions(), state.getSelectedCustomerOpinion(), state.getVisitMonthlyReports(), state.getSelectedVisitMonthlyReport(), state.getContentDrafts(), state.getSelectedContentDraft(), state.getContentDraftText(), state.getContentDraftType(), state.getContentDraftTopic(), state.getContentDraftExtraPrompt(), state.getContentDraftCustomerId(), state.getDealForecasts(), state.getSelectedDealForecast(), state.getDealForecastCustomerId(), state.getMonthlyReportEditMode(), state.getMonthlyReportDraft(), state.getWechatConnections(), state.getWechatAuthTicket(), state.getWechatAuthLoading(), state.getClawbotChannelAccounts(), state.getClawbotAuthLoading());
            }
        }
    }
}
