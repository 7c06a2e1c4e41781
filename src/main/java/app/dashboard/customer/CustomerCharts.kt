/*
 * Builds the customer dashboard's overview panel. CustomerOverview turns the state's customers,
 * leads and stats into an OverviewChartsModel inside a remember block, so the counting,
 * classification, score averaging and follow-up date parsing rerun only when one of those inputs
 * or the string resources change. ChartBarRow and CategoryBarRow draw the model's bar lists.
 * PriorityDistributionCard draws its priority segments, pairing DonutChart with a SegmentRow
 * legend inside a SectionCard. ratioOf turns counts into bar fractions against the largest count
 * in each group, classifyCustomer gives each customer a priority level, and timestampFormats
 * supplies the last-resort patterns for follow-up times.
 */
package app.dashboard.customer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.CustomerProfileRecord
import app.state.DashboardUiState
import app.strings.rememberStringResources
import app.visits.CustomerVisitUtils
import com.ralmelor.waic.android.R
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import kotlin.math.roundToInt

/**
 * Wraps content in a full-width white card with a one-dp outline, showing the title, then the
 * muted subtitle, then the caller's content, all stacked with 12dp gaps.
 */
@Composable
fun SectionCard(title: String, subtitle: String, content: @Composable () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        color = Color.White,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(text = title, style = MaterialTheme.typography.titleMedium)
            Text(text = subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            content()
        }
    }
}

/**
 * Renders one card holding, from top to bottom, the customer count heading, the four volume bars,
 * the priority donut, the six average score bars and the five follow-up bars. The modifier applies
 * only to the outer card.
 */
