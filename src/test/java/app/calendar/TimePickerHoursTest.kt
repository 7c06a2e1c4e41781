/*
 * Checks how PickerUtils converts between the hour of day and the twelve-hour clock. It also
 * checks that a HourMinuteResolver built as the AM/PM wheel moves the held time on by twelve hours
 * when PM is picked. Hours 0 and 12 both show as 12; 12 AM gives 0 and 12 PM gives 12.
 */
package app.calendar

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalTime
import kotlin.jvm.internal.Ref

/** 12- and 24-hour conversion of the time wheels. */
class TimePickerHoursTest {
    @Test
    fun aTimeShowsOnTheTwelveHourClockWithMidnightAndNoonAsTwelve() {
        assertEquals(12, PickerUtils.twelveHourOf(LocalTime.of(0, 30)))
        assertEquals(12, PickerUtils.twelveHourOf(LocalTime.of(12, 0)))
        assertEquals(1, PickerUtils.twelveHourOf(LocalTime.of(13, 5)))
    }

    @Test
    fun aTwelveHourClockHourAndItsHalfGiveTheHourOfDay() {
        assertEquals(0, PickerUtils.toHourOfDay(12, 0, StepEntry.Half.AM))
        assertEquals(12, PickerUtils.toHourOfDay(12, 0, StepEntry.Half.PM))
        assertEquals(13, PickerUtils.toHourOfDay(1, 0, StepEntry.Half.PM))
        assertEquals(9, PickerUtils.toHourOfDay(9, 0, StepEntry.Half.AM))
    }

    @Test
    fun switchingTheAmPmWheelToPmMovesTheTimeTwelveHoursOn() {
        val minutes = (0..59).map { MinuteEntry(it, it) }
        val twelveHours = (1..12).map { OffsetEntry(it, it - 1) }
        val halves = listOf(StepEntry(StepEntry.Half.AM, 0), StepEntry(StepEntry.Half.PM, 1))
        val half = mutableStateOf<Any?>(halves[0])
        val time = mutableStateOf<Any?>(LocalTime.of(9, 15))
        // The format goes in through a Ref.ObjectRef, and AM_PM selects the twelve-hour wheels.
        val format = Ref.ObjectRef<Any?>().apply { element = TimeFormat.AM_PM }
        val amPmWheel = HourMinuteResolver(
            minutes, twelveHours, halves, half, time, LocalTime.MIN, LocalTime.MAX, { _: Any?, _: Any? -> null }, format,
        )

        // Row 1 holds PM, so 9:15 becomes 21:15.
        amPmWheel.invoke(1)

        assertEquals(LocalTime.of(21, 15), time.value)
    }
}
