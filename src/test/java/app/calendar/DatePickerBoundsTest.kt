/*
 * Builds DateIndexLookup wheels over day or month items, each with a held date state and min and
 * max bounds. The tests invoke a wheel with a row and check both the held date and the returned
 * row. The last argument is 0 for the day wheels here and 1 for the month wheel. Out-of-range days
 * leave the date unchanged, and the row points back at the held day. Moving from 31 March to
 * February clamps to 29 February in leap year 2024.
 */
package app.calendar

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

/** The date wheel's bounds: a picked day, month or year outside minDate..maxDate is refused. */
class DatePickerBoundsTest {
    /**
     * Day n sits at row n - 1, so row 4 is day 5 and row 11 is day 12.
     */
    private val days = (1..31).map { DayItem(it, it - 1) }

    private fun dayWheel(held: LocalDate, min: LocalDate, max: LocalDate) =
        mutableStateOf(held).let { state -> state to DateIndexLookup(days, min, max, state, { _: Any? -> null }, 0) }

    @Test
    fun aDayBeforeTheMinimumIsRefusedAndTheWheelSnapsBack() {
        val (held, wheel) = dayWheel(LocalDate.of(2024, 5, 12), LocalDate.of(2024, 5, 10), LocalDate.of(2024, 12, 31))

        val index = wheel.invoke(4) // day 5

        assertEquals(LocalDate.of(2024, 5, 12), held.value)
        assertEquals(11, index) // the row of day 12
    }

    @Test
    fun aDayAfterTheMaximumIsRefused() {
        val (held, wheel) = dayWheel(LocalDate.of(2024, 5, 12), LocalDate.of(2024, 1, 1), LocalDate.of(2024, 5, 20))

        wheel.invoke(24) // day 25

        assertEquals(LocalDate.of(2024, 5, 12), held.value)
    }

    @Test
    fun aDayWithinTheBoundsIsTaken() {
        val (held, wheel) = dayWheel(LocalDate.of(2024, 5, 12), LocalDate.of(2024, 5, 10), LocalDate.of(2024, 5, 20))

        val index = wheel.invoke(14) // day 15

        assertEquals(LocalDate.of(2024, 5, 15), held.value)
        assertEquals(14, index)
    }

    @Test
    fun movingToAShorterMonthKeepsTheLastDayOfThatMonth() {
        val months = (1..12).map { MonthItem(it, it - 1) }
        val held = mutableStateOf(LocalDate.of(2024, 3, 31))
        val wheel = DateIndexLookup(months, LocalDate.of(2024, 1, 1), LocalDate.of(2024, 12, 31), held, { _: Any? -> null }, 1)

        wheel.invoke(1) // February

        assertEquals(LocalDate.of(2024, 2, 29), held.value)
    }
}