@Composable
fun CustomerOverview(state: DashboardUiState, modifier: Modifier) {
    val customers = state.customers
    val stats = state.stats
    val leads = state.leads
    val strings = rememberStringResources()
    // Keyed on stats, leads, customers and strings, so the whole model is recomputed only when one
    // of these changes. That includes today's date used for the follow-up buckets, so the buckets
    // keep the date of the last computation.
    val data = remember(stats, leads, customers, strings) {
        // An empty lead list falls back to the stats lead count, and a missing stats object to
        // zero. A non-empty list always wins, even if stats reports more.
        val leadsCount = leads.size.takeIf { it > 0 } ?: stats?.leadCount ?: 0
        val customersCount = customers.size
        val sessions = stats?.sessionCount ?: 0
        val visitCount = customers.sumOf { CustomerVisitUtils.visitCount(it) }
        // Largest of the four counts, at least 1, so all-zero data yields ratios of 0 instead of
        // dividing by zero. For example sessions 40, leads 10, customers 5 and visits 20 give a
        // max of 40 and a lead bar fraction of 0.25.
        val categoryMax = (listOf(sessions, leadsCount, customersCount, visitCount).maxOrNull() ?: 1).coerceAtLeast(1)
        // Each bar carries its label, raw count, formatted count text, fraction of the largest
        // count and color, in that order.
        val categoryBars = listOf(
            ChartBar(strings.resolver.getString(R.string.waic_chart_session_label), sessions, strings.resolver.getString(arrayOf(sessions), R.string.waic_chart_session_count), ratioOf(sessions, categoryMax), Color(0xFF1D4ED8)),
            ChartBar(strings.resolver.getString(R.string.waic_chart_lead_label), leadsCount, strings.resolver.getString(arrayOf(leadsCount), R.string.waic_chart_lead_count), ratioOf(leadsCount, categoryMax), Color(0xFF2563EB)),
            ChartBar(strings.resolver.getString(R.string.waic_chart_customer_label), customersCount, strings.resolver.getString(arrayOf(customersCount), R.string.waic_chart_customer_count), ratioOf(customersCount, categoryMax), Color(0xFF0F766E)),
            ChartBar(strings.resolver.getString(R.string.waic_chart_visit_label), visitCount, strings.resolver.getString(arrayOf(visitCount), R.string.waic_chart_visit_count), ratioOf(visitCount, categoryMax), Color(0xFF9333EA)),
        )

        // classifyCustomer runs once per customer for each of these three counts.
        val priorityCount = customers.count { classifyCustomer(it) == "priority" }
        val hotCount = customers.count { classifyCustomer(it) == "hot" }
        val warmCount = customers.count { classifyCustomer(it) == "warm" }
        // Everything not priority, hot or warm, including customers classified as cold, lands in
        // the low-priority segment. Because this segment takes the remainder, the four segment
        // values add up to the customer count.
        val otherCount = (customers.size - priorityCount - hotCount - warmCount).coerceAtLeast(0)
        val segments = listOf(
            ChartSegment(label = strings.resolver.getString(R.string.waic_chart_priority_segment), value = priorityCount, color = Color(0xFFB45309)),
            ChartSegment(label = strings.resolver.getString(R.string.waic_chart_hot_intent_segment), value = hotCount, color = Color(0xFFEA580C)),
            ChartSegment(label = strings.resolver.getString(R.string.waic_chart_following_segment), value = warmCount, color = Color(0xFF2563EB)),
            ChartSegment(label = strings.resolver.getString(R.string.waic_chart_low_priority_segment), value = otherCount, color = Color(0xFF94A3B8)),
        )

        // Average scores come from customer profiles, or from leads when there are no customers yet
        val scorePairs = if (customers.isNotEmpty()) {
            listOf(
                strings.resolver.getString(R.string.waic_score_intent) to if (customers.isEmpty()) 0.0 else customers.map { it.intentScore }.average(),
                strings.resolver.getString(R.string.waic_score_value) to if (customers.isEmpty()) 0.0 else customers.map { it.valueScore }.average(),
                strings.resolver.getString(R.string.waic_score_timing) to if (customers.isEmpty()) 0.0 else customers.map { it.timingScore }.average(),
                strings.resolver.getString(R.string.waic_score_fit) to if (customers.isEmpty()) 0.0 else customers.map { it.fitScore }.average(),
                strings.resolver.getString(R.string.waic_score_engagement) to if (customers.isEmpty()) 0.0 else customers.map { it.engagementScore }.average(),
                strings.resolver.getString(R.string.waic_score_profile) to if (customers.isEmpty()) 0.0 else customers.map { it.profileScore }.average(),
            )
        } else {
            // With no leads either, every average is 0.0, so each score bar shows 0 and is drawn
            // at the minimum width.
            listOf(
                strings.resolver.getString(R.string.waic_score_intent) to if (leads.isEmpty()) 0.0 else leads.map { it.intentScore }.average(),
                strings.resolver.getString(R.string.waic_score_value) to if (leads.isEmpty()) 0.0 else leads.map { it.valueScore }.average(),
                strings.resolver.getString(R.string.waic_score_timing) to if (leads.isEmpty()) 0.0 else leads.map { it.timingScore }.average(),
                strings.resolver.getString(R.string.waic_score_fit) to if (leads.isEmpty()) 0.0 else leads.map { it.fitScore }.average(),
                strings.resolver.getString(R.string.waic_score_engagement) to if (leads.isEmpty()) 0.0 else leads.map { it.engagementScore }.average(),
                strings.resolver.getString(R.string.waic_score_profile) to if (leads.isEmpty()) 0.0 else leads.map { it.profileScore }.average(),
            )
        }
        val scoreBars = scorePairs.map { (label, average) ->
            val score = average.roundToInt().coerceIn(0, 100)
            // Bands are checked from the top down, so the first threshold met picks the color: 75
            // and up, 60 to 74, 40 to 59, then everything below 40.
            val color = when {
                score >= 75 -> Color(0xFFB45309)
                score >= 60 -> Color(0xFF2563EB)
                score >= 40 -> Color(0xFF0F766E)
                else -> Color(0xFF94A3B8)
            }
            ChartBar(label, score, score.toString(), score / 100f, color)
        }

        // Read once per recomputation using the device clock, and every customer's follow-up time
        // is compared against this same date.
        val todayDate = LocalDate.now()
        var buckets = FollowUpBuckets(0, 0, 0, 0, 0)
        for (customer in customers) {
            // Blank or missing times, and times no parser accepts, end up as null and are counted
            // as unscheduled.
            val raw = customer.nextFollowUpTime?.trim()
            val time: LocalDateTime? = if (raw.isNullOrBlank()) {
                null
            } else {
                try {
                    // First tries a timestamp carrying a zone offset and converts it to the
                    // device's default zone, so the local calendar date, not the one in the
                    // offset, decides the bucket.
                    OffsetDateTime.parse(raw).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
                } catch (e: DateTimeParseException) {
                    try {
                        // Next tries an ISO local date-time, accepting a space between date and
                        // time by turning it into the T separator. The original string, unchanged,
                        // is what the pattern attempts below receive.
                        LocalDateTime.parse(raw.replace(' ', 'T'))
                    } catch (e: DateTimeParseException) {
                        // Finally each pattern in timestampFormats is tried in list order and the
                        // first that parses wins; if none does, the result is null.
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
            // Buckets compare calendar dates only, so the time of day is ignored and any time
            // earlier today still counts as today. Each case passes the previous count plus one
            // for its own bucket to FollowUpBuckets.copy.
            buckets = when {
                time == null -> FollowUpBuckets.copy(buckets, 0, 0, 0, 0, buckets.unscheduled + 1, 0xF)
                time.toLocalDate().isBefore(todayDate) -> FollowUpBuckets.copy(buckets, buckets.overdue + 1, 0, 0, 0, 0, 0x1E)
                time.toLocalDate() == todayDate -> FollowUpBuckets.copy(buckets, 0, buckets.today + 1, 0, 0, 0, 0x1D)
                // Tomorrow through seven days from today, inclusive, is the next-week bucket;
                // eight days out or more is later.
                !time.toLocalDate().isAfter(todayDate.plusDays(7L)) -> FollowUpBuckets.copy(buckets, 0, 0, buckets.nextWeek + 1, 0, 0, 0x1B)
                else -> FollowUpBuckets.copy(buckets, 0, 0, 0, buckets.later + 1, 0, 0x17)
            }
        }
        // Same scaling as categoryMax: each bucket is a fraction of the fullest bucket, with a
        // floor of 1 so all-empty buckets give fractions of 0.
        val scheduleMax = (listOf(buckets.overdue, buckets.today, buckets.nextWeek, buckets.later, buckets.unscheduled).maxOrNull() ?: 1).coerceAtLeast(1)
        val scheduleBars = listOf(
            ChartBar(strings.resolver.getString(R.string.waic_overdue), buckets.overdue, strings.resolver.getString(arrayOf(buckets.overdue), R.string.waic_chart_customer_unit_count), ratioOf(buckets.overdue, scheduleMax), Color(0xFFDC2626)),
            ChartBar(strings.resolver.getString(R.string.waic_today), buckets.today, strings.resolver.getString(arrayOf(buckets.today), R.string.waic_chart_customer_unit_count), ratioOf(buckets.today, scheduleMax), Color(0xFF2563EB)),
            ChartBar(strings.resolver.getString(R.string.waic_next_7_days), buckets.nextWeek, strings.resolver.getString(arrayOf(buckets.nextWeek), R.string.waic_chart_customer_unit_count), ratioOf(buckets.nextWeek, scheduleMax), Color(0xFF0F766E)),
            ChartBar(strings.resolver.getString(R.string.waic_later), buckets.later, strings.resolver.getString(arrayOf(buckets.later), R.string.waic_chart_customer_unit_count), ratioOf(buckets.later, scheduleMax), Color(0xFF64748B)),
            ChartBar(strings.resolver.getString(R.string.waic_unscheduled), buckets.unscheduled, strings.resolver.getString(arrayOf(buckets.unscheduled), R.string.waic_chart_customer_unit_count), ratioOf(buckets.unscheduled, scheduleMax), Color(0xFF94A3B8)),
        )

        OverviewChartsModel(customersCount, categoryBars, segments, ArrayList(scoreBars), scheduleBars)
    }
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(
                text = strings.resolver.getString(arrayOf(data.customerCount), R.string.waic_chart_customer_count),
                style = MaterialTheme.typography.titleMedium,
            )
            data.funnel.forEach { ChartBarRow(it) }
            // total is the customer count, which equals the sum of the segments because the
            // low-priority segment takes the remainder.
            PriorityDistributionCard(segments = data.prioritySegments, total = data.customerCount)
            data.scoreBars.forEach { CategoryBarRow(it) }
            data.followUpBars.forEach { ChartBarRow(it) }
        }
    }
}

/**
 * Draws each positive segment as a ring arc whose sweep is its share of 360 degrees, starting at
 * the top and moving clockwise, then overlays the segment total and customer label in the center.
 * Segments with 0 are skipped and nothing is drawn when the total is 0; values 3 and 1 give sweeps
 * of 270 and 90 degrees.
 */
@Composable
fun DonutChart(segments: List<ChartSegment>, modifier: Modifier) {
    val strings = rememberStringResources()
    val total = segments.sumOf { it.value }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Ring thickness is 16% of the smaller side, for example 19.2dp in the 120dp chart
            // used by PriorityDistributionCard.
            val strokeWidth = size.minDimension * 0.16f
            var startAngle = -90f
            segments.forEach { segment ->
                if (total > 0 && segment.value > 0) {
                    val sweep = 360f * segment.value / total
                    drawArc(
                        color = segment.color,
                        startAngle = startAngle,
                        sweepAngle = sweep,
                        useCenter = false,
                        style = Stroke(width = strokeWidth),
                    )
                    // Advancing only after a drawn arc keeps the arcs contiguous, with no gaps for
                    // skipped segments.
                    startAngle += sweep
                }
            }
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = total.toString(), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
            Text(
                text = strings.resolver.getString(R.string.waic_chart_customer_label),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * Titled card listing each item as a ChartBarRow, in list order.
 */
@Composable
fun BarChartCard(title: String, subtitle: String, items: List<ChartBar>) {
    SectionCard(title = title, subtitle = subtitle) {
        items.forEach { ChartBarRow(it) }
    }
}

/**
 * Shows the label and the value text, colored like the bar, on one line with the bar underneath.
 */
@Composable
fun ChartBarRow(item: ChartBar) {
    // The fraction is clamped to 4%..100%, so a zero count still shows a sliver and a ratio above
    // 1 never overflows the track.
    val fraction = item.fraction.coerceIn(0.04f, 1f)
    Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = item.label,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelMedium,
            )
            Text(
                text = item.valueLabel,
                color = item.color,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(9.dp)
                .background(Color(0xFFEFF4F9), MaterialTheme.shapes.small),
        ) {
            // The filled portion sits inside the pale track and covers the clamped fraction of its
            // width.
            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction)
                    .height(9.dp)
                    .background(item.color, MaterialTheme.shapes.small),
            )
        }
    }
}

