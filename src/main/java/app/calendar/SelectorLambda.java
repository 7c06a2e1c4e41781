/*
 * Stores the nine values given to the constructor before changedFlags and passes them, in that
 * order, to PickerUtils.dateStrip whenever invoke runs. The Composer cast from the first invoke
 * argument and the adjusted flag word are added last.
 */
package app.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import db.Unit;
import java.util.ArrayList;
import rb.Function1;
import rb.Function2;

public final class SelectorLambda implements Function2 {
    public final Modifier $modifier;
    public final TextStyle $textStyle;
    public final long $divider;
    public final PickerConfig $config;
    public final Function1 $onValueChange;
    public final Function1 $onDismissRequest;
    public final int $$changed;
    public final int loopIndex;
    public final long headerHeightDp;
    public final ArrayList horizontalPaddingDp;

    public SelectorLambda(Modifier modifier, int loopIndex, long headerHeightDp, ArrayList horizontalPaddingDp, TextStyle textStyle, long divider, PickerConfig config, Function1 onValueChange, Function1 onDismissRequest, int changedFlags) {
        this.$modifier = modifier;
        this.loopIndex = loopIndex;
        this.headerHeightDp = headerHeightDp;
        this.horizontalPaddingDp = horizontalPaddingDp;
        this.$textStyle = textStyle;
        this.$divider = divider;
        this.$config = config;
        this.$onValueChange = onValueChange;
        this.$onDismissRequest = onDismissRequest;
        this.$$changed = changedFlags;
    }

    @Override
    public final Object invoke(Object compositionObj, Object changedObj) {
        Composer comp = (Composer) compositionObj;
        ((Integer) changedObj).getClass();
        // Bit 0 of the stored flags is set before the word goes through l2.q_2.D. The Integer
        // argument is only cast, so a non-Integer throws ClassCastException and null throws
        // NullPointerException.
        int changedValue = l2.q_2.D(this.$$changed | 1);
        PickerUtils.dateStrip(this.$modifier, this.loopIndex, this.headerHeightDp, this.horizontalPaddingDp, this.$textStyle, this.$divider, this.$config, this.$onValueChange, this.$onDismissRequest, comp, changedValue);
        return Unit.INSTANCE;
    }
}
