/*
 * Each wheel keeps its own scroll state, while the picker around it keeps the held value in
 * remembered state. When a wheel stops, its lookup may write that state and answers a row, and the
 * wheel animates to that row before its own onSettled hears it. Writing the held value recomposes
 * the picker, and a LaunchedEffect keyed on that value reports it, so callers hear each held value
 * once, the starting one included. DateTimeWheels nests DateWheels and TimeWheels, joins their two
 * reports into one LocalDateTime and narrows the time bounds on the boundary days. The Java-facing
 * functions unpack longs into sizes and colours and replace flagged or null arguments with
 * defaults before calling the composables.
 */
package app.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.state2.ComposeHelpers
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.Month
import java.util.Locale
import kotlin.jvm.internal.Ref
import java.time.format.TextStyle as NameStyle

/*
 * The wheel pickers of the calendar: a scrolling column of rows that snaps to the row in its
 * centre, and the date, time and date-time pickers made of such wheels. When a wheel stops, its
 * lookup (DateIndexLookup, HourMinuteResolver or the hour lookup below) moves the held value if
 * it stays within the picker's bounds and answers the row the wheel must rest on, so a wheel
 * turned past a bound scrolls back. The plain functions at the end are the entry points the Java
 * side calls through PickerUtils with an explicit composer; each registers its binder
 * (ComposableBinder, SelectorLambda, ...) as the restart lambda of its group.
 */

/** Rows a wheel shows at once: the one it settles on, and one above and one below. */
private const val VISIBLE_ROWS = 3

/** A DpSize from the long it is packed in (width's float bits high, height's low), as Java passes it. */
internal fun dpSizeOf(packed: Long): DpSize =
    DpSize(Float.fromBits((packed ushr 32).toInt()).dp, Float.fromBits(packed.toInt()).dp)

/** A Color from the long Java passes it as. */
internal fun colorOf(packed: Long): Color = Color(packed.toULong())

/**
 * A wheel of [count] rows, [size] wide and high, starting at row [startIndex]. When it stops, it
 * snaps to the nearest row, asks [onScrollFinished] which row to rest on (null: the one it stopped
 * at), scrolls there, and tells [onSettled] the row.
 */
@Composable
fun WheelPicker(
    modifier: Modifier,
    startIndex: Int,
    count: Int,
    size: DpSize,
    config: PickerConfig,
    onScrollFinished: (Int) -> Int?,
    onSettled: (Int) -> Unit,
    content: @Composable LazyItemScope.(Int) -> Unit,
) {
    // Each row is a third of the wheel's height, so a 150.dp wheel has 50.dp rows. The highlight
    // band and the list padding both use this height.
    val rowHeight = size.height / VISIBLE_ROWS
    // startIndex counts only on first composition, because rememberLazyListState keeps its state
    // afterwards and ignores a later startIndex.
    val state = rememberLazyListState(startIndex)
    val fling = rememberSnapFlingBehavior(state)
    // The block reruns whenever the scrolling flag or the count changes, and it acts only when
    // nothing is scrolling. This includes first composition, so onScrollFinished is also asked
    // about the starting row.
    LaunchedEffect(state.isScrollInProgress, count) {
        // The count guard keeps coerceIn from getting the empty range 0..-1, which throws. An
        // empty wheel therefore never calls its callbacks.
        if (!state.isScrollInProgress && count > 0) {
            // The row PickerUtils.currentIndex reads from the list state is clamped so the lookup
            // always gets a valid row.
            val stopped = PickerUtils.currentIndex(state).coerceIn(0, count - 1)
            // A null answer keeps the stopped row. Any other answer is clamped too, so a lookup
            // answering row 40 on a 31-row wheel rests on row 30.
            val target = (onScrollFinished(stopped) ?: stopped).coerceIn(0, count - 1)
            // The animation is skipped when the wheel already sits exactly on the target.
            // onSettled still runs in that case.
            if (target != state.firstVisibleItemIndex || state.firstVisibleItemScrollOffset != 0) {
                state.animateScrollToItem(target)
            }
            // onSettled hears the row only after the suspend animation returns, or at once when no
            // animation was needed.
            onSettled(target)
        }
    }
    Box(modifier, contentAlignment = Alignment.Center) {
        // The highlight band is drawn only when config is enabled. It comes first in the centred
        // Box, so it lies under the middle row.
        if (config.enabled) {
            Surface(Modifier.size(size.width, rowHeight), shape = config.shape, color = config.color, border = config.border) {}
        }
        // One row of padding above and below lets the first and the last row reach the centre.
        LazyColumn(Modifier.size(size), state = state, contentPadding = PaddingValues(vertical = rowHeight), flingBehavior = fling) {
            // content gets only the row index; the wheel knows how many rows there are, not their
            // values.
            items(count) { index ->
                Box(Modifier.size(size.width, rowHeight), contentAlignment = Alignment.Center) { content(index) }
            }
        }
    }
}

