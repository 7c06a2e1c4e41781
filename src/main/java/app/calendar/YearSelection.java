/*
 * Adds the chosen year's row index to the date passed to DateHolder; both are set once, in the
 * constructor.
 */
package app.calendar;

import java.time.LocalDate;

/**
 * The date a picker settled on after its year wheel stopped, with the row index of that year.
 */
public final class YearSelection extends DateHolder {
    public final int index;

    public YearSelection(LocalDate date, int index) {
        super(date);
        this.index = index;
    }
}
