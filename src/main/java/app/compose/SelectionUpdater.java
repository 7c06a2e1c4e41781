package app.compose;

import app.model.OpportunityRadarRecord;
import java.util.Set;

/**
 * Updates selection state for one radar record. Page 0 stores the record itself; other pages
 * update an id set.
 */
public final class SelectionUpdater implements rb.a_2 {
   public final int page;
   public final l2.v0_2 selectedIds;
   public final OpportunityRadarRecord item;

   public SelectionUpdater(OpportunityRadarRecord item, l2.v0_2 selectedIds, int page) {
      this.page = page;
      this.item = item;
      this.selectedIds = selectedIds;
   }

   @Override
   public final Object invoke() {
      db.f0_2 unit;
      switch (this.page) {
         case 0:
            OpportunityRadarRecord record = this.item;
            this.selectedIds.setValue(record);
            unit = db.f0_2.a;
            break;
         default:
            l2.v0_2 state = this.selectedIds;
            // The new set comes from withId on the current set and the record id; it is written
            // back as a new value so the state change is observed.
            state.setValue(ContentRenderer.withId((Set)state.getValue(), this.item.recordId));
            unit = db.f0_2.a;
      }

      return unit;
   }
}
