package app.compose

/** The growth insight row as the pending-integration row names it. */
typealias IntegrationItem = GrowthInsightItem

/** The id of the insight the row stands for. */
val GrowthInsightItem.insightId: String
    get() = id
