/*
 * Updates a MutableState when invoked, in one of two ways chosen by page. Page 0 stores the
 * OpportunityRadarRecord itself as the state's value. Any other page treats the value as a Set of
 * ids and replaces it with the result of RadarScreensKt.withId for this record's id.
 */
package app.compose;

import app.model.OpportunityRadarRecord;
import java.util.Set;

public final class SelectionUpdater implements kotlin.jvm.functions.Function0 {
   public final int page;
   public final androidx.compose.runtime.MutableState selectedIds;
   public final OpportunityRadarRecord item;

   public SelectionUpdater(OpportunityRadarRecord item, androidx.compose.runtime.MutableState selectedIds, int page) {
      this.page = page;
      this.item = item;
      this.selectedIds = selectedIds;
   }

   @Override
   public final Object invoke() {
      kotlin.Unit unit;
      switch (this.page) {
         case 0:
            OpportunityRadarRecord record = this.item;
            this.selectedIds.setValue(record);
            unit = kotlin.Unit.INSTANCE;
            break;
         default:
            androidx.compose.runtime.MutableState state = this.selectedIds;
            // Reads the current set and writes a new one in the same call, so the state's value
            // must already be a Set or the cast throws ClassCastException.
            state.setValue(RadarScreensKt.withId((Set)state.getValue(), this.item.getId()));
            unit = kotlin.Unit.INSTANCE;
      }

      return unit;
   }
}
