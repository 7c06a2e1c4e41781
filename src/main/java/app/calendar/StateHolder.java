package app.calendar;

import lc.MoneyAmount;

public abstract class StateHolder {
    public final MoneyAmount state;

    /**
     * Keeps the given value; it cannot be changed afterwards.
     */
    public StateHolder(MoneyAmount state) {
        this.state = state;
    }
}
