/*
 * Renders featureOrderRow for one business feature on demand, passing along the captured booleans
 * and the next callback. The Composer comes from the first invoke argument, and the changed flags
 * come from the stored index.
 */
package app.mine;

import app.state.BusinessFeature;
import app.state2.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import rb.SuspendFunction2;

public final class ChainAction implements SuspendFunction2 {
  public final BusinessFeature feature;
  public final boolean first;
  public final boolean second;
  public final SuspendFunction2 next;
  public final int index;

  public ChainAction(BusinessFeature feature, boolean first, boolean second, SuspendFunction2 next, int index) {
    this.feature = feature;
    this.first = first;
    this.second = second;
    this.next = next;
    this.index = index;
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // The index is ORed with 1 before updateChangedFlags, so an index of 4 goes in as 5 and an
    // index of 5 stays 5.
    int flags = ComposeHelpers.updateChangedFlags(this.index | 1);
    AccountComposablesKt.featureOrderRow(this.feature, this.first, this.second, this.next, composer, flags);
    return Unit.INSTANCE;
  }
}
