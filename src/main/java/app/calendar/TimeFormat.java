/*
 * Chooses between a 24-hour hour wheel and a 12-hour wheel with AM/PM.
 */
package app.calendar;

/**
 * How the time pickers show hours: 0 to 23, or 1 to 12 with an AM/PM wheel.
 */
public enum TimeFormat {
    HOUR_24,
    AM_PM
}
