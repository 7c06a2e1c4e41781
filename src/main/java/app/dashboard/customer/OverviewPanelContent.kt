/*
 * Draws one of four Overview panels chosen by the OverviewPanel value and passes each one only the
 * state it reads. The timeline pages through its items using a MutableIntState shared with the
 * caller. The schedule and today panels derive their rows from state.customers (and state.leads)
 * inside remember, using followUpTime to parse times. A tapped today-task travels through
 * remembered opened state to a LaunchedEffect, which calls the open callbacks and then clears it.
 * ScheduleModeSwitch reports the chosen mode, and the schedule passes it on by name.
 */
package app.dashboard.customer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ViewList
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.adaptive.formatRelativeTime
import app.icons.customerDisplayName
import app.model.CustomerProfileRecord
import app.resources.ResourceProvider
import app.state.DashboardUiState
import app.state.OverviewPanel
import app.state.ScheduleDisplayMode
import app.strings.rememberStringResources
import com.ralmelor.waic.android.R
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeParseException

/** How many timeline entries are shown at first and added by each load-more. */
const val TimelinePageSize = 20

/**
 * The body of the Overview tab under the stats, for the panel picked in the switcher: the timeline
 * of [items] (of which [visibleItems], the first [visibleCount], are shown), the follow-up
 * schedule, the charts, or today's to-dos. Opening an entry goes through [onOpenCustomer] (a
 * customer id) or [onOpenLead] (a lead id).
 */
@Composable
fun OverviewPanelContent(
    panel: OverviewPanel,
    items: List<TimelineItem>,
    visibleItems: List<TimelineItem>,
    state: DashboardUiState,
    onCenteredChange: (Boolean) -> Unit,
    visibleCount: MutableIntState,
    onScheduleDisplayModeChange: (String) -> Unit,
    onOpenCustomer: (String?) -> Unit,
    onOpenLead: (String) -> Unit,
) {
    when (panel) {
        OverviewPanel.Timeline -> TimelinePanel(items, visibleItems, state.timelineCentered, onCenteredChange, visibleCount)
        OverviewPanel.Schedule -> SchedulePanel(state, onScheduleDisplayModeChange)
        OverviewPanel.Charts -> Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            CustomerOverview(state, Modifier)
        }
        OverviewPanel.Today -> TodayPanel(state, onOpenCustomer, onOpenLead)
    }
}

@Composable
private fun TimelinePanel(
    items: List<TimelineItem>,
    visibleItems: List<TimelineItem>,
    centered: Boolean,
    onCenteredChange: (Boolean) -> Unit,
    visibleCount: MutableIntState,
) {
    val strings = rememberStringResources()
    // A new list starts at its full size (the caller resets the count); the timeline shows it one
    // page at a time.
    LaunchedEffect(items.size) {
        // For example, a count of 57 when a new list of 80 arrives is cut back to 20. A count of
        // 12 stays as it is, so this never raises the count.
        if (visibleCount.intValue > TimelinePageSize) visibleCount.intValue = TimelinePageSize
    }
    // Returning early skips CustomerList, so an empty timeline shows no load-more or centering
    // control.
    if (items.isEmpty()) {
        EmptyPanelText(strings.getString(R.string.waic_no_timeline_records))
        return
    }
    // canLoadMore compares sizes, so it turns false once every item is visible. Each load-more
    // adds one page, capped at items.size: with 45 items, 20 becomes 40 and then 45.
    CustomerList(
        titleRes = R.string.waic_timeline_subtitle,
        items = visibleItems,
        alignCenter = centered,
        canLoadMore = visibleItems.size < items.size,
        onCenteredChange = onCenteredChange,
        onLoadMore = { visibleCount.intValue = minOf(items.size, visibleCount.intValue + TimelinePageSize) },
        modifier = Modifier.fillMaxSize(),
    )
}

/**
 * The customers' planned follow-ups, soonest first, as one step line (Timeline mode) or grouped
 * under their day (Calendar mode).
 */
