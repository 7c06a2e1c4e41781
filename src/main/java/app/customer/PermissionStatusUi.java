/*
 * Returns a reading from a StateHolder chosen by mode: mode 0 casts holder.owner.state to
 * NavigationState and returns its int value, and every other mode returns holder.count().
 */
package app.customer;

import app.state2.NavigationState;
import function.Callback;
import holders.StateHolder;

public final class PermissionStatusUi implements Callback {

    public final int mode;

    public final StateHolder holder;

    public PermissionStatusUi(StateHolder stateHolder, int i) {
        this.mode = i;
        this.holder = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return ((NavigationState) this.holder.owner.state).getIntValue();
            case 1:
                return this.holder.count();
            default:
                return this.holder.count();
        }
    }
}
