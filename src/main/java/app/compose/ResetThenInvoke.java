/*
 * Clears a state flag and then runs a stored Function0. The variant passed in is stored, but every
 * branch does the same thing.
 */
package app.compose;

public final class ResetThenInvoke implements kotlin.jvm.functions.Function0 {

    public final int variant;
    public final kotlin.jvm.functions.Function0 action;

    public final androidx.compose.runtime.MutableState visibleState;

    public ResetThenInvoke(kotlin.jvm.functions.Function0 callback, androidx.compose.runtime.MutableState shouldShowComputationDialog, int i) {
        this.variant = i;
        this.action = callback;
        this.visibleState = shouldShowComputationDialog;

    }

    @Override
    public final Object invoke() {
        // Every variant clears the state first and then runs the action.
        switch (variant) {
            case 0:
                // Because the state is set before the action runs, the action already sees false,
                // and the state stays false even if the action throws.
                visibleState.setValue(false);
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                visibleState.setValue(false);
                action.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                visibleState.setValue(false);
                action.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
