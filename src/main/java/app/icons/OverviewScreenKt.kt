/*
 * Builds the dashboard overview: a stats grid or a caption when stats are missing, then a fading
 * panel switch that shows a timeline. The timeline comes from the state's customers and leads.
 * Visits by the current user, or visits with no owner, are preferred. When there are none, every
 * lead and each customer with a timestamp is used instead. A saveable visible count trims the
 * list, and the full list, the trimmed list and the count state all go to OverviewPanelContent
 * together with the callbacks.
 */
package app.icons

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.adaptive.Caption
import app.dashboard.customer.OverviewPanelContent
import app.dashboard.customer.TimelineItem
import app.dashboard.customer.TimelineItemType
import app.state.DashboardUiState
import app.strings.rememberUiStrings
import com.ralmelor.waic.android.R

@Composable
fun OverviewScreen(
    state: DashboardUiState,
    onCenteredChange: (Boolean) -> Unit,
    onScheduleDisplayModeChange: (String) -> Unit,
    onOpenCustomer: (String?) -> Unit,
    onOpenLead: (String) -> Unit,
) {
    val leads = state.leads
    val customers = state.customers
    val currentUser = state.user
    val strings = rememberUiStrings()
    // The list is rebuilt only when a user identifier, customers or leads change; strings is not a
    // key. The final sort compares updateTime as plain strings, so the order is chronological only
    // when every timestamp uses the same fixed-width format.
    val todayItems = remember(currentUser?.recordId, currentUser?.loginName, currentUser?.displayName, customers, leads) {
        val resolver = strings.resolver
        // Blank identifiers are dropped so an empty field never matches a visit's empty owner. If
        // all three are null or blank, the set is empty and every visit passes.
        val todayVisitOwnerKeys = listOfNotNull(currentUser?.recordId, currentUser?.loginName, currentUser?.displayName)
            .filterNot { it.isBlank() }
            .toSet()
        val todayVisitItems = customers.flatMap { customer ->
            // Keeps visits of the current user and visits without any owner.
            customer.visitRecords.filter { visit ->
                val ownerId = visit.createdName
                // Both visit fields are checked against the same key set, so a match on either one
                // keeps the visit.
                val ownerName = visit.createdBy
                when {
                    todayVisitOwnerKeys.isEmpty() -> true
                    ownerId in todayVisitOwnerKeys -> true
                    ownerName in todayVisitOwnerKeys -> true
                    // A visit naming some other owner is dropped. With keys {"u1"}, createdName
                    // "u2" gives false, while blank createdName and createdBy fall through to
                    // true.
                    ownerId.isNotBlank() || ownerName.isNotBlank() -> false
                    else -> true
                }
            }.map { visit ->
                TimelineItem(
                    title = customerDisplayName(customer, strings),
                    subtitle = visit.createdName.ifBlank { resolver.get(arrayOf(), R.string.waic_current_user) }.let {
                        // The owner label is createdName, or the current-user string when that is
                        // blank. It is then formatted into the visit subtitle.
                        resolver.get(arrayOf(it), R.string.waic_timeline_visit_subtitle)
                    },
                    badge = visit.content.ifBlank { resolver.get(arrayOf(), R.string.waic_visit_record_created) },
                    updateTime = visit.updateTime.ifBlank { visit.createTime },
                    type = TimelineItemType.Visit,
                )
            }
        }
        // Every lead becomes an item. The title falls back from name to salutation to the unnamed
        // string, and the badge from summary to question to customerId or "".
        val todayLeadItems = leads.map { lead ->
            TimelineItem(
                title = lead.name.ifBlank { lead.salutation.ifBlank { resolver.get(arrayOf(), R.string.waic_unnamed_lead) } },
                subtitle = resolver.get(
                    arrayOf(lead.sourceUrl, lead.projectId),
                    R.string.waic_lead_process_subtitle,
                ),
                badge = lead.conversationSummary.ifBlank { lead.question.ifBlank { lead.customerId.orEmpty() } },
                updateTime = lead.updateTime.ifBlank { lead.createTime },
                type = TimelineItemType.Lead,
            )
        }
        // Only customers with some timestamp are used. updateTime takes the first non-blank of
        // updateTime, lastVisitAt and createTime. The badge takes the first non-null, not the
        // first non-blank, of remark, scoreFactorsJson and followUpNote.
        val todayFallbackItems = customers
            .filter { it.updateTime.isNotBlank() || it.lastVisitAt.isNotBlank() || it.createTime.isNotBlank() }
            .map { customer ->
                TimelineItem(
                    title = customerDisplayName(customer, strings),
                    subtitle = resolver.get(
                        arrayOf(customer.followUpStatus.ifBlank { resolver.get(arrayOf(), R.string.waic_pending_follow_up) }),
                        R.string.waic_customer_process_subtitle,
                    ),
                    badge = customer.remark ?: customer.scoreFactorsJson ?: customer.followUpNote
                    ?: resolver.get(arrayOf(), R.string.waic_customer_profile_updated_timeline),
                    updateTime = customer.updateTime.ifBlank { customer.lastVisitAt.ifBlank { customer.createTime } },
                    type = TimelineItemType.Customer,
                )
            }
        // Visits come first; leads and customer updates are shown only when there are no visits.
        todayVisitItems
            .ifEmpty { todayLeadItems + todayFallbackItems }
            .filter { it.updateTime.isNotBlank() }
            .sortedByDescending { it.updateTime }
    }
    // The count is keyed on the list size and survives configuration changes. With 12 items it
    // starts at 12; if the list grows to 15, a new state starts at 15, and any lower value set by
    // the panel is lost.
    val visibleCount = rememberSaveable(todayItems.size) { mutableIntStateOf(todayItems.size) }
    // take never yields more items than the list holds, even when the count exceeds its size.
    val visibleItems = todayItems.take(visibleCount.intValue)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        val stats = state.stats
        // With no stats, only a caption is shown and the grid is skipped.
        if (stats == null) {
            Caption(strings.resolver.get(arrayOf(), R.string.waic_no_stats))
        } else {
            val resolver = strings.resolver
            // Six label/value pairs are passed in a fixed order.
            StatsGrid(
                pairs = listOf(
                    Pair(resolver.get(arrayOf(), R.string.waic_stats_knowledge_base), stats.kbCount.toString()),
                    Pair(resolver.get(arrayOf(), R.string.waic_stats_sessions), stats.sessionCount.toString()),
                    Pair(resolver.get(arrayOf(), R.string.waic_stats_messages), stats.messageCount.toString()),
                    Pair(resolver.get(arrayOf(), R.string.waic_stats_leads), stats.leadCount.toString()),
                    Pair(resolver.get(arrayOf(), R.string.waic_stats_used), stats.usedCount.toString()),
                    Pair(resolver.get(arrayOf(), R.string.waic_stats_limit), stats.monthlyLimit.toString()),
                )
            )
        }

        // weight(1f) gives the panel the column's remaining height. A change of
        // state.overviewPanel fades the old content out while the new one fades in.
        AnimatedContent(
            targetState = state.overviewPanel,
            modifier = Modifier.weight(1f),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "overview-panel-switch",
        ) { panel ->
            OverviewPanelContent(
                panel = panel,
                items = todayItems,
                visibleItems = visibleItems,
                state = state,
                onCenteredChange = onCenteredChange,
                visibleCount = visibleCount,
                onScheduleDisplayModeChange = onScheduleDisplayModeChange,
                onOpenCustomer = onOpenCustomer,
                onOpenLead = onOpenLead,
            )
        }
    }
}