/** A wheel of [texts], one a row. */
@Composable
fun TextWheel(
    modifier: Modifier,
    startIndex: Int,
    size: DpSize,
    texts: List<String>,
    textStyle: TextStyle,
    textColor: Color,
    config: PickerConfig,
    onScrollFinished: (Int) -> Int?,
    onSettled: (Int) -> Unit,
) {
    // The row count is the number of texts, so every index the list hands content is valid in
    // texts.
    WheelPicker(modifier, startIndex, texts.size, size, config, onScrollFinished, onSettled) { index ->
        Text(texts[index], style = textStyle, color = textColor, maxLines = 1)
    }
}

/**
 * The veil over a wheel: above the fraction [minValue] of its height and below [maxValue] the rows
 * fade into the background colour of [textStyle] (white when it has none), so that the rows
 * between stand out.
 */
@Composable
fun PickerFade(modifier: Modifier, textStyle: TextStyle, minValue: Float, maxValue: Float) {
    // A style whose background is unspecified falls back to a white veil.
    val veil = if (textStyle.background.isSpecified) textStyle.background else Color.White
    // With minValue 0.3 and maxValue 0.7, the veil is full at both edges and clear from 30% to 70%
    // of the height.
    Box(modifier.background(Brush.verticalGradient(0f to veil, minValue to Color.Transparent, maxValue to Color.Transparent, 1f to veil)))
}

/** A text wheel under a [label], its rows fading out beyond [gradientMask] of its height from either edge. */
@Composable
fun LabeledTextWheel(
    modifier: Modifier,
    startIndex: Int,
    size: DpSize,
    texts: List<String>,
    textStyle: TextStyle,
    textColor: Color,
    label: String,
    labelStyle: TextStyle,
    labelColor: Color,
    gradientMask: Float,
    config: PickerConfig,
    onScrollFinished: (Int) -> Int?,
    onSettled: (Int) -> Unit,
) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(label, style = labelStyle, color = labelColor)
        Box {
            TextWheel(Modifier, startIndex, size, texts, textStyle, textColor, config, onScrollFinished, onSettled)
            // The fade covers only the wheel's box, not the label. Its stops mirror gradientMask,
            // so 0.25 leaves the rows clear from 25% to 75%.
            PickerFade(Modifier.matchParentSize(), textStyle, gradientMask, 1f - gradientMask)
        }
    }
}

/**
 * Day, month and year wheels for a date between [minDate] and [maxDate], years from [yearsRange],
 * month names in [locale]. [onSnapped] may answer another row for a wheel that stopped (see
 * DateIndexLookup); [onSettled] hears each date the picker holds.
 */
