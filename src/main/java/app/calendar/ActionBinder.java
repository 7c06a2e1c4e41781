/*
 * Stores every argument of a day-selector call and repeats that call each time invoke runs. The
 * int id picks the target: 0 runs PickerUtils.daySelectorLayout, and any other value runs
 * PickerUtils.daySelectorPopup, with the same argument list. invoke casts its first argument to
 * l2.f0_2 and places it after the stored values. The two stored flag ints go last, each passed
 * through l2.q_2.D; the first has its low bit set beforehand.
 */
package app.calendar;

import db.Unit;
import rb.Function1;
import rb.Function2;
import t.c1_2;

public final class ActionBinder implements Function2 {
    public final long $headerHeightDp;
    public final lc.n_2 $selected;
    public final lc.n_2 $minDate;
    public final lc.n_2 $maxDate;
    public final wb.d_2 $colors;
    public final c1_2 $syncManager;
    public final n4.o0_2 $textStyle;
    public final PickerConfig $config;
    public final Function1 $onValueChange;
    public final Function1 $onDismissRequest;
    public final int $$changed1;
    public final int $$changed;
    public final c3.q_2 $modifier;
    public final long $horizontalPaddingDp;
    /**
     * Set once in the constructor from the last argument. Only 0 is tested, so any other value,
     * negative ones included, leads to the popup call.
     */
    public final int id;

    public ActionBinder(c3.q_2 modifier, lc.n_2 selected, lc.n_2 minDate, lc.n_2 maxDate, wb.d_2 colors, c1_2 syncManager, long headerHeightDp, n4.o0_2 textStyle, long horizontalPaddingDp, PickerConfig config, Function1 onValueChange, Function1 onDismissRequest, int changedFlags, int changedFlags1, int variant) {
        this.id = variant;
        this.$modifier = modifier;
        this.$selected = selected;
        this.$minDate = minDate;
        this.$maxDate = maxDate;
        this.$colors = colors;
        this.$syncManager = syncManager;
        this.$headerHeightDp = headerHeightDp;
        this.$textStyle = textStyle;
        this.$horizontalPaddingDp = horizontalPaddingDp;
        this.$config = config;
        this.$onValueChange = onValueChange;
        this.$onDismissRequest = onDismissRequest;
        this.$$changed = changedFlags;
        this.$$changed1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object compositionObj, Object changedObj) {
        l2.f0_2 comp = (l2.f0_2) compositionObj;
        switch (this.id) {
            case 0: {
                ((Integer) changedObj).getClass();
                // Bit 0 is forced on in the first flag word only; the second word goes to D as
                // stored.
                int changedValue = l2.q_2.D(this.$$changed | 1);
                int changedValue1 = l2.q_2.D(this.$$changed1);
                PickerUtils.daySelectorLayout(this.$modifier, this.$selected, this.$minDate, this.$maxDate, this.$colors, this.$syncManager, this.$headerHeightDp, this.$textStyle, this.$horizontalPaddingDp, this.$config, this.$onValueChange, this.$onDismissRequest, comp, changedValue, changedValue1);
                break;
            }
            default: {
                ((Integer) changedObj).getClass();
                int changedValue = l2.q_2.D(this.$$changed | 1);
                int changedValue1 = l2.q_2.D(this.$$changed1);
                PickerUtils.daySelectorPopup(this.$modifier, this.$selected, this.$minDate, this.$maxDate, this.$colors, this.$syncManager, this.$headerHeightDp, this.$textStyle, this.$horizontalPaddingDp, this.$config, this.$onValueChange, this.$onDismissRequest, comp, changedValue, changedValue1);
                break;
            }
        }
        // Both branches break to here, so the result is Unit.INSTANCE whichever target ran.
        return Unit.INSTANCE;
    }
}
