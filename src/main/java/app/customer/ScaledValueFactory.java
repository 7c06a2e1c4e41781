/*
 * Produces a value from one stored int, chosen by $r8$classId: 0 gives that int divided by 100 as
 * a Float, and any other value gives a LazyListState.
 */
package app.customer;

import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.functions.Function0;

public final class ScaledValueFactory implements Function0<Object> {
    public final /* synthetic */ int $r8$classId;
    public final int value;

    /**
     * The stored int comes first and the selector second.
     */
    public ScaledValueFactory(int i, int i2) {
        this.$r8$classId = i2;
        this.value = i;
    }

    @Override // app.functions.Callback
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Uses float division, so 75 yields 0.75f rather than 0.
                return Float.valueOf(this.value / 100.0f);
            default:
                // Uses value as the first visible item index, with a scroll offset of 0.
                return new LazyListState(this.value, 0);
        }
    }
}
