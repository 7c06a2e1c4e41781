/*
 * Holds an hour row of the 12-hour wheel as two immutable ints, set once by the constructor.
 */
package app.calendar;

/**
 * One row of a picker wheel: an hour row of the 12-hour time wheel: the hour (1 to 12) and its row index.
 */
public final class OffsetEntry {
    public final int value;
    public final int index;

    public OffsetEntry(int value, int index) {
        this.value = value;
        this.index = index;
    }
}