@Composable
private fun SchedulePanel(state: DashboardUiState, onScheduleDisplayModeChange: (String) -> Unit) {
    val strings = rememberStringResources()
    // The list is rebuilt only when customers or strings change. Customers with a missing or
    // unparsable time are dropped. The rest are sorted by parsed time rather than raw text, so
    // times written in different formats still order correctly.
    val entries = remember(state.customers, strings) {
        state.customers
            .mapNotNull { customer ->
                val time = followUpTime(customer) ?: return@mapNotNull null
                time to TimelineItem(
                    title = customerDisplayName(customer, strings),
                    subtitle = customer.followUpStatus.ifBlank { strings.getString(R.string.waic_pending_follow_up) },
                    badge = customer.nextFollowUpAction.orEmpty(),
                    updateTime = customer.nextFollowUpTime.orEmpty(),
                    type = TimelineItemType.Customer,
                )
            }
            .sortedBy { it.first }
    }
    // Any mode other than Calendar is drawn as the single timeline list.
    val calendar = state.scheduleDisplayMode == ScheduleDisplayMode.Calendar
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Row(Modifier.fillMaxWidth()) {
            Column(Modifier.weight(1f)) {
                Text(strings.getString(R.string.waic_overview_schedule), style = MaterialTheme.typography.titleMedium)
                Text(
                    strings.getString(R.string.waic_schedule_subtitle),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The mode is passed on by its enum name, so the caller receives a string such as
            // "Calendar".
            ScheduleModeSwitch(state.scheduleDisplayMode, { mode -> onScheduleDisplayModeChange(mode.name) })
        }
        // An empty schedule keeps the header and mode switch visible, because return@Column skips
        // only the list.
        if (entries.isEmpty()) {
            EmptyPanelText(strings.getString(R.string.waic_unscheduled))
            return@Column
        }
        LazyColumn(Modifier.fillMaxSize()) {
            if (calendar) {
                // groupBy keeps the order in which days are first seen. Because the entries are
                // already sorted by time, days appear in ascending order and each day's rows stay
                // sorted. Day headers are keyed by the date's text.
                entries.groupBy { it.first.toLocalDate() }.forEach { (day, dayEntries) ->
                    item(key = day.toString()) {
                        Box(Modifier.padding(vertical = 6.dp)) { Title(day.toString()) }
                    }
                    val dayRows = dayEntries.map { it.second }
                    items(dayRows.size, itemContent = OverviewItemContent(dayRows, dayRows, false, false) as @Composable LazyItemScope.(Int) -> Unit)
                }
            } else {
                val rows = entries.map { it.second }
                items(rows.size, itemContent = OverviewItemContent(rows, rows, false, false) as @Composable LazyItemScope.(Int) -> Unit)
            }
        }
    }
}

/**
 * Today's to-dos: customers whose follow-up is due today or overdue, and leads not yet converted
 * into a customer; overdue first, then by score.
 */
@Composable
private fun TodayPanel(
    state: DashboardUiState,
    onOpenCustomer: (String?) -> Unit,
    onOpenLead: (String) -> Unit,
) {
    val strings = rememberStringResources()
    // todayTasks reads the current date, and its result is held until customers, leads or strings
    // change.
    val tasks = remember(state.customers, state.leads, strings) { todayTasks(state, strings) }
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(strings.getString(R.string.waic_today_todo), style = MaterialTheme.typography.titleMedium)
        Text(
            if (tasks.isEmpty()) strings.getString(R.string.waic_today_todo_empty_desc)
            else strings.getString(arrayOf(tasks.size), R.string.waic_today_todo_pending_desc),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        if (tasks.isEmpty()) {
            EmptyPanelText(strings.getString(R.string.waic_no_today_todo))
            return@Column
        }
        // A tapped card puts its task here (ItemCompositionLambda, the task-card item); it is opened
        // and cleared at once.
        val opened = remember { mutableStateOf<Any?>(null) }
        // Keyed on opened.value, the effect runs for each new tap. Resetting the value to null
        // runs it once more, and the null branch returns immediately.
        LaunchedEffect(opened.value) {
            when (val kind = (opened.value as TodayTask?)?.kind) {
                is CustomerTask -> onOpenCustomer(kind.customer.id)
                is LeadTask -> onOpenLead(kind.lead.id)
                null -> return@LaunchedEffect
            }
            opened.value = null
        }
        LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // ReportLambdaD is built from the task model, 0 and opened, then invoked on this
            // LazyListScope to add the task items.
            lambdas.ReportLambdaD(TodayTodoModel(tasks), 0, opened)(this)
        }
    }
}