@Composable
fun DateWheels(
    modifier: Modifier,
    startDate: LocalDate,
    minDate: LocalDate,
    maxDate: LocalDate,
    yearsRange: IntRange,
    locale: Locale,
    size: DpSize,
    textStyle: TextStyle,
    textColor: Color,
    config: PickerConfig,
    onSnapped: (Any?) -> Any?,
    onSettled: (LocalDate) -> Unit,
) {
    // The date is remembered without a key, so a later startDate does not replace it once the
    // picker is shown. The state object is handed to each lookup.
    val held = remember { mutableStateOf(startDate) }
    val date = held.value
    // The day rows follow the held month's length: 29 rows for a leap-year February and 31 for
    // March. The list is rebuilt only when the year or the month changes.
    val days = remember(date.year, date.monthValue) { (1..date.lengthOfMonth()).map { DayItem(it, it - 1) } }
    val months = remember { (1..12).map { MonthItem(it, it - 1) } }
    val years = remember(yearsRange) { yearsRange.mapIndexed { index, year -> YearItem(year, index) } }
    // Reports the held date at first composition and after each change to it.
    LaunchedEffect(date) { onSettled(date) }
    // Three equal columns share the width.
    val wheel = DpSize(size.width / 3, size.height)
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // Each wheel's own onSettled is empty, so changes reach the caller only through held and
        // the effect above. The three lookups differ only in their item list and in the trailing
        // 0, 1 or 2.
        TextWheel(Modifier, date.dayOfMonth - 1, wheel, days.map { it.value.toString() }, textStyle, textColor, config, lookup(DateIndexLookup(days, minDate, maxDate, held, onSnapped, 0)), {})
        TextWheel(Modifier, date.monthValue - 1, wheel, months.map { Month.of(it.value).getDisplayName(NameStyle.SHORT, locale) }, textStyle, textColor, config, lookup(DateIndexLookup(months, minDate, maxDate, held, onSnapped, 1)), {})
        // A year outside yearsRange makes indexOfFirst return -1, which is raised to 0, so the
        // wheel starts on the first year.
        TextWheel(Modifier, years.indexOfFirst { it.value == date.year }.coerceAtLeast(0), wheel, years.map { it.value.toString() }, textStyle, textColor, config, lookup(DateIndexLookup(years, minDate, maxDate, held, onSnapped, 2)), {})
    }
}

/** A wheel lookup (index in, row to rest on out) as the wheel takes it. */
@Suppress("UNCHECKED_CAST")
private fun lookup(resolver: Function1<*, *>): (Int) -> Int? = { index -> (resolver as (Any?) -> Any?)(index) as Int? }

/**
 * The hour wheel's lookup: the held time moved to the picked row's hour (in the 12-hour format,
 * within the held half of the day) if that stays between [minTime] and [maxTime]; answers
 * [onSnapped]'s row or else the held hour's row.
 */
private fun hourLookup(
    index: Int,
    time: MutableState<Any?>,
    half: MutableState<Any?>,
    minTime: LocalTime,
    maxTime: LocalTime,
    timeFormat: TimeFormat,
    onSnapped: (Any?, Any?) -> Any?,
): Int {
    // These casts expect time to hold a LocalTime and half a StepEntry, as TimeWheels sets them.
    val current = time.value as LocalTime
    // In 24-hour format the row is the hour. In 12-hour format row 0 is 1 o'clock, so index + 1
    // goes to PickerUtils.toHourOfDay along with the held minute and half.
    val hour = if (timeFormat == TimeFormat.HOUR_24) index else PickerUtils.toHourOfDay(index + 1, current.minute, (half.value as StepEntry).step)
    val moved = PickerUtils.withHour(current, hour)
    // The bounds are inclusive, so a time equal to minTime or maxTime is kept. Otherwise the held
    // time stays: with minTime 09:00 in 24-hour format, stopping on row 7 keeps 10:15 and answers
    // row 10, so the wheel scrolls back.
    if (!PickerUtils.isBefore(moved, minTime) && !PickerUtils.isAfter(moved, maxTime)) {
        time.value = moved
    }
    val held = time.value as LocalTime
    // The row is read back from the held time, not from index, so a rejected move answers the old
    // hour's row. In 12-hour format it is twelveHourOf minus 1, to match the 1-based labels.
    val row = if (timeFormat == TimeFormat.HOUR_24) held.hour else PickerUtils.twelveHourOf(held) - 1
    // onSnapped gets the held time, its row and the format, and may answer another row. A null
    // answer keeps the held hour's row.
    return (onSnapped(HourStep(held, row), timeFormat) as Int?) ?: row
}

