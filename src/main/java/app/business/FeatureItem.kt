/*
 * Wraps a BusinessFeature so it can be used as a NavItem.
 */
package app.business

import app.state.BusinessFeature

data class FeatureItem(val feature: BusinessFeature) : NavItem
