/*
 * Builds a lookup array once, in the static initializer, that maps BusinessFeature ordinals to
 * switch case numbers 1 through 10 for ten listed constants. Constants not listed keep 0 in their
 * slot.
 */
package app.compose;

import app.state.BusinessFeature;

public abstract class ReportTypeSwitchMap {

    // Maps ReportType ordinals to switch case indices
    public static final int[] $SwitchMap$app$state$ReportType;

    static {
        // The array length equals the number of BusinessFeature constants, so every ordinal is a
        // valid index. For example, if BidAnalysis had ordinal 2, map[2] would become 3.
        int[] map = new int[BusinessFeature.values().length];
        try {
            // Each assignment sits in its own try. A constant missing at run time raises
            // NoSuchFieldError for that entry only; the error is caught, that slot stays 0, and
            // the following entries are still filled.
            map[BusinessFeature.OpportunityRadar.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BusinessFeature.CustomerSentiment.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BusinessFeature.BidAnalysis.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BusinessFeature.MonthlyReport.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BusinessFeature.GrowthInsight.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BusinessFeature.SmartAssistant.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BusinessFeature.CustomerChannel.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BusinessFeature.AutoFollowUp.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BusinessFeature.ContentDraft.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BusinessFeature.DealForecast.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        // The field is assigned only after all ten entries have been attempted.
        $SwitchMap$app$state$ReportType = map;
    }
}
