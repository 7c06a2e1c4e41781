/*
 * Forwards a stored text, size and flag pair to the user avatar composable when called with a
 * composer.
 */
package app.mine;

import kotlin.Unit;
import rb.SuspendFunction2;
import app.state2.ComposeHelpers;
import androidx.compose.runtime.Composer;

public final class TextLambda implements SuspendFunction2 {
    public final float size;
    public final int style;
    public final int flags;
    public final String text;

    public TextLambda(String str, float f, int i, int i2) {
        this.text = str;
        this.size = f;
        this.style = i;
        this.flags = i2;
    }

    @Override // app.functions.SuspendFunction2
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // The stored style gets bit 1 before becoming changed flags, while the incoming changed
        // value is only unboxed. The stored flags go through as the last argument.
        int updatedFlags = ComposeHelpers.updateChangedFlags(this.style | 1);
        MineUiKt.userAvatar(this.text, this.size, composer2, updatedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
