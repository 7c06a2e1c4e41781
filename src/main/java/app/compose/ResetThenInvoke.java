package app.compose;

/**
 * Runs a stored action after hiding a piece of state. All three variants behave identically, so
 * the variant value never changes the outcome.
 */
public final class ResetThenInvoke implements rb.a_2 {

    public final int variant;
    public final rb.a_2 action;

    public final l2.v0_2 visibleState;

    public ResetThenInvoke(rb.a_2 callback, l2.v0_2 shouldShowComputationDialog, int i) {
        this.variant = i;
        this.action = callback;
        this.visibleState = shouldShowComputationDialog;

    }

    @Override
    public final Object invoke() {
        // Every variant clears the state first and then runs the action.
        switch (variant) {
            case 0:
                // The state is cleared before the action runs, so the action already sees the
                // hidden value when it executes.
                visibleState.setValue(false);
                action.invoke();
                return db.f0_2.a;
            case 1:
                visibleState.setValue(false);
                action.invoke();
                return db.f0_2.a;
            default:
                visibleState.setValue(false);
                action.invoke();
                return db.f0_2.a;
        }
    }
}
