package app.dashboard.customer

import app.model.CustomerProfileRecord
import app.model.LeadRecord

/**
 * One entry of the overview's "today" to-do list: a customer to follow up or a lead to handle.
 * [subtitle] is the bold first line, [description] and [meta] the lines under it, [tag] the
 * coloured label beside it in [color] (a Compose colour value); [priority] and [score] order the
 * list, and [kind] says what tapping the entry opens.
 */
data class TodayTask(
    @JvmField val id: String,
    @JvmField val subtitle: String,
    @JvmField val description: String,
    @JvmField val meta: String,
    @JvmField val tag: String,
    @JvmField val color: Long,
    @JvmField val priority: Int,
    @JvmField val score: Int,
    @JvmField val kind: TodayTaskKind,
)

/**
 * What a to-do entry refers to.
 */
sealed class TodayTaskKind

/** A customer whose follow-up is due. */
class CustomerTask(@JvmField val customer: CustomerProfileRecord) : TodayTaskKind()

/** A lead waiting to be handled. */
class LeadTask(@JvmField val lead: LeadRecord) : TodayTaskKind()
