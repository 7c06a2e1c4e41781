package app.customer;

import app.core.Unit;
import app.functions.Callback;
import app.state2.MutableState2;
import app.state2.StateHolder;
import app.strings.StringUtils;

/**
 * Submit action for the customer form; both modes currently behave the same.
 */
public final class SubmitClickHandler implements Callback {
    public final CustomerScreenCallbacks callbacks;
    public final MutableState2 draftState;
    public final MutableState2 isSubmitting;
    public final /* synthetic */ int mode;

    public SubmitClickHandler(CustomerScreenCallbacks callbacks, MutableState2 mutableState2, MutableState2 mutableState22, int i) {
        this.mode = i;
        this.callbacks = callbacks;
        // The second constructor argument is the submitting flag and the third the draft, the
        // reverse of the field declaration order.
        this.isSubmitting = mutableState2;
        this.draftState = mutableState22;
    }

    @Override // app.functions.Callback
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The flag is set before validation so a blank name still marks the form as
                // submitted, letting the UI show the missing-name state.
                this.isSubmitting.setValue(Boolean.TRUE);
                StateHolder stateHolder = this.draftState;
                // Creation is only requested when the draft name is not blank; the draft is read
                // again for the call, so it reflects the current state value.
                if (!StringUtils.isBlank(((CustomerProfileDraft) stateHolder.getValue()).name)) {
                    this.callbacks.onCreateCustomer.invoke((CustomerProfileDraft) stateHolder.getValue());
                }
                return Unit.INSTANCE;
            default:
                this.isSubmitting.setValue(Boolean.TRUE);
                StateHolder stateHolder2 = this.draftState;
                if (!StringUtils.isBlank(((CustomerProfileDraft) stateHolder2.getValue()).name)) {
                    this.callbacks.onCreateCustomer.invoke((CustomerProfileDraft) stateHolder2.getValue());
                }
                return Unit.INSTANCE;
        }
    }
}
