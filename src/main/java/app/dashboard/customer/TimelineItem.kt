/*
 * Plain value types for the overview timeline: each TimelineItem carries display text, an unparsed
 * timestamp string and one of three kinds, and the data class supplies equality and copies.
 */
package app.dashboard.customer

/**
 * What a timeline entry stands for; it picks the colour of the entry's dot.
 */
enum class TimelineItemType {
    Visit,
    Lead,
    Customer,
}

/**
 * One entry of the overview timeline: a visit, a lead or a customer update. [updateTime] is the
 * raw timestamp text the entry is sorted and labelled by; [badge] is the line shown under the
 * subtitle.
 */
data class TimelineItem(
    val title: String,
    val subtitle: String,
    val badge: String,
    val updateTime: String,
    val type: TimelineItemType,
)
