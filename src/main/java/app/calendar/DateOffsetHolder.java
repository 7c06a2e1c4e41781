package app.calendar;

/**
 * Base for types that carry a starting month and an int offset, both fixed at construction.
 */
public abstract class DateOffsetHolder {
    public final int startMonthOffset;
    public final lc.r_2 initialMonth;

    public DateOffsetHolder(lc.r_2 initialMonth, int startMonthOffset) {
        this.initialMonth = initialMonth;
        this.startMonthOffset = startMonthOffset;
    }
}
