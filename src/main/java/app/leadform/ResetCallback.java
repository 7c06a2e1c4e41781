/*
 * No-argument callback that hands text to callback and then sets state to false. Both branches run
 * the same two steps, so kind does not change the outcome.
 */
package app.leadform;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String text;
    public final MutableState state;

    public ResetCallback(Function1 callback, String text, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.text = text;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // The callback runs before state is cleared, so if callback throws, state keeps
                // its previous value.
                callback.invoke(text);
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                break;
            }
            default: {
                callback.invoke(text);
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
