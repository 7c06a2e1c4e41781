/*
 * Click handler that marks a submit attempt and forwards the current customer draft to
 * onCreateCustomer only when the draft's name is not blank. Both mode values run the same steps.
 */
package app.customer;

import kotlin.Unit;
import rb.Callback;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import text.StringUtils;

public final class SubmitClickHandler implements Callback {
    public final CustomerScreenCallbacks callbacks;
    public final MutableState draftState;
    public final MutableState isSubmitting;
    public final /* synthetic */ int mode;

    /**
     * The second argument becomes isSubmitting and the third becomes draftState; passing them the
     * other way round would write Boolean.TRUE into the draft state and break the later cast to
     * CustomerProfileDraft.
     */
    public SubmitClickHandler(CustomerScreenCallbacks callbacks, MutableState mutableState2, MutableState mutableState22, int i) {
        this.mode = i;
        this.callbacks = callbacks;
        this.isSubmitting = mutableState2;
        this.draftState = mutableState22;
    }

    @Override // app.functions.Callback
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The flag is raised before the name check, so a blank name still records the
                // attempt even though nothing is sent.
                this.isSubmitting.setValue(Boolean.TRUE);
                State stateHolder = this.draftState;
                // The draft is read from the state again for the callback rather than reusing this
                // first read.
                if (!StringUtils.isBlank(((CustomerProfileDraft) stateHolder.getValue()).getName())) {
                    this.callbacks.onCreateCustomer.invoke((CustomerProfileDraft) stateHolder.getValue());
                }
                return Unit.INSTANCE;
            default:
                this.isSubmitting.setValue(Boolean.TRUE);
                State stateHolder2 = this.draftState;
                if (!StringUtils.isBlank(((CustomerProfileDraft) stateHolder2.getValue()).getName())) {
                    this.callbacks.onCreateCustomer.invoke((CustomerProfileDraft) stateHolder2.getValue());
                }
                return Unit.INSTANCE;
        }
    }
}
