package app.compose;

import app.business.DashboardComposablesKt;
import app.mine.MineScreenKt;
import app.resources.ResourceProvider;
import app.state.WorkspaceViewModel;

/**
 * One class with three behaviours chosen by constructor. The field roles differ per variant, so
 * casts in invoke depend on which constructor was used.
 */
public final class FingerprintAttemptAction implements rb.a_2 {
    public final int variant;
    public final Object subject;

    public final Object third;
    public final l2.v0_2 fourth;
    public final l2.v0_2 first;

    public final l2.v0_2 second;

    public FingerprintAttemptAction(rb.g_2 createRadarAction, l2.v0_2 mutableState2, l2.v0_2 mutableState22, l2.v0_2 mutableState23, l2.v0_2 mutableState24) {
        this.variant = 0;
        this.subject = createRadarAction;
        this.first = mutableState2;
        this.second = mutableState22;
        this.third = mutableState23;
        this.fourth = mutableState24;
    }

    public FingerprintAttemptAction(l2.v0_2 mutableState2, l2.v0_2 mutableState22, l2.v0_2 mutableState23, l2.v0_2 mutableState24, l2.v0_2 mutableState25) {
        this.variant = 1;
        this.first = mutableState2;
        this.second = mutableState22;
        this.third = mutableState23;
        this.fourth = mutableState24;
        this.subject = mutableState25;
    }

    /**
     * failureCount is stored in fourth and later cast back to l2.c1_2, so this variant needs that
     * exact type.
     */
    public FingerprintAttemptAction(WorkspaceViewModel workspaceviewmodel, ResourceProvider resourceprovider, l2.c1_2 failureCount, l2.v0_2 s, l2.v0_2 s2) {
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
                rb.g_2 createRadarAction = (rb.g_2) subject;
                // In variant 0, third holds the third text state, passed as taxId.
                l2.j2_2 s3 = (l2.v0_2) third;
                String name = (String) first.getValue();
                String address = (String) second.getValue();
                String taxId = (String) s3.getValue();
                Boolean isActive = (Boolean) fourth.getValue();
                // The four values are read at invocation time, so the action gets the latest
                // state, not values captured at construction.
                createRadarAction.h(name, address, taxId, isActive);
                return db.f0_2.a;
            }
            case 1: {
                l2.v0_2 s4 = (l2.v0_2) third;
                l2.v0_2 fifth = (l2.v0_2) subject;
                MineScreenKt.resetInputState(first, second, s4, fourth, fifth);
                return db.f0_2.a;
            }
            default: {
                // Counts a failed attempt; after five failures the input is locked and an error is shown.
                l2.c1_2 failures = (l2.c1_2) fourth;
                // The count is incremented and stored before the limit check, so the fifth call
                // itself triggers the lock. For example, from 4 the count becomes 5 and 5 >= 5 is
                // true.
                int count = failures.g() + 1;
                failures.h(count);
                boolean limitReached = count >= 5;
                if (limitReached) {
                    first.setValue(false);
                    DashboardComposablesKt.setFlagValue(second, true);
                    ((WorkspaceViewModel) subject).showCallError(((ResourceProvider) third).strings.getString(new Object[0],
                            com.ralmelor.waic.android.R.string.waic_fingerprint_unavailable_after_failures));
                }
                // Returns a Boolean, unlike the other variants; callers see whether the limit was
                // hit on this attempt.
                return limitReached;
            }
        }
    }
}
