/*
 * Replays a composable for one project summary. Kind 0 renders ProjectHeader, any nonzero kind
 * renders ProjectProgress, and each gets changed flags built from the constant 1.
 */
package app.mine;

import app.model.ProjectSummary;
import app.state2.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import rb.SuspendFunction2;

public final class ToggleAction implements SuspendFunction2 {
  public final int kind;
  public final ProjectSummary project;
  
  public ToggleAction(ProjectSummary project, int changed, int kind) {
    this.kind = kind;
    this.project = project;
  }
  
  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // The test checks for nonzero, so the else branch below is the kind 0 case.
    if (this.kind != 0) {
    	int flags = ComposeHelpers.updateChangedFlags(1);
    	AccountComposablesKt.ProjectProgress(this.project, composer, flags);
    } else {
    	int flags2 = ComposeHelpers.updateChangedFlags(1);
    	AccountComposablesKt.ProjectHeader(this.project, composer, flags2);
    }
    return Unit.INSTANCE;
  }
}