/**
 * Same as BarChartCard but with the compact single-line CategoryBarRow layout.
 */
@Composable
fun CategoryChartCard(title: String, subtitle: String, items: List<ChartBar>) {
    SectionCard(title = title, subtitle = subtitle) {
        items.forEach { CategoryBarRow(it) }
    }
}

/**
 * Single-line variant with a fixed 58dp label cut off with an ellipsis, a track taking the
 * remaining width and a 42dp right-aligned value column. The fixed widths keep the bars of
 * consecutive rows aligned.
 */
@Composable
fun CategoryBarRow(item: ChartBar) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = item.label,
            modifier = Modifier.width(58.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium,
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .height(8.dp)
                .background(Color(0xFFEFF4F9), MaterialTheme.shapes.small),
        ) {
            // The minimum visible fill here is 3%, rather than the 4% used by ChartBarRow.
            Box(
                modifier = Modifier
                    .fillMaxWidth(item.fraction.coerceIn(0.03f, 1f))
                    .height(8.dp)
                    .background(item.color, MaterialTheme.shapes.small),
            )
        }
        Text(
            text = item.valueLabel,
            modifier = Modifier.width(42.dp),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * Legend line for one donut segment: an 8dp dot in the segment color, the label, and the raw value
 * at the end.
 */
@Composable
fun SegmentRow(segment: ChartSegment) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.size(8.dp).background(segment.color, CircleShape))
        Spacer(modifier = Modifier.width(7.dp))
        Text(
            text = segment.label,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
        )
        Text(text = "${segment.value}", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelMedium)
    }
}