/**
 * Hour and minute wheels (and an AM/PM wheel in the 12-hour [timeFormat]) for a time between
 * [minTime] and [maxTime]. [onSnapped] may answer another row for a wheel that stopped;
 * [onSettled] hears each time the picker holds.
 */
@Composable
fun TimeWheels(
    modifier: Modifier,
    startTime: LocalTime,
    minTime: LocalTime,
    maxTime: LocalTime,
    timeFormat: TimeFormat,
    size: DpSize,
    textStyle: TextStyle,
    textColor: Color,
    config: PickerConfig,
    onSnapped: (Any?, Any?) -> Any?,
    onSettled: (LocalTime, TimeFormat) -> Unit,
) {
    // The state is typed Any? because the resolvers share it. It is remembered without a key, so a
    // later startTime is ignored.
    val time = remember { mutableStateOf<Any?>(startTime) }
    // The Ref object is remembered, but its element is overwritten on every composition, so
    // whatever holds the Ref reads the current timeFormat.
    val format = remember { Ref.ObjectRef<Any?>() }.apply { element = timeFormat }
    val minutes = remember { (0..59).map { MinuteEntry(it, it) } }
    val hours24 = remember { (0..23).map { HourEntry(it, it) } }
    val hours12 = remember { (1..12).map { OffsetEntry(it, it - 1) } }
    val halves = remember { listOf(StepEntry(StepEntry.Half.AM, 0), StepEntry(StepEntry.Half.PM, 1)) }
    // The starting half comes from the hour: 11:59 starts on AM, and 12:00 or later starts on PM.
    val half = remember { mutableStateOf<Any?>(halves[if (startTime.hour < 12) 0 else 1]) }
    val now = time.value as LocalTime
    // Reports the held time at first composition and on every change. The format passed with it is
    // the one of the current composition.
    LaunchedEffect(now) { onSettled(now, timeFormat) }
    val twelveHour = timeFormat == TimeFormat.AM_PM
    // The width splits into two wheels in 24-hour format and three with the AM/PM wheel, so 240.dp
    // gives 120.dp or 80.dp wheels.
    val wheel = DpSize(size.width / (if (twelveHour) 3 else 2), size.height)
    // The lambda is rebuilt on every composition so it sees the current bounds and format; the
    // state it writes stays shared.
    val hourRow: (Int) -> Int? = { index -> hourLookup(index, time, half, minTime, maxTime, timeFormat, onSnapped) }
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        if (twelveHour) {
            TextWheel(Modifier, PickerUtils.twelveHourOf(now) - 1, wheel, hours12.map { it.value.toString() }, textStyle, textColor, config, hourRow, {})
        } else {
            // The 24-hour labels are zero-padded, so 7 shows as 07. Each row equals its hour.
            TextWheel(Modifier, now.hour, wheel, hours24.map { "%02d".format(it.value) }, textStyle, textColor, config, hourRow, {})
        }
        // Minute rows equal the minutes 0 to 59 and are zero-padded the same way.
        TextWheel(Modifier, now.minute, wheel, minutes.map { "%02d".format(it.value) }, textStyle, textColor, config,
            lookup(HourMinuteResolver(minutes, format, hours24, hours12, time, half, minTime, maxTime, onSnapped)), {})
        if (twelveHour) {
            // The AM/PM wheel starts on the held half's index, 0 for AM and 1 for PM. Its labels
            // are the enum names.
            TextWheel(Modifier, (half.value as StepEntry).index, wheel, halves.map { it.step.name }, textStyle, textColor, config,
                lookup(HourMinuteResolver(minutes, hours12, halves, half, time, minTime, maxTime, onSnapped, format)), {})
        }
    }
}

