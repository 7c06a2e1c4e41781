/*
 * Wraps a fixed char as a no-argument callback: each invoke boxes symbol into a Character, hands
 * it to callback, and returns Unit, ignoring whatever callback returns.
 */
package app.leadform;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CharCallback implements Function0 {
    public final Function1 callback;
    public final char symbol;

    public CharCallback(Function1 callback, char symbol) {
        this.callback = callback;
        this.symbol = symbol;
    }

    @Override
    public final Object invoke() {
        Character character = symbol;
        callback.invoke(character);
        return kotlin.Unit.INSTANCE;
    }
}
