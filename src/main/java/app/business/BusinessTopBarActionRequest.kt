/*
 * Data class equality includes version, so repeated requests for one feature stay distinct.
 */
package app.business

import app.state.BusinessFeature

data class BusinessTopBarActionRequest(@JvmField val feature: BusinessFeature, val version: Long)
