/*
 * Replays a radarScreen call with all of its captured arguments each time it is invoked with a
 * composer and an int. All three kind branches do exactly the same thing. Each unboxes the int and
 * discards it, then calls radarScreen with dirty OR 1 run through updateChangedFlags. So kind only
 * tells instances apart and does not change behavior.
 */
package app.compose;

import kotlin.Unit;
import functions.Callback;
import app.functions.ComposableAction;
import app.functions.CreateRadarAction;
import kotlin.jvm.functions.Function1;
import functions.SuspendFunction2;
import app.state.BusinessUiState;
import app.state2.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.business.BusinessTopBarActionRequest;

public final class StateUpdater implements SuspendFunction2 {
    public final int kind;
    public final BusinessUiState state;
    public final CreateRadarAction createRadar;
    public final ComposableAction onAiGenerateReports;
    public final Function1 content;
    public final Callback onConfirm;
    public final Function1 onToggleSelection;
    public final Function1 onEdit;
    public final BusinessTopBarActionRequest onArchive;
    public final Callback onCancel;
    /**
     * Changed-flag mask of the captured call, reused on every replay; for example, a dirty of 4 is
     * passed as updateChangedFlags(5).
     */
    public final int dirty;

    /**
     * i is the dirty mask and i2 is the kind, which is the reverse of the field order.
     */
    public StateUpdater(BusinessUiState businessUiState, CreateRadarAction createRadarAction, ComposableAction composableAction, Function1 function1, Callback callback, Function1 function12, Function1 function13, BusinessTopBarActionRequest businessTopBarActionRequest, Callback callback2, int i, int i2) {
        this.kind = i2;
        this.state = businessUiState;
        this.createRadar = createRadarAction;
        this.onAiGenerateReports = composableAction;
        this.content = function1;
        this.onConfirm = callback;
        this.onToggleSelection = function12;
        this.onEdit = function13;
        this.onArchive = businessTopBarActionRequest;
        this.onCancel = callback2;
        this.dirty = i;
    }

    @Override
    public final Object invoke(Object obj, Object composer) {
        switch (this.kind) {
            case 0: {
                Composer composer2 = (Composer) obj;
                ((Integer) composer).intValue();
                // The int was only unboxed, so a null second argument throws before anything is
                // rendered.
                RadarScreensKt.radarScreen(this.state, this.createRadar, this.onAiGenerateReports, this.content, this.onConfirm, this.onToggleSelection, this.onEdit, this.onArchive, this.onCancel, composer2, ComposeHelpers.updateChangedFlags(this.dirty | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer3 = (Composer) obj;
                ((Integer) composer).intValue();
                RadarScreensKt.radarScreen(this.state, this.createRadar, this.onAiGenerateReports, this.content, this.onConfirm, this.onToggleSelection, this.onEdit, this.onArchive, this.onCancel, composer3, ComposeHelpers.updateChangedFlags(this.dirty | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer4 = (Composer) obj;
                ((Integer) composer).intValue();
                RadarScreensKt.radarScreen(this.state, this.createRadar, this.onAiGenerateReports, this.content, this.onConfirm, this.onToggleSelection, this.onEdit, this.onArchive, this.onCancel, composer4, ComposeHelpers.updateChangedFlags(this.dirty | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
