/*
 * Replays one of three unlock-related composable calls, chosen by kind, with a given Composer. The
 * two boolean fields and onDone keep the same role in every kind, while owner and target hold
 * different types per kind. Kind 2 builds the PIN handler itself from a view model and keeps it
 * across recompositions until the view model changes.
 */
package app.leadform;

import androidx.compose.material3.RadioButtonColors;
import app.material.ToggleComposables;

import app.state.WaicUiState;
import app.state.WorkspaceViewModel;

import app.state2.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.state2.EmptyMarker;

import app.business.PresenterFunction1;

import androidx.compose.ui.Modifier;

import functions.Callback;
import kotlin.jvm.functions.Function1;
import functions.SuspendFunction2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

public final class UnlockLambda implements SuspendFunction2 {
    public final int kind;
    public final boolean enabled;
    public final Callback onDone;
    public final boolean visible;
    /**
     * Holds the UI state for kinds 0 and 2 and the modifier for kind 1.
     */
    public final Object owner;
    /**
     * Holds the PIN handler, the radio colors or the view model, depending on kind.
     */
    public final Object target;

    public UnlockLambda(WaicUiState state, boolean enabled, boolean visible, Callback onDone, Function1 onPin, int changed) {
        this.kind = 0;
        this.owner = state;
        this.enabled = enabled;
        this.visible = visible;
        this.onDone = onDone;
        this.target = onPin;
    }

    public UnlockLambda(boolean enabled, Callback onDone, Modifier modifier, boolean visible, RadioButtonColors colors, int changed) {
        this.kind = 1;
        this.enabled = enabled;
        this.onDone = onDone;
        this.owner = modifier;
        this.visible = visible;
        this.target = colors;
    }

    public UnlockLambda(WaicUiState state, boolean enabled, boolean visible, Callback onDone, WorkspaceViewModel viewModel) {
        this.kind = 2;
        this.owner = state;
        this.enabled = enabled;
        this.visible = visible;
        this.onDone = onDone;
        this.target = viewModel;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                // Uses the stored PIN handler as given, unlike the default branch, which builds
                // its own.
                UnlockScreenKt.UnlockScreen((WaicUiState) this.owner, this.enabled, this.visible, this.onDone, (Function1) this.target, (Composer) composerObject, ComposeHelpers.updateFlags(49));
                return Unit.INSTANCE;
            case 1:
                ToggleComposables.toggle(this.enabled, this.onDone, (Modifier) this.owner, this.visible, (RadioButtonColors) this.target, (Composer) composerObject, ComposeHelpers.updateFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) composerObject;
                // Runs the body only when the composer reports it should; for changedObject 2 it
                // is asked with false and 0, for 3 with true and 1.
                if (composer.shouldExecute((((Number) changedObject).intValue() & 3) != 2, ((Number) changedObject).intValue() & 1)) {
                    // A different view model than last time, or no remembered value yet, forces a
                    // new handler.
                    boolean changed = composer.changed((WorkspaceViewModel) this.target);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == EmptyMarker.EMPTY) {
                        // The handler references the view model's unlockWithAppLockPin, which
                        // takes a String, so each PIN the screen reports goes to that method.
                        PresenterFunction1 presenterFunction1 = new PresenterFunction1(1, (WorkspaceViewModel) target, WorkspaceViewModel.class, "unlockWithAppLockPin", "unlockWithAppLockPin(Ljava/lang/String;)V", 0, 26);
                        // Storing it keeps the same handler object across recompositions while the
                        // view model stays the same.
                        composer.updateRememberedValue(presenterFunction1);
                        remembered = presenterFunction1;
                    }
                    // remembered is either the stored handler or the one just built; the flags
                    // here are a fixed 48.
                    UnlockScreenKt.UnlockScreen((WaicUiState) owner, enabled, visible, onDone, (Function1) (FunctionReferenceImpl) remembered, composer, 48);
                } else {
                    // Otherwise the whole group is skipped.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
