/*
 * Immutable pair of a year and its row; row 0 is the first year of the range.
 */
package app.calendar;

/**
 * One row of a picker wheel: a year row of the date wheel: the year and its row index.
 */
public final class YearItem {
    public final int value;
    public final int index;

    public YearItem(int value, int index) {
        this.value = value;
        this.index = index;
    }
}
