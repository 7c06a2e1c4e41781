/*
 * Stores a kind and two untyped values at construction and acts on them only when invoked. A value
 * of the wrong type for its kind therefore surfaces as a ClassCastException at click time, not
 * when the handler is built.
 */
package handlers;

import androidx.compose.runtime.MutableState;
import functions.Callback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click handlers of the overview's lists (R8 merged them into one class), chosen by kind: kind 1
 * opens a to-do entry (the entry goes into the state that holds the opened one), kind 3 hands a
 * lead to the callback that shows its log.
 */
public final class ClickHandler implements Callback {
    private final Object target;
    private final int kind;
    private final Object argument;

    public ClickHandler(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke() {
        switch (kind) {
            case 1:
                ((MutableState<Object>) argument).setValue(target);
                break;
            case 3:
                ((Function1<Object, Object>) target).invoke(argument);
                break;
            default:
                // Kinds other than 1 and 3, such as 0 or 2, fail here when clicked, not when the
                // handler is constructed.
                throw new IllegalStateException("no click handler of kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
