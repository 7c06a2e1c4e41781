/*
 * Replays one of two composables, depending on which constructor ran. The TimelineItem constructor
 * sets kind 0, which forwards the item and both flags to StepLineBox. The SiteNotificationRecord
 * constructor sets kind 1, which draws a thread title. target is typed Object and cast back in
 * invoke, so it must match the kind.
 */
package app.dashboard.customer;

import app.inbox.InboxScreensKt;
import app.model.SiteNotificationRecord;
import androidx.compose.runtime.Composer;
import app.state2.ComposeHelpers;
import kotlin.Unit;
import functions.SuspendFunction2;

public final class VisibilityLambda implements SuspendFunction2 {

    // Selects whether this lambda draws a step line or a thread title.
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final boolean flag2;

    /**
     * The last argument is ignored; kind is always 0 here.
     */
    public VisibilityLambda(TimelineItem target, boolean flag, boolean flag2, int unused) {
        this.kind = 0;
        this.target = target;
        this.flag = flag;
        this.flag2 = flag2;
    }

    public VisibilityLambda(SiteNotificationRecord target, boolean flag, boolean flag2) {
        this.kind = 1;
        this.target = target;
        this.flag = flag;
        this.flag2 = flag2;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0:
                Composer composerImpl = (Composer) composer;
                ((Integer) flags).getClass();
                int updatedFlags = ComposeHelpers.updateChangedFlags(1);
                ListComponentsKt.StepLineBox((TimelineItem) target, flag, flag2, composerImpl, updatedFlags);
                return Unit.INSTANCE;
            default:
                Composer composerImpl2 = (Composer) composer;
                // Kind 1 uses the caller's flags: low bits 2 let the composer skip, and any other
                // value draws.
                int i = (Integer) flags;
                if (composerImpl2.shouldExecute((i & 3) != 2, i & 1)) {
                    // The thread counts as read when either flag is set; false and true gives
                    // true, and only false and false gives false.
                    boolean finalIsRead = flag || flag2;
                    SiteNotificationRecord.Companion.getClass();
                    // Passes the fixed flags 8, not the caller's flags.
                    InboxScreensKt.threadTitle((SiteNotificationRecord) target, finalIsRead, composerImpl2, 8);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
