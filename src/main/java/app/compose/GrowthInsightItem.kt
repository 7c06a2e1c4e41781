/*
 * Holds one insight entry as an id plus title, subtitle and content strings.
 */
package app.compose

data class GrowthInsightItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val content: String,
)
