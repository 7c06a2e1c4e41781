/*
 * Captures one timeline row's state and four booleans so a composer can later render that row
 * through StepRow with the stored values.
 */
package app.dashboard.customer;

import app.state2.ComposeHelpers;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class OverviewContentLambda implements Function2 {

    public final boolean isEnabled;
    public final boolean isFirst;
    public final boolean isLast;
    public final boolean isSelected;
    /**
     * Change flags captured at construction and reused on every invoke.
     */
    public final int flags;
    public final TimelineItem state;

    public OverviewContentLambda(TimelineItem screenState, boolean selected, boolean enabled,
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
        // The incoming Integer must be non-null but is ignored; the change flags come from the
        // captured flags with bit 0 forced on, so 4 becomes 5.
        int composeFlags = ComposeHelpers.updateChangedFlags(this.flags | 1);
        // Argument order here is selected, enabled, first, last, not the field declaration order;
        // StepRow reads them as first, last, centered and alternate.
        ListComponentsKt.StepRow(this.state, this.isSelected, this.isEnabled, this.isFirst,
                this.isLast, composer, composeFlags);
        return Unit.INSTANCE;
    }
}
