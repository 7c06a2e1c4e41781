package app.dashboard.customer;

import app.state2.ComposeHelpers;
import app.state2.Composer;

import app.core.Unit;

import app.functions.SuspendFunction2;

/**
 * Compose lambda that renders one list entry from captured state and flags.
 */
public final class OverviewContentLambda implements SuspendFunction2 {

    public final boolean isEnabled;
    public final boolean isFirst;
    public final boolean isLast;
    public final boolean isSelected;
    public final int flags;
    public final ScreenState state;

    public OverviewContentLambda(ScreenState screenState, boolean selected, boolean enabled,
                                  boolean first, boolean last, int flags) {
        this.state = screenState;
        this.isSelected = selected;
        this.isEnabled = enabled;
        this.isFirst = first;
        this.isLast = last;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).getClass();
        // Bit 1 is set on the captured flags before passing them on, so the callee treats this as
        // a forced recomposition.
        int composeFlags = ComposeHelpers.changedFlags(this.flags | 1);
        // Argument order here is selected, enabled, first, last, not the field declaration order.
        ListComponentsKt.listEntry(this.state, this.isSelected, this.isEnabled, this.isFirst,
                this.isLast, composer, composeFlags);
        return Unit.INSTANCE;
    }
}
