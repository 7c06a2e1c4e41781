package app.ui;

import app.activity.BackPressCallback;
import app.functions.Callback;
import app.state2.MutableState2;

public final class BackCallback extends BackPressCallback
{
    public final MutableState2 enabledState;
    
    public BackCallback(final MutableState2 enabledState, final boolean b) {
        super(b);
        this.enabledState = enabledState;
    }
    
    /**
     * Reads the state on every back press, so the latest stored Callback runs; the value must be a
     * non-null Callback.
     */
    @Override
    public final void handleBack() {
        ((Callback)this.enabledState.getValue()).invoke();
    }
}