/**
 * Date wheels beside time wheels for a date-time between [min] and [max]: the time is bounded by
 * [min]'s time only on [min]'s day, and by [max]'s only on [max]'s. [onSettled] hears each
 * date-time the picker holds.
 */
@Composable
fun DateTimeWheels(
    modifier: Modifier,
    start: LocalDateTime,
    min: LocalDateTime,
    max: LocalDateTime,
    yearsRange: IntRange,
    locale: Locale,
    timeFormat: TimeFormat,
    size: DpSize,
    textStyle: TextStyle,
    textColor: Color,
    config: PickerConfig,
    onSnapped: (Any?) -> Any?,
    onSettled: (LocalDateTime) -> Unit,
) {
    val date = remember { mutableStateOf(start.toLocalDate()) }
    val time = remember { mutableStateOf(start.toLocalTime()) }
    // Reports one LocalDateTime at first composition and whenever either the date or the time
    // changes.
    LaunchedEffect(date.value, time.value) { onSettled(LocalDateTime.of(date.value, time.value)) }
    val timeColumns = if (timeFormat == TimeFormat.AM_PM) 3 else 2
    // The date takes three of all the columns. In 24-hour format that is 3 of 5, so 300.dp gives
    // 180.dp for the date and 120.dp for the time. With AM/PM it is 3 of 6, half each.
    val dateWidth = size.width * 3 / (3 + timeColumns)
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // date.value counts only on first composition, since DateWheels remembers its own date.
        // Later dates flow back through the settled callback.
        DateWheels(Modifier, date.value, min.toLocalDate(), max.toLocalDate(), yearsRange, locale, DpSize(dateWidth, size.height),
            textStyle, textColor, config, onSnapped, { date.value = it })
        // The format argument of onSnapped is dropped before it reaches the caller, and the format
        // passed with each settled time is ignored.
        TimeWheels(Modifier, time.value,
            if (date.value == min.toLocalDate()) min.toLocalTime() else LocalTime.MIN,
            if (date.value == max.toLocalDate()) max.toLocalTime() else LocalTime.MAX,
            timeFormat, DpSize(size.width - dateWidth, size.height), textStyle, textColor, config,
            { step, _ -> onSnapped(step) }, { it, _ -> time.value = it })
    }
}

// ---- Entry points with an explicit composer, as PickerUtils forwards the Java calls ----

/** Runs [body] in a restart group of [key] whose restart lambda is [binder]. */
@Suppress("UNCHECKED_CAST")
private fun restartable(composer: Composer, key: Int, changed: Int, binder: () -> Any, body: @Composable () -> Unit) {
    // Each entry point uses its own key, from 0x57e1_0001 to 0x57e1_0007, so each call opens a
    // group under a distinct key.
    val group = composer.startRestartGroup(key)
    ComposeHelpers.compose(group, changed, body)
    // endRestartGroup answers null when nothing in the group needs a restart, and the safe call
    // then never builds the binder. Otherwise the binder is cast to the lambda Compose restarts
    // with a composer and flags.
    group.endRestartGroup()?.updateScope(binder() as (Composer, Int) -> Unit)
}

/**
 * When the default flag is set the size is 128 by 128 dp and packed is ignored.
 */
private fun sizeOr(packed: Long, useDefault: Boolean): DpSize = if (useDefault) DpSize(128.dp, 128.dp) else dpSizeOf(packed)

