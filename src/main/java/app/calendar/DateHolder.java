/*
 * Abstract base that keeps one LocalDate, set once in its constructor.
 */
package app.calendar;

import java.time.LocalDate;

public abstract class DateHolder {
    public final LocalDate date;

    public DateHolder(LocalDate date) {
        this.date = date;
    }
}
