package app.compose;

import app.state.ReportType;

/**
 * Lookup table from ReportType ordinal to a 1-based case number used by switches over the enum;
 * ordinals not listed stay 0.
 */
public abstract class ReportTypeSwitchMap {

    // Maps ReportType ordinals to switch case indices
    public static final int[] $SwitchMap$app$state$ReportType;

    static {
        int[] map = new int[ReportType.values().length];
        // Each entry is guarded separately so an enum constant missing at run time throws
        // NoSuchFieldError only for that entry and leaves the rest of the table filled.
        try {
            map[ReportType.OpportunityRadar.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ReportType.CustomerSentiment.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ReportType.BidAnalysis.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ReportType.MonthlyReport.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ReportType.GrowthInsight.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ReportType.SmartAssistant.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ReportType.CustomerChannel.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ReportType.AutoFollowUp.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ReportType.ContentStudio.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ReportType.DealForecast.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$state$ReportType = map;
    }
}
