/*
 * Passes the settled time and the minute row index straight to DateOffsetHolder, which keeps both.
 */
package app.calendar;

import java.time.LocalTime;

/**
 * The time a picker settled on after its minute wheel stopped, with the row index of that minute.
 */
public final class MinuteStep extends DateOffsetHolder {
    public MinuteStep(LocalTime time, int index) {
        super(time, index);
    }
}
