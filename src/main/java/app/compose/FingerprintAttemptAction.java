/*
 * A no-argument callback whose behavior is fixed by the constructor that built it, since each
 * constructor sets its own variant. Variant 0 reads four states and hands their values to a
 * Function4, and variant 1 passes five states to MineScreenKt.resetInputState. Variant 2 counts a
 * failed fingerprint attempt; once the limit is reached it flips two states and reports an error
 * through the view model. Only variant 2 returns a Boolean, while the others return db.f0_2.a.
 */
package app.compose;

import app.business.DashboardComposablesKt;
import app.mine.MineScreenKt;
import app.resources.ResourceProvider;
import app.state.WorkspaceViewModel;

public final class FingerprintAttemptAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    /**
     * subject and third hold different types per variant (Function4, MutableState or
     * WorkspaceViewModel, and MutableState or ResourceProvider). invoke casts them back by
     * variant, so each constructor and its branch must agree on these types.
     */
    public final Object subject;

    public final Object third;
    public final androidx.compose.runtime.MutableState fourth;
    public final androidx.compose.runtime.MutableState first;

    public final androidx.compose.runtime.MutableState second;

    public FingerprintAttemptAction(kotlin.jvm.functions.Function4 createRadarAction, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState22, androidx.compose.runtime.MutableState mutableState23, androidx.compose.runtime.MutableState mutableState24) {
        this.variant = 0;
        this.subject = createRadarAction;
        this.first = mutableState2;
        this.second = mutableState22;
        this.third = mutableState23;
        this.fourth = mutableState24;
    }

    /**
     * Here the fifth state is stored in subject, which variant 1 passes as the last argument of
     * resetInputState.
     */
    public FingerprintAttemptAction(androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState22, androidx.compose.runtime.MutableState mutableState23, androidx.compose.runtime.MutableState mutableState24, androidx.compose.runtime.MutableState mutableState25) {
        this.variant = 1;
        this.first = mutableState2;
        this.second = mutableState22;
        this.third = mutableState23;
        this.fourth = mutableState24;
        this.subject = mutableState25;
    }

    public FingerprintAttemptAction(WorkspaceViewModel workspaceviewmodel, ResourceProvider resourceprovider, androidx.compose.runtime.MutableIntState failureCount, androidx.compose.runtime.MutableState s, androidx.compose.runtime.MutableState s2) {
        this.variant = 2;
        this.subject = workspaceviewmodel;
        this.third = resourceprovider;
        this.fourth = failureCount;
        this.first = s;
        this.second = s2;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                kotlin.jvm.functions.Function4 createRadarAction = (kotlin.jvm.functions.Function4) subject;
                androidx.compose.runtime.State s3 = (androidx.compose.runtime.MutableState) third;
                // The values are passed in the order first, second, third, fourth, which differs
                // from the order the fields are declared in. They are cast to String, String,
                // String and Boolean, so any other stored type raises ClassCastException.
                String name = (String) first.getValue();
                String address = (String) second.getValue();
                String taxId = (String) s3.getValue();
                Boolean isActive = (Boolean) fourth.getValue();
                createRadarAction.invoke(name, address, taxId, isActive);
                return db.f0_2.a;
            }
            case 1: {
                androidx.compose.runtime.MutableState s4 = (androidx.compose.runtime.MutableState) third;
                androidx.compose.runtime.MutableState fifth = (androidx.compose.runtime.MutableState) subject;
                MineScreenKt.resetInputState(first, second, s4, fourth, fifth);
                return db.f0_2.a;
            }
            default: {
                // Counts a failed attempt; after five failures the input is locked and an error is shown.
                androidx.compose.runtime.MutableIntState failures = (androidx.compose.runtime.MutableIntState) fourth;
                int count = failures.getIntValue() + 1;
                failures.setIntValue(count);
                // The count keeps growing past the limit. A fourth failure gives 4 and returns
                // false, the fifth gives 5 and returns true, and each later call also returns true
                // and shows the error again.
                boolean limitReached = count >= 5;
                if (limitReached) {
                    first.setValue(false);
                    second.setValue(true);
                    ((WorkspaceViewModel) subject).showCallError(((ResourceProvider) third).getStrings().getString(new Object[0],
                            com.ralmelor.waic.android.R.string.waic_fingerprint_unavailable_after_failures));
                }
                return limitReached;
            }
        }
    }
}
