/*
 * Holds a month row of the date wheel as two immutable ints, set once by the constructor.
 */
package app.calendar;

/**
 * One row of a picker wheel: a month row of the date wheel: the month number (1 to 12) and its row index.
 */
public final class MonthItem {
    public final int value;
    public final int index;

    public MonthItem(int value, int index) {
        this.value = value;
        this.index = index;
    }
}
