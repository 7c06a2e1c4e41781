package app.account;

import collections.CollectionUtils;

import core.ResultFailure;

import functions.Function1;

import java.util.ArrayList;
import java.util.List;

import app.icons.ResultUtils;

import app.settings.AppSettings;

import app.state.BusinessFeature;
import app.state.BusinessUiState;
import app.state.SessionUiState;

import app.support.AppUtilsKt;

/**
 * Maps one UI state to a new one from settings; caseIndex picks the session or the business
 * mapping.
 */
public final class RequestMapper implements Function1 {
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
                String primaryText = settings.primaryText;
                List primaryItems = settings.primaryItems;
                String secondaryText = settings.secondaryText;
                List secondaryItems = settings.secondaryItems;
                List options = settings.options;
                // With no options the selected option becomes "", never null.
                String firstOption = (String) CollectionUtils.firstOrNull(options);
                if (firstOption == null) {
                    firstOption = "";
                }
                // 144 is the copy call's bit mask for the arguments left at their defaults.
                return SessionUiState.copy(state, primaryText, primaryItems, secondaryText, secondaryItems, null, firstOption, options, null, 144);
            }
            default: {
                BusinessUiState state = (BusinessUiState) it;
                Iterable featureNames = this.source.featureNames;
                ArrayList features = new ArrayList<>();
                for (String featureName : (Iterable<String>) featureNames) {
                    Object parsed;
                    // Unknown names make valueOf throw; that failure is turned into null and the
                    // name skipped.
                    try {
                        parsed = BusinessFeature.valueOf(featureName);
                    } catch (Throwable e) {
                        parsed = ResultUtils.createFailure(e);
                    }
                    if (parsed instanceof ResultFailure) {
                        parsed = null;
                    }
                    BusinessFeature feature = (BusinessFeature) parsed;
                    if (feature != null) {
                        features.add(feature);
                    }
                }
                // Duplicates are removed before BidAnalysis is placed, so it appears once.
                List distinctFeatures = CollectionUtils.distinct(features);
                List selectedFeatures;
                // With no valid feature the default set is used in full.
                if (distinctFeatures.isEmpty()) {
                    selectedFeatures = CollectionUtils.listOf(BusinessFeature.DEFAULT_FEATURES);
                } else if (distinctFeatures.contains(BusinessFeature.BidAnalysis)) {
                    selectedFeatures = AppUtilsKt.insertMissingChannels(distinctFeatures);
                } else {
                    ArrayList mutableFeatures = CollectionUtils.toMutableList(distinctFeatures);
                    int size = mutableFeatures.size();
                    // BidAnalysis goes third, or at the end of a shorter list: with [A] it becomes
                    // [A, BidAnalysis].
                    int insertIndex = Math.min(2, size);
                    mutableFeatures.add(insertIndex, BusinessFeature.BidAnalysis);
                    selectedFeatures = AppUtilsKt.insertMissingChannels(mutableFeatures);
                }
                // The trailing -3 and 3 are the copy call's default masks; only the features and
                // the false flags are set.
                return BusinessUiState.copy(state, null, selectedFeatures, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, false,
                        null, null, null, false, null, false, -3, 3);
            }
        }
    }
}
