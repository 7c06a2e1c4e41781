/*
 * Ranks the plans a feature can need; BusinessFeature.tier returns Free for every feature.
 */
package app.state

/**
 * The plan a business feature needs, lowest first as the plan check reads them: Free features come
 * with every plan, Pro ones with the "pro" and "plus" plans, Plus ones only with "plus".
 */
enum class PlanTier {
    Free,
    Pro,
    Plus,
}
