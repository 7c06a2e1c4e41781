/*
 * Base type holding one final LocalTime for subclasses to read.
 */
package app.calendar;

import java.time.LocalTime;

public abstract class StateHolder {
    public final LocalTime state;

    public StateHolder(LocalTime state) {
        this.state = state;
    }
}
