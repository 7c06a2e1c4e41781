/*
 * Replays a composable for a shared UI state and owner callbacks. Kind 0 renders ProjectList, and
 * any other kind renders OrganizationRow. Both get the Composer from the first invoke argument and
 * changed flags built from index with its low bit set.
 */
package app.mine;

import app.state.WaicUiState;
import app.state2.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import rb.SuspendFunction2;

public final class IndexedAction implements SuspendFunction2 {
  public final int kind;
  public final WaicUiState source;
  public final MineOrganizationCallbacks owner;
  public final int index;
  
  public IndexedAction(WaicUiState source, MineOrganizationCallbacks owner, int index, int kind) {
    this.kind = kind;
    this.source = source;
    this.owner = owner;
    this.index = index;
  }
  
  @Override
  public Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer)obj;
    ((Integer)obj2).intValue();
    // Both branches compute their flags the same way, so kind only decides which composable
    // receives the state, owner and Composer.
    if (this.kind == 0) {
    	int flags = ComposeHelpers.updateChangedFlags(this.index | 1);
    	AccountComposablesKt.ProjectList(this.source, this.owner, composer, flags);
    } else {
    	int flags2 = ComposeHelpers.updateChangedFlags(this.index | 1);
    	AccountComposablesKt.OrganizationRow(this.source, this.owner, composer, flags2);
    }
    return Unit.INSTANCE;
  }
}
