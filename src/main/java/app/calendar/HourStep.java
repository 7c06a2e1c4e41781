/*
 * Passes the settled time and the hour row index straight to DateOffsetHolder, which keeps both.
 */
package app.calendar;

import java.time.LocalTime;

/**
 * The time a picker settled on after its hour wheel stopped, with the row index of that hour.
 */
public final class HourStep extends DateOffsetHolder {
    public HourStep(LocalTime time, int index) {
        super(time, index);
    }
}
