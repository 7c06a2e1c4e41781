/*
 * Stores the thirteen values given to the constructor before changedFlags and replays them, in the
 * same order, in a PickerUtils.labeledDateField call whenever invoke receives a Composer and an
 * Integer. Compared with SelectorLambda it also carries label, labelStyle, errorColor and
 * gradientMask, which sit between divider and config in both the constructor and the call.
 */
package app.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import db.Unit;
import java.util.ArrayList;
import rb.Function1;
import rb.Function2;

public final class FormFieldLambda implements Function2 {
    public final Modifier $modifier;
    public final TextStyle $textStyle;
    public final long $divider;
    public final TextStyle $labelStyle;
    public final long $errorColor;
    public final float $gradientMask;
    public final PickerConfig $config;
    public final Function1 $onValueChange;
    public final Function1 $onDismissRequest;
    public final int $$changed;
    public final int loopIndex;
    public final long headerHeightDp;
    /**
     * Typed as an ArrayList and passed on as the fourth argument without being read here.
     */
    public final ArrayList horizontalPaddingDp;
    public final String label;

    public FormFieldLambda(Modifier modifier, int loopIndex, long headerHeightDp, ArrayList horizontalPaddingDp, TextStyle textStyle, long divider, String label, TextStyle labelStyle, long errorColor, float gradientMask, PickerConfig config, Function1 onValueChange, Function1 onDismissRequest, int changedFlags) {
        this.$modifier = modifier;
        this.loopIndex = loopIndex;
        this.headerHeightDp = headerHeightDp;
        this.horizontalPaddingDp = horizontalPaddingDp;
        this.$textStyle = textStyle;
        this.$divider = divider;
        this.label = label;
        this.$labelStyle = labelStyle;
        this.$errorColor = errorColor;
        this.$gradientMask = gradientMask;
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
        // argument is cast only so that a value of another type throws ClassCastException.
        int changedValue = l2.q_2.D(this.$$changed | 1);
        // The Composer and the adjusted flags follow the stored values; the call's own result is
        // ignored and Unit.INSTANCE is returned.
        PickerUtils.labeledDateField(this.$modifier, this.loopIndex, this.headerHeightDp, this.horizontalPaddingDp, this.$textStyle, this.$divider, this.label, this.$labelStyle, this.$errorColor, this.$gradientMask, this.$config, this.$onValueChange, this.$onDismissRequest, comp, changedValue);
        return Unit.INSTANCE;
    }
}
