package app.business

/**
 * One destination of the navigation bar and side rail: a main tab ([TabItem]) or a business
 * feature ([FeatureItem]).
 */
sealed interface NavItem
