/*
 * Holds a day-of-month row of the date wheel as two immutable ints, set once by the constructor.
 */
package app.calendar;

/**
 * One row of a picker wheel: a day-of-month row of the date wheel: the day it stands for and its row index.
 */
public final class DayItem {
    public final int value;
    public final int index;

    public DayItem(int value, int index) {
        this.value = value;
        this.index = index;
    }
}
