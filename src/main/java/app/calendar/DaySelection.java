/*
 * Pairs the settled date, kept by DateHolder through super, with the row index of the chosen day.
 */
package app.calendar;

import java.time.LocalDate;

/**
 * The date a picker settled on after its day wheel stopped, with the row index of that day.
 */
public final class DaySelection extends DateHolder {
    public final int index;

    public DaySelection(LocalDate date, int index) {
        super(date);
        this.index = index;
    }
}
