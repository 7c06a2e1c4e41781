package app.calendar;

/**
 * Base for types that carry one fixed date, set once at construction.
 */
public abstract class DateHolder {
    public final lc.n_2 date;

    public DateHolder(lc.n_2 date) {
        this.date = date;
    }
}
