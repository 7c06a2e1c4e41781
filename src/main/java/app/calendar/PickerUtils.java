/*
 * Gathers the stateless helpers that the wheel pickers share. The date setters clamp the day so
 * that a month or year change never yields an invalid date, and the bound checks are strict. Other
 * helpers convert between 12- and 24-hour clocks, look up AM/PM rows and round a scroll position
 * to a row. The last group forwards composer-taking calls to the wheel composables in
 * WheelPickersKt with every argument unchanged and in order, so the Compose changed and default
 * flags reach them exactly as the caller computed them.
 */
package app.calendar;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.List;

/**
 * Date and time arithmetic of the wheel pickers: moving one field of a date or time, comparing
 * against the picker's bounds, converting between 12- and 24-hour clocks, and finding the row a
 * wheel came to rest on.
 */
public final class PickerUtils {

    /**
     * The constructor is private and empty, so the class is never instantiated and every member is
     * static.
     */
    private PickerUtils() {
    }

    /**
     * The date with its day of month replaced; a day past the end of the month stops at the
     * month's last day (31 in June gives June 30).
     */
    public static LocalDate withDayOfMonth(LocalDate date, int dayOfMonth) {
        // The clamp uses the length of the date's own month: February 10 of a leap year with 31
        // gives February 29. Days below 1 are not clamped, so LocalDate throws DateTimeException
        // for them.
        return date.withDayOfMonth(Math.min(dayOfMonth, date.lengthOfMonth()));
    }

    /**
     * The date moved to another month of its year; a day the new month lacks becomes its last day
     * (March 31 to February gives February 28 or 29).
     */
    public static LocalDate withMonth(LocalDate date, int month) {
        // The length is taken for the target month before the date is built, so LocalDate.of never
        // sees a day the month lacks. March 31 of a common year moved to month 2 gives lastDay 28
        // and February 28. A month outside 1 to 12 throws.
        int lastDay = YearMonth.of(date.getYear(), month).lengthOfMonth();
        return LocalDate.of(date.getYear(), month, Math.min(date.getDayOfMonth(), lastDay));
    }

    /**
     * The date moved to another year; February 29 in a year without it becomes February 28.
     */
    public static LocalDate withYear(LocalDate date, int year) {
        // February 29 moved to a common year gives lastDay 28 and February 28; moved to another
        // leap year it stays the 29th.
        int lastDay = YearMonth.of(year, date.getMonthValue()).lengthOfMonth();
        return LocalDate.of(year, date.getMonthValue(), Math.min(date.getDayOfMonth(), lastDay));
    }

    /** True when the date lies before the picker's minimum date. */
    public static boolean isBeforeMin(LocalDate date, LocalDate minDate) {
        // The comparison is strict: a date equal to the minimum is not before it, so the bound
        // itself can be chosen.
        return date.isBefore(minDate);
    }

    /** True when the date lies after the picker's maximum date. */
    public static boolean isAfterMax(LocalDate date, LocalDate maxDate) {
        // This check is strict as well, so the maximum date itself is allowed.
        return date.isAfter(maxDate);
    }

    public static LocalTime withHour(LocalTime time, int hour) {
        // LocalTime.withHour keeps the minutes and seconds; an hour outside 0 to 23 throws
        // DateTimeException.
        return time.withHour(hour);
    }

    public static LocalTime withMinute(LocalTime time, int minute) {
        // The hour and seconds are kept; a minute outside 0 to 59 throws DateTimeException.
        return time.withMinute(minute);
    }

    /** True when the time lies before the picker's minimum time. */
    public static boolean isBefore(LocalTime time, LocalTime minTime) {
        // Strict like the date checks, so the minimum and maximum times themselves pass.
        return time.isBefore(minTime);
    }

    /** True when the time lies after the picker's maximum time. */
    public static boolean isAfter(LocalTime time, LocalTime maxTime) {
        return time.isAfter(maxTime);
    }

    /**
     * The hour as a 12-hour clock shows it, 1 to 12: midnight and noon are 12, 13:05 is 1.
     */
    public static int twelveHourOf(LocalTime time) {
        // Trace: hours 0 and 12 both give 0 and map to 12, 13 gives 1, and 23 gives 11.
        int hour = time.getHour() % 12;
        return hour == 0 ? 12 : hour;
    }

    /**
     * The hour of day (0 to 23) for a 12-hour clock hour and its half of the day: 12 AM is 0,
     * 12 PM is 12, 1 PM is 13. The minute doesn't change the hour; it is taken so that callers
     * pass the whole time they read from the wheels.
     */
    public static int toHourOfDay(int twelveHour, int minute, StepEntry.Half half) {
        // The modulo turns 12 into 0 before the PM shift: 12 AM gives 0, 12 PM gives 0 + 12 = 12,
        // and 11 PM gives 23. Any half other than PM, null included, gives the AM hour.
        int hour = twelveHour % 12;
        return half == StepEntry.Half.PM ? hour + 12 : hour;
    }

    /** The AM/PM row whose index is [index], or null when none has it or index is null. */
    public static StepEntry findStep(Integer index, List<StepEntry> entries) {
        // A null index returns at once, before the list is read.
        if (index == null) {
            return null;
        }
        // The first entry with a matching index wins; an empty list or no match falls through to
        // null.
        for (StepEntry entry : entries) {
            if (entry.index == index) {
                return entry;
            }
        }
        return null;
    }

