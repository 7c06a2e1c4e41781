/*
 * A restart callback that runs PainterHelpers.drawHandle again with the navigator, flag, style,
 * enabled flag, packed value, ratio and modifier captured at construction. It uses the composer
 * passed as the first invoke argument and ignores the second. The stored changed mask gets its
 * lowest bit set and goes through updateChangedFlags before the call, and Unit is returned.
 */
package app.ui.coroutines;

import app.functions.Callback2;
import app.icons.PainterHelpers;
import app.lang.Unit;
import app.modifier.Modifier;
import app.state2.ComposeHelpers;
import app.state2.Composer;
import app.style.SelectionStyle;

public final class SliderContentLambda implements Callback2 {
    public final AppNavigator navigator;
    public final boolean flag;
    /**
     * Despite its name, this field holds a SelectionStyle and is passed on as drawHandle's style
     * argument.
     */
    public final SelectionStyle brush;
    public final boolean enabled;
    public final long value;
    public final float ratio;
    public final Modifier modifier;
    public final int changed;

    public SliderContentLambda(final AppNavigator navigator,
                               final boolean flag,
                               final SelectionStyle brush,
                               final boolean enabled,
                               final long value,
                               final float ratio,
                               final Modifier modifier,
                               final int n) {
        this.navigator = navigator;
        this.flag = flag;
        this.brush = brush;
        this.enabled = enabled;
        this.value = value;
        this.ratio = ratio;
        this.modifier = modifier;
        this.changed = n;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // The flags are recomputed from the same stored mask on every invocation, so repeated
        // restarts always pass identical flags.
        final int flags = ComposeHelpers.updateChangedFlags(this.changed | 0x1);
        PainterHelpers.drawHandle(this.navigator, this.flag, this.brush, this.enabled, this.value, this.ratio, this.modifier, composer, flags);

        return Unit.INSTANCE;
    }
}
