/*
 * Captures System.nanoTime() once, when the class is initialised, as START_NANOS.
 */
package time;

public abstract class NanoClock {

    public static final long START_NANOS = System.nanoTime();

    public static final int NO_INDEX = 0;
}
