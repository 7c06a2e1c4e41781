/*
 * Holds an hour row of the 24-hour wheel as two immutable ints, set once by the constructor.
 */
package app.calendar;

/**
 * One row of a picker wheel: an hour row of the 24-hour time wheel: the hour (0 to 23) and its row index.
 */
public final class HourEntry {
    public final int value;
    public final int index;

    public HourEntry(int value, int index) {
        this.value = value;
        this.index = index;
    }
}
