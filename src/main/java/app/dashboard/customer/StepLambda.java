/*
 * Wraps one composable that takes a single Callback, chosen by kind. Kinds 0 to 3 select the
 * load-more footer and three ContactForm prompts and buttons, while 4 and every higher kind draw
 * SummaryBar. All kinds except 4 rebuild flags from 1 and ignore the caller's. Kind 4, set by the
 * one-argument constructor, reads the caller's flags and can skip drawing.
 */
package app.dashboard.customer;

import app.customer.ContactFormKt;
import androidx.compose.runtime.Composer;
import app.state2.ComposeHelpers;
import kotlin.Unit;
import functions.Callback;
import functions.SuspendFunction2;

public final class StepLambda implements SuspendFunction2 {

    // Selects which composable this lambda forwards to.
    public final int kind;
    public final Callback action;

    /**
     * additionalArgsPresent is not stored. Kind 4 can be passed here too, giving the same result
     * as the one-argument constructor.
     */
    public StepLambda(Callback action, int additionalArgsPresent, int kind) {
        this.kind = kind;
        this.action = action;
    }

    /**
     * The fixed kind 4 selects the SummaryBar path that can be skipped.
     */
    public StepLambda(Callback action) {
        this.kind = 4;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0:
                Composer composerImpl = (Composer) composer;
                ((Integer) flags).getClass();
                int updatedFlags = ComposeHelpers.updateChangedFlags(1);
                ListComponentsKt.loadMoreFooter(action, composerImpl, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composerImpl2 = (Composer) composer;
                ((Integer) flags).getClass();
                int updatedFlags2 = ComposeHelpers.updateChangedFlags(1);
                ContactFormKt.CallCustomerButton(action, composerImpl2, updatedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composerImpl3 = (Composer) composer;
                ((Integer) flags).getClass();
                int updatedFlags3 = ComposeHelpers.updateChangedFlags(1);
                ContactFormKt.OpenWechatButton(action, composerImpl3, updatedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composerImpl4 = (Composer) composer;
                ((Integer) flags).getClass();
                int updatedFlags4 = ComposeHelpers.updateChangedFlags(1);
                ContactFormKt.LocationPickerPrompt(action, composerImpl4, updatedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composerImpl5 = (Composer) composer;
                int i = (Integer) flags;
                // (i & 3) != 2 is false only for flags whose low bits are 2 (bit 1 set, bit 0
                // clear); then the composer may skip the bar, while 0, 1 or 3 draw it.
                if (composerImpl5.shouldExecute((i & 3) != 2, i & 1)) {
                    // Passes flags 0, unlike the default branch, which draws the same bar with
                    // flags rebuilt from 1.
                    ContactFormKt.SummaryBar(action, composerImpl5, 0);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composerImpl6 = (Composer) composer;
                ((Integer) flags).getClass();
                int updatedFlags5 = ComposeHelpers.updateChangedFlags(1);
                ContactFormKt.SummaryBar(action, composerImpl6, updatedFlags5);
                return Unit.INSTANCE;
        }
    }
}
