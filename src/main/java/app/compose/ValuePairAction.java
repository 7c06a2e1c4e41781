/*
 * Reads two MutableState values as Strings each time it is invoked, passes them in order to a
 * two-argument action and returns Unit.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ValuePairAction implements Function0 {
    public final int kind;
    public final Function2 action;
    public final androidx.compose.runtime.MutableState firstState;
    public final androidx.compose.runtime.MutableState secondState;

    /**
     * The order of the two states fixes the argument order: firstState becomes the action's first
     * argument and secondState its second.
     */
    public ValuePairAction(Function2 function2, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, int i) {
        this.kind = i;
        this.action = function2;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The values are read at invoke time rather than at construction, so the latest
                // state is sent. A non-String value fails the cast, while null passes through to
                // the action.
                String title = (String) this.firstState.getValue();
                String body = (String) this.secondState.getValue();
                // Whatever the action returns is discarded, and Unit is returned instead.
                this.action.invoke(title, body);
                return Unit.INSTANCE;
            default:
                String title2 = (String) this.firstState.getValue();
                String body2 = (String) this.secondState.getValue();
                this.action.invoke(title2, body2);
                return Unit.INSTANCE;
        }
    }
}
