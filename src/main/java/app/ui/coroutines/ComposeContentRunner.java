/*
 * A restart callback that runs one of two composables again with the arguments captured at
 * construction. Kind 0 holds a Modifier, a Callback and a flag for PainterHelpers.drawHandleIcon.
 * Kind 1 holds a flag, a SelectionStyle and an ItemUiState for HandleLayouts.render. The composer
 * arrives as the first invoke argument and the second argument is ignored; Unit is always
 * returned.
 */
package app.ui.coroutines;

import app.functions.Callback;
import app.functions.Callback2;
import app.icons.HandleLayouts;
import app.icons.PainterHelpers;
import app.lang.Unit;
import app.modifier.Modifier;
import app.state2.ComposeHelpers;
import app.state2.Composer;
import app.style.SelectionStyle;

public final class ComposeContentRunner implements Callback2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    /**
     * The caller's changed mask from the original call; it is reused unchanged on every restart.
     */
    public final int changed;


    public ComposeContentRunner(final Modifier modifier, final Callback callback, final boolean flag, final int changed) {
        this.kind = 0;
        this.first = modifier;
        this.second = callback;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 0: {
                final Modifier modifier = (Modifier)this.first;
                final Callback mSlot  = (Callback) this.second;
                final Composer c2 = (Composer) o;

                // The stored mask gets its lowest bit set and then passes through
                // updateChangedFlags, so each restart hands the callee the same adjusted flags.
                final int d2 = ComposeHelpers.updateChangedFlags(this.changed | 0x1);
                PainterHelpers.drawHandleIcon(modifier, mSlot, this.flag, c2, d2);
                break;
            }
            default: {
                final SelectionStyle style = (SelectionStyle)this.first;
                final ItemUiState item = (ItemUiState)this.second;
                final Composer c2 = (Composer) o;

                final int d2 = ComposeHelpers.updateChangedFlags(this.changed | 0x1);
                HandleLayouts.render(this.flag, style, item, c2, d2);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Constructor for kind 1; its argument order differs from the kind 0 constructor above.
     */
    public ComposeContentRunner(final boolean flag, final SelectionStyle style, final ItemUiState item, final int changed) {
        this.kind = 1;
        this.flag = flag;
        this.first = style;
        this.second = item;
        this.changed = changed;
    }
}
