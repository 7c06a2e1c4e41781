/*
 * Holds a second count with a sign flag and splits the count into tens and a remainder. For
 * example, 25 seconds give wholeUnits 2 and remainder 5.
 */
package time;

public final class Duration {

    public static final Duration LIMIT = new Duration(0x3fff_ffff_ffff_ffffL, true);

    public final long seconds;

    public final boolean negative;

    public final long wholeUnits;

    public final long remainder;

    static {
        new Duration(Long.MAX_VALUE, false);
    }

    public Duration(long seconds, boolean negative) {
        this.seconds = seconds;
        this.negative = negative;
        wholeUnits = seconds / 10;
        remainder = seconds % 10;
    }
}
