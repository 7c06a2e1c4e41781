/*
 * Pairs a half of the day with its row on the AM/PM wheel; both fields are fixed at construction.
 */
package app.calendar;

/**
 * One row of the AM/PM wheel: the half of the day it stands for and its row index.
 */
public final class StepEntry {
    /** The two halves of a 12-hour day. */
    public enum Half {
        AM,
        PM
    }

    public final Half step;
    public final int index;

    public StepEntry(Half step, int index) {
        this.step = step;
        this.index = index;
    }
}
