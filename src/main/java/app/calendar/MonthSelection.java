/*
 * Pairs the settled date, kept by DateHolder through super, with the row index of the chosen
 * month.
 */
package app.calendar;

import java.time.LocalDate;

/**
 * The date a picker settled on after its month wheel stopped, with the row index of that month.
 */
public final class MonthSelection extends DateHolder {
    public final int index;

    public MonthSelection(LocalDate date, int index) {
        super(date);
        this.index = index;
    }
}