/**
 * Places the 120dp DonutChart beside a column with the total heading and one SegmentRow per
 * segment, in the same order and colors as the arcs. total is used only for the heading text; the
 * donut center shows its own sum of segment values.
 */
@Composable
fun PriorityDistributionCard(segments: List<ChartSegment>, total: Int) {
    val strings = rememberStringResources()
    SectionCard(
        title = strings.resolver.getString(R.string.waic_customer_priority_distribution),
        subtitle = strings.resolver.getString(R.string.waic_customer_priority_distribution_subtitle),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
            DonutChart(segments = segments, modifier = Modifier.size(120.dp))
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    text = strings.resolver.getString(arrayOf(total), R.string.waic_chart_customer_count),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
                segments.forEach { SegmentRow(it) }
            }
        }
    }
}

/**
 * Returns value divided by max, or 0 when max is zero or negative. Results above 1 or below 0 are
 * possible and are left to callers to clamp, as the bar rows do.
 */
fun ratioOf(value: Int, max: Int): Float {
    if (max <= 0) return 0f
    return value.toFloat() / max
}

/**
 * Patterns for a dash- or slash-separated date with a space before the time, with or without
 * seconds. CustomerOverview tries them in this order only after both the offset and the ISO
 * attempts fail.
 */
val timestampFormats = listOf(
    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"),
    DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"),
    DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"),
)

/**
 * A recognized scoreLevel, compared case-insensitively, is returned lowercased and overrides the
 * scores. Otherwise scores decide, in order: priorityScore 75 or more is priority, then intent or
 * lead score 70 or more is hot, then priority and lead both under 45 is cold, and anything else is
 * warm. For example priority 50 with intent 72 is hot, and priority 40 with lead 50 is warm.
 */
fun classifyCustomer(customer: CustomerProfileRecord): String {
    return when (customer.scoreLevel.lowercase()) {
        "priority", "hot", "warm", "cold" -> customer.scoreLevel.lowercase()
        else -> when {
            customer.priorityScore >= 75 -> "priority"
            customer.intentScore >= 70 || customer.leadScore >= 70 -> "hot"
            customer.priorityScore < 45 && customer.leadScore < 45 -> "cold"
            else -> "warm"
        }
    }
}