/** ComposableBinder's target. Default flags: bit 0 modifier, 1 startIndex, 3 size, 4 config, 5 and 6 the callbacks. */
fun selectorRow(
    modifier: Modifier?, startIndex: Int, count: Int, size: Long, config: PickerConfig?, onScrollFinished: rb.Function1?,
    onSettled: rb.Function1?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
) = restartable(composer, 0x57e1_0001, changed, {
    // The binder is built from every argument, changed and defaults included.
    ComposableBinder(modifier, startIndex, count, size, config, onScrollFinished, onSettled, content, changed, defaults)
}) {
    // Each argument falls back to its default when its bit is set or, if nullable, when it is
    // null. Bit 2 is never read, because count has no default. For example, defaults 65 (bits 0
    // and 6) gives a plain Modifier and drops onSettled.
    WheelPicker(
        if ((defaults and 1) != 0 || modifier == null) Modifier else modifier,
        if ((defaults and 2) != 0) 0 else startIndex,
        count,
        sizeOr(size, (defaults and 8) != 0),
        if ((defaults and 16) != 0 || config == null) PickerConfig() else config,
        { index -> if ((defaults and 32) != 0 || onScrollFinished == null) null else onScrollFinished.invoke(index) as Int? },
        { index -> if ((defaults and 64) == 0 && onSettled != null) onSettled.invoke(index) },
    ) { index -> content.invoke(this, index, currentComposer, 0) }
}

/** SelectorLambda's target: a text wheel. */
fun dateStrip(
    modifier: Modifier, startIndex: Int, size: Long, texts: java.util.ArrayList<*>, textStyle: TextStyle, textColor: Long,
    config: PickerConfig, onScrollFinished: rb.Function1, onSettled: rb.Function1, composer: Composer, changed: Int,
) = restartable(composer, 0x57e1_0002, changed, {
    SelectorLambda(modifier, startIndex, size, texts, textStyle, textColor, config, onScrollFinished, onSettled, changed)
}) {
    // These arguments have no defaults. Each item of texts becomes a string through toString, and
    // colorOf unpacks the long colour.
    TextWheel(modifier, startIndex, dpSizeOf(size), texts.map { it.toString() }, textStyle, colorOf(textColor), config,
        { onScrollFinished.invoke(it) as Int? }, { onSettled.invoke(it) })
}

/** FormFieldLambda's target: a labelled text wheel. */
fun labeledDateField(
    modifier: Modifier, startIndex: Int, size: Long, texts: java.util.ArrayList<*>, textStyle: TextStyle, textColor: Long,
    label: String, labelStyle: TextStyle, labelColor: Long, gradientMask: Float, config: PickerConfig,
    onScrollFinished: rb.Function1, onSettled: rb.Function1, composer: Composer, changed: Int,
) = restartable(composer, 0x57e1_0003, changed, {
    FormFieldLambda(modifier, startIndex, size, texts, textStyle, textColor, label, labelStyle, labelColor, gradientMask, config, onScrollFinished, onSettled, changed)
}) {
    LabeledTextWheel(modifier, startIndex, dpSizeOf(size), texts.map { it.toString() }, textStyle, colorOf(textColor), label, labelStyle,
        colorOf(labelColor), gradientMask, config, { onScrollFinished.invoke(it) as Int? }, { onSettled.invoke(it) })
}

/** FloatAdjustAction's target: the veil of [PickerFade]. */
fun pickerBackground(modifier: Modifier, textStyle: TextStyle, minValue: Float, maxValue: Float, composer: Composer, changed: Int) =
    restartable(composer, 0x57e1_0004, changed, { FloatAdjustAction(modifier, textStyle, minValue, maxValue, changed) }) {
        PickerFade(modifier, textStyle, minValue, maxValue)
    }

