/*
 * Holds a minute row as two immutable ints, with the row index stored under the name code.
 */
package app.calendar;

/**
 * One row of a picker wheel: a minute row of the time wheel: the minute it stands for and its row index (code).
 */
public final class MinuteEntry {
    public final int value;
    public final int code;

    public MinuteEntry(int value, int code) {
        this.value = value;
        this.code = code;
    }
}
