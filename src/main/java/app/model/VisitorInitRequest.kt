/*
 * Visitor start-up input; no field has a default, so decoding requires all five.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class VisitorInitRequest(
    val embedToken: String,
    val visitorId: String,
    val currentPageUrl: String,
    val referrer: String,
    val userAgent: String
)