    /**
     * The row a wheel list has come to rest on: its first visible row, or the next one when more
     * than half of the first has scrolled out of view.
     */
    public static int currentIndex(LazyListState state) {
        int index = state.getFirstVisibleItemIndex();
        List<LazyListItemInfo> visible = state.getLayoutInfo().getVisibleItemsInfo();
        // Before the first layout the visible list is empty, and the first index is returned as it
        // is.
        if (!visible.isEmpty()) {
            int size = visible.get(0).getSize();
            // Half the first row's height, in whole pixels, decides the rounding. With size 40,
            // offset 21 moves to the next row and offset 20 stays. A zero size never moves the
            // index.
            if (size > 0 && state.getFirstVisibleItemScrollOffset() > size / 2) {
                index++;
            }
        }
        return index;
    }

    // ---- The wheel pickers with an explicit composer, as the binders restart them (WheelPickers.kt) ----

    /** A wheel of itemCount rows (see WheelPickersKt.WheelPicker); defaultFlags as in WheelPickersKt.selectorRow. */
    public static void selectorRow(androidx.compose.ui.Modifier modifier, int startIndex, int itemCount, long size, PickerConfig config, rb.Function1 onScrollFinished, rb.Function1 onSettled, androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.runtime.Composer composer, int changed, int defaultFlags) {
        // Forwards everything to WheelPickersKt.selectorRow unchanged, defaultFlags included.
        WheelPickersKt.selectorRow(modifier, startIndex, itemCount, size, config, onScrollFinished, onSettled, content, composer, changed, defaultFlags);
    }

    /** A wheel of texts (see WheelPickersKt.TextWheel). */
    public static void dateStrip(androidx.compose.ui.Modifier modifier, int startIndex, long size, java.util.ArrayList texts, androidx.compose.ui.text.TextStyle textStyle, long textColor, PickerConfig config, rb.Function1 onScrollFinished, rb.Function1 onSettled, androidx.compose.runtime.Composer composer, int changed) {
        WheelPickersKt.dateStrip(modifier, startIndex, size, texts, textStyle, textColor, config, onScrollFinished, onSettled, composer, changed);
    }

    /** A wheel of texts under a label (see WheelPickersKt.LabeledTextWheel). */
    public static void labeledDateField(androidx.compose.ui.Modifier modifier, int startIndex, long size, java.util.ArrayList texts, androidx.compose.ui.text.TextStyle textStyle, long textColor, String label, androidx.compose.ui.text.TextStyle labelStyle, long labelColor, float gradientMask, PickerConfig config, rb.Function1 onScrollFinished, rb.Function1 onSettled, androidx.compose.runtime.Composer composer, int changed) {
        WheelPickersKt.labeledDateField(modifier, startIndex, size, texts, textStyle, textColor, label, labelStyle, labelColor, gradientMask, config, onScrollFinished, onSettled, composer, changed);
    }

    /** The veil that fades a wheel's outer rows (see WheelPickersKt.PickerFade). */
    public static void PickerBackground(androidx.compose.ui.Modifier modifier, androidx.compose.ui.text.TextStyle textStyle, float minValue, float maxValue, androidx.compose.runtime.Composer composer, int changed) {
        WheelPickersKt.pickerBackground(modifier, textStyle, minValue, maxValue, composer, changed);
    }

    /** The time picker (see WheelPickersKt.TimeWheels). */
    public static void TimeAdjustPicker(androidx.compose.ui.Modifier modifier, LocalTime startTime, LocalTime minTime, LocalTime maxTime, TimeFormat timeFormat, long size, androidx.compose.ui.text.TextStyle textStyle, long textColor, PickerConfig config, rb.Function2 onSnapped, rb.Function2 onSettled, androidx.compose.runtime.Composer composer, int changed) {
        WheelPickersKt.timeAdjustPicker(modifier, startTime, minTime, maxTime, timeFormat, size, textStyle, textColor, config, onSnapped, onSettled, composer, changed);
    }

    /** The date picker (see WheelPickersKt.DateWheels). */
    public static void TimeSelectionPicker(androidx.compose.ui.Modifier modifier, LocalDate startDate, LocalDate minDate, LocalDate maxDate, kotlin.ranges.IntRange yearsRange, java.util.Locale locale, long size, androidx.compose.ui.text.TextStyle textStyle, long textColor, PickerConfig config, rb.Function1 onSnapped, rb.Function1 onSettled, androidx.compose.runtime.Composer composer, int changed) {
        WheelPickersKt.timeSelectionPicker(modifier, startDate, minDate, maxDate, yearsRange, locale, size, textStyle, textColor, config, onSnapped, onSettled, composer, changed);
    }

    /** The date-time picker (see WheelPickersKt.DateTimeWheels); defaultFlags as in WheelPickersKt.timeSnapPicker. */
    public static void TimeSnapPicker(androidx.compose.ui.Modifier modifier, java.time.LocalDateTime start, java.time.LocalDateTime min, java.time.LocalDateTime max, kotlin.ranges.IntRange yearsRange, java.util.Locale locale, TimeFormat timeFormat, long size, androidx.compose.ui.text.TextStyle textStyle, long textColor, PickerConfig config, rb.Function1 onSnapped, rb.Function1 onSettled, androidx.compose.runtime.Composer composer, int changed, int defaultFlags) {
        // defaultFlags are forwarded as given to WheelPickersKt.timeSnapPicker, together with
        // composer and changed.
        WheelPickersKt.timeSnapPicker(modifier, start, min, max, yearsRange, locale, timeFormat, size, textStyle, textColor, config, onSnapped, onSettled, composer, changed, defaultFlags);
    }
}
