/*
 * Lists the business tools by stable name, gives each the plan it needs and a beta flag, and
 * supplies the default order for when no stored order is usable.
 */
package app.state

/**
 * The business tools reachable from the navigation bar next to the tabs. The order the user sees
 * is stored by name in the quick_feature_order preference, so renaming a constant drops it from a
 * saved order (it is then appended again at the end).
 */
enum class BusinessFeature {
    OpportunityRadar,
    CustomerSentiment,
    BidAnalysis,
    MonthlyReport,
    ContentDraft,
    DealForecast,
    GrowthInsight,
    SmartAssistant,
    CustomerChannel,
    AutoFollowUp;

    companion object {
        /** The order used when no valid order is stored: every feature, in declaration order. */
        @JvmField
        val DEFAULT_FEATURES: Array<BusinessFeature> = entries.toTypedArray()
    }

    /**
     * The plan this feature needs. No per-feature plan table is kept, so every
     * feature counts as included in all plans.
     */
    val tier: PlanTier
        get() = PlanTier.Free

    /** Features still in beta get a Beta badge: Growth insight is only a placeholder screen so far. */
    val isBeta: Boolean
        get() = this == GrowthInsight
}
