/*
 * Stores the arguments of one PickerUtils.selectorRow call and repeats that call whenever invoke
 * receives a Composer and an Integer. The Composer is placed after the stored values and before
 * the two flag ints, and the Integer is only type-checked.
 */
package app.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import db.Unit;
import rb.Function1;
import rb.Function2;

public final class ComposableBinder implements Function2 {
    public final int $$default;
    public final Modifier $modifier;
    public final int $selected;
    public final int $itemCount;
    public final long $itemHeightDp;
    public final PickerConfig $config;
    public final Function1 $onIndexChange;
    public final Function1 $indexToLabel;
    public final ComposableLambda $content;
    public final int $$changed;

    public ComposableBinder(Modifier modifier, int selected, int itemCount, long itemHeightDp, PickerConfig config, Function1 onIndexChange, Function1 indexToLabel, ComposableLambda content, int changedFlags, int defaultFlags) {
        this.$modifier = modifier;
        this.$selected = selected;
        this.$itemCount = itemCount;
        this.$itemHeightDp = itemHeightDp;
        this.$config = config;
        this.$onIndexChange = onIndexChange;
        this.$indexToLabel = indexToLabel;
        this.$content = content;
        this.$$changed = changedFlags;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object compositionObj, Object changedObj) {
        Composer comp = (Composer) compositionObj;
        ((Integer) changedObj).getClass();
        // The changed flags get bit 0 set and go through l2.q_2.D. The default flags from the
        // constructor's last argument are passed on untouched as the final argument.
        int changedValue = l2.q_2.D(this.$$changed | 1);
        PickerUtils.selectorRow(this.$modifier, this.$selected, this.$itemCount, this.$itemHeightDp, this.$config, this.$onIndexChange, this.$indexToLabel, this.$content, comp, changedValue, this.$$default);
        return Unit.INSTANCE;
    }
}
