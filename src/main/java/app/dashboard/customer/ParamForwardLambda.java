/*
 * Captures the arguments of an InfoCard call so the card can be drawn again: invoke passes the
 * stored timeline item, modifier, enabled flag, changed flags and key straight to InfoCard. Unlike
 * the other single-target lambdas here, it carries over the stored changed flags instead of
 * starting from a constant.
 */
package app.dashboard.customer;

import androidx.compose.runtime.Composer;
import app.state2.ComposeHelpers;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import functions.SuspendFunction2;

public final class ParamForwardLambda implements SuspendFunction2 {
    public final TimelineItem screenState;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;
    public final int key;

    public ParamForwardLambda(TimelineItem screenState, Modifier modifier, boolean enabled, int changed, int key) {
        this.screenState = screenState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.key = key;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composerImpl = (Composer) composer;
        ((Integer) flags).getClass();
        // Forces bit 0 on before updating. For example, changed 6 becomes 7. The caller's flags
        // are only type-checked.
        int updatedFlags = ComposeHelpers.updateChangedFlags(this.changed | 1);
        ListComponentsKt.InfoCard(screenState, modifier, enabled, composerImpl, updatedFlags, key);
        return Unit.INSTANCE;
    }
}