private fun todayTasks(state: DashboardUiState, strings: ResourceProvider): List<TodayTask> {
    // The date is read once, so every customer is compared with the same day. A follow-up due
    // today is tagged today with priority 1, one due earlier is tagged overdue with priority 0,
    // and one due later is dropped.
    val today = LocalDate.now()
    val customerTasks = state.customers.mapNotNull { customer ->
        val day = followUpTime(customer)?.toLocalDate() ?: return@mapNotNull null
        if (day.isAfter(today)) return@mapNotNull null
        val overdue = day.isBefore(today)
        TodayTask(
            id = "customer-" + customer.id,
            subtitle = customerDisplayName(customer, strings),
            description = customer.nextFollowUpAction.orEmpty(),
            meta = formatRelativeTime(customer.nextFollowUpTime.orEmpty(), strings),
            tag = strings.getString(if (overdue) R.string.waic_overdue else R.string.waic_today),
            color = (if (overdue) Color(0xFFDC2626) else Color(0xFF2563EB)).value.toLong(),
            priority = if (overdue) 0 else 1,
            score = customer.priorityScore,
            kind = CustomerTask(customer),
        )
    }
    // Only leads whose customerId is null become tasks. They always get priority 2, so they sort
    // after every customer task.
    val leadTasks = state.leads.filter { it.customerId == null }.map { lead ->
        TodayTask(
            id = "lead-" + lead.id,
            subtitle = lead.name.ifBlank { lead.salutation.ifBlank { strings.getString(R.string.waic_unnamed_lead) } },
            description = lead.conversationSummary.ifBlank { lead.question },
            meta = formatRelativeTime(lead.updateTime.ifBlank { lead.createTime }, strings),
            tag = strings.getString(R.string.waic_lead),
            color = Color(0xFF7C3AED).value.toLong(),
            priority = 2,
            score = lead.leadScore,
            kind = LeadTask(lead),
        )
    }
    // For example, an overdue customer scored 10, a customer due today scored 90 and a lead scored
    // 95 sort as overdue, today, lead. Within one priority, the higher score comes first.
    return (customerTasks + leadTasks).sortedWith(compareBy<TodayTask> { it.priority }.thenByDescending { it.score })
}

/**
 * A customer's next follow-up time in the device's zone, parsed the way the follow-up chart does
 * (offset time, ISO local time, then [timestampFormats]); null when unset or unreadable.
 */
private fun followUpTime(customer: CustomerProfileRecord): LocalDateTime? {
    val raw = customer.nextFollowUpTime?.trim()
    // Trimming first means text made only of whitespace counts as unset.
    if (raw.isNullOrBlank()) return null
    return try {
        // An offset time is converted into the device's zone before the offset is dropped, so a
        // time written for another zone shows at the local hour.
        OffsetDateTime.parse(raw).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
    } catch (e: DateTimeParseException) {
        try {
            // Replacing the space with 'T' lets a date and time separated by a space parse as an
            // ISO local date-time. No zone conversion happens on this path.
            LocalDateTime.parse(raw.replace(' ', 'T'))
        } catch (e: DateTimeParseException) {
            // The formats are tried in order and the first one that parses wins. The result is
            // null when none of them parses.
            timestampFormats.firstNotNullOfOrNull { format ->
                try {
                    LocalDateTime.parse(raw, format)
                } catch (e: DateTimeParseException) {
                    null
                }
            }
        }
    }
}

/**
 * The schedule's mode switch: two icon buttons, list (timeline) and calendar; the one for [mode] is
 * tinted, and a tap passes its mode to [onSelect].
 */
@Composable
fun ScheduleModeSwitch(mode: ScheduleDisplayMode, onSelect: (ScheduleDisplayMode) -> Unit, modifier: Modifier = Modifier) {
    // The switch is BarHeight wide and IconSize tall, and weight splits that width equally between
    // the two buttons.
    Row(
        modifier
            .width(BarHeight)
            .height(IconSize)
            .background(MaterialTheme.colorScheme.surfaceVariant, MaterialTheme.shapes.small)
            .padding(2.dp)
    ) {
        // The list button counts as selected for every mode except Calendar, so exactly one button
        // is tinted.
        AlignButton(
            icon = Icons.AutoMirrored.Filled.ViewList,
            selected = mode != ScheduleDisplayMode.Calendar,
            onClick = { onSelect(ScheduleDisplayMode.Timeline) },
            modifier = Modifier.weight(1f),
        )
        AlignButton(
            icon = Icons.Filled.CalendarMonth,
            selected = mode == ScheduleDisplayMode.Calendar,
            onClick = { onSelect(ScheduleDisplayMode.Calendar) },
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * Shared empty-state text for the timeline, schedule and today panels, padded vertically so it
 * does not sit against the header.
 */
@Composable
private fun EmptyPanelText(text: String) {
    Text(
        text,
        modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
}