/** TimeAdjustAction's target: the time picker. */
fun timeAdjustPicker(
    modifier: Modifier, startTime: LocalTime, minTime: LocalTime, maxTime: LocalTime, timeFormat: TimeFormat, size: Long,
    textStyle: TextStyle, textColor: Long, config: PickerConfig, onSnapped: rb.Function2, onSettled: rb.Function2, composer: Composer, changed: Int,
) = restartable(composer, 0x57e1_0005, changed, {
    TimeAdjustAction(modifier, startTime, minTime, maxTime, timeFormat, size, textStyle, textColor, config, onSnapped, onSettled, changed)
}) {
    // Both Java callbacks receive the format as their second argument.
    TimeWheels(modifier, startTime, minTime, maxTime, timeFormat, dpSizeOf(size), textStyle, colorOf(textColor), config,
        { step, format -> onSnapped.invoke(step, format) }, { time, format -> onSettled.invoke(time, format) })
}

/** TimeSelectionAction's target: the date picker. */
fun timeSelectionPicker(
    modifier: Modifier, startDate: LocalDate, minDate: LocalDate, maxDate: LocalDate, yearsRange: IntRange, locale: Locale, size: Long,
    textStyle: TextStyle, textColor: Long, config: PickerConfig, onSnapped: rb.Function1, onSettled: rb.Function1, composer: Composer, changed: Int,
) = restartable(composer, 0x57e1_0006, changed, {
    TimeSelectionAction(modifier, startDate, minDate, maxDate, yearsRange, locale, size, textStyle, textColor, config, onSnapped, onSettled, changed)
}) {
    DateWheels(modifier, startDate, minDate, maxDate, yearsRange, locale, dpSizeOf(size), textStyle, colorOf(textColor), config,
        { onSnapped.invoke(it) }, { onSettled.invoke(it) })
}

/**
 * TimeSnapAction's target: the date-time picker. Default flags: bit 0 modifier, 1 start (now),
 * 2 and 3 the bounds (none), 4 years (a century either side of the start), 5 locale, 6 format
 * (24 hours), 7 size, 10 config, 11 and 12 the callbacks.
 */
fun timeSnapPicker(
    modifier: Modifier?, start: LocalDateTime?, min: LocalDateTime?, max: LocalDateTime?, yearsRange: IntRange?, locale: Locale?,
    timeFormat: TimeFormat?, size: Long, textStyle: TextStyle, textColor: Long, config: PickerConfig?, onSnapped: rb.Function1?,
    onSettled: rb.Function1?, composer: Composer, changed: Int, defaults: Int,
) = restartable(composer, 0x57e1_0007, changed, {
    TimeSnapAction(modifier, start, min, max, yearsRange, locale, timeFormat, size, textStyle, textColor, config, onSnapped, onSettled, changed, defaults)
}) {
    // Tests one bit of defaults; for example, bit 7 is the value 128.
    fun isDefault(bit: Int) = (defaults and (1 shl bit)) != 0
    // now is read on every composition, but DateTimeWheels keeps the first start it saw. The
    // default years range is still recomputed from from.
    val from = if (isDefault(1) || start == null) LocalDateTime.now() else start
    DateTimeWheels(
        if (isDefault(0) || modifier == null) Modifier else modifier,
        from,
        if (isDefault(2) || min == null) LocalDateTime.of(LocalDate.MIN, LocalTime.MIN) else min,
        if (isDefault(3) || max == null) LocalDateTime.of(LocalDate.MAX, LocalTime.MAX) else max,
        if (isDefault(4) || yearsRange == null) (from.year - 100)..(from.year + 100) else yearsRange,
        if (isDefault(5) || locale == null) Locale.getDefault() else locale,
        if (isDefault(6) || timeFormat == null) TimeFormat.HOUR_24 else timeFormat,
        sizeOr(size, isDefault(7)),
        textStyle,
        colorOf(textColor),
        if (isDefault(10) || config == null) PickerConfig() else config,
        { if (isDefault(11) || onSnapped == null) null else onSnapped.invoke(it) },
        { if (!isDefault(12) && onSettled != null) onSettled.invoke(it) },
    )
}
