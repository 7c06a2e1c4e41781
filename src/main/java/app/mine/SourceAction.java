/*
 * Replays one of two composables for a shared UI state and project settings callbacks. Kind 0
 * renders EditForm, and any other kind renders ProjectFields. Each takes the Composer from the
 * first invoke argument.
 */
package app.mine;

import app.state.WaicUiState;
import app.state2.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import rb.SuspendFunction2;

public final class SourceAction implements SuspendFunction2 {
  public final int kind;
  public final WaicUiState state;
  public final ProjectSettingsCallbacks callbacks;
  
  public SourceAction(WaicUiState state, ProjectSettingsCallbacks callbacks, int changed, int kind) {
    this.kind = kind;
    this.state = state;
    this.callbacks = callbacks;
  }
  
  @Override
  public Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer)obj;
    ((Integer)obj2).intValue();
    if (this.kind == 0) {
    	// Both branches take their flags from the constant 1, so kind alone decides which
    	// composable runs.
    	int flags = ComposeHelpers.updateChangedFlags(1);
    	AccountComposablesKt.EditForm(this.state, this.callbacks, composer, flags);
    } else {
    	int flags2 = ComposeHelpers.updateChangedFlags(1);
    	AccountComposablesKt.ProjectFields(this.state, this.callbacks, composer, flags2);
    }
    return Unit.INSTANCE;
  }
}
