package app.calendar;

import java.time.LocalTime;

/**
 * Base for types that carry a time and an int offset (a wheel row index), both fixed at
 * construction.
 */
public abstract class DateOffsetHolder {
    public final int startMonthOffset;
    public final LocalTime initialMonth;

    public DateOffsetHolder(LocalTime initialMonth, int startMonthOffset) {
        this.initialMonth = initialMonth;
        this.startMonthOffset = startMonthOffset;
    }
}
