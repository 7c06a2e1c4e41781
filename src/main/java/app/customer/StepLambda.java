/*
 * Emits one of two sections for a captured LeadRecord through a Composer: mode 0 shows the score
 * progress, and every other mode shows the contact info section.
 */
package app.customer;

import app.model.LeadRecord;
import app.state2.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import functions.SuspendFunction2;

public final class StepLambda implements SuspendFunction2 {

    public final int state;

    public final LeadRecord value;

    /**
     * The mode comes from the third argument; the second int is not stored.
     */
    public StepLambda(LeadRecord leadRecord, int i, int i2) {
        this.state = i2;
        this.value = leadRecord;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch gets its flags from updateChangedFlags(1); the Integer second argument is
        // cast but its value is not used.
        int state = this.state;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (state) {
            case 0: {
                int i = ComposeHelpers.updateChangedFlags(1);
                ContactFormKt.showScoreProgress(this.value, composer, i);
                break;
            }
            case 1: {
                int i = ComposeHelpers.updateChangedFlags(1);
                ContactFormKt.ContactInfoSection(this.value, composer, i);
                break;
            }
            default: {
                int i = ComposeHelpers.updateChangedFlags(1);
                ContactFormKt.ContactInfoSection(this.value, composer, i);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
