/*
 * A back-press handler that, on each press, reads the Function0 currently held in the shared
 * Compose state and invokes it. Replacing the state value therefore changes the action without
 * registering a new callback.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class BackCallback extends OnBackPressedCallback
{
    public final MutableState enabledState;
    
    public BackCallback(final MutableState enabledState, final boolean b) {
        super(b);
        this.enabledState = enabledState;
    }
    
    @Override
    public final void handleOnBackPressed() {
        ((Function0)this.enabledState.getValue()).invoke();
    }
}
