/*
 * Handles a click on one list item: in compact mode it calls a no-argument callback, otherwise it
 * passes the item to a one-argument callback. page tells which record type item holds: 0 a
 * BidAnalysisRecord, 1 a CustomerOpinionRecord, 2 a GrowthInsightItem, any other value a
 * VisitMonthlyReportRecord.
 */
package app.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.model.BidAnalysisRecord;
import app.model.CustomerOpinionRecord;
import app.model.VisitMonthlyReportRecord;

public final class ClickCallback implements Function0 {
   public final boolean isCompact;
   public final Function0 onConfirmClick;
   public final Function1 onCancelClick;
   public final Object item;
   public final int page;

   public ClickCallback(boolean isCompact, Function0 onConfirmClick, Function1 onCancelClick, Object item, int page) {
      this.page = page;
      this.isCompact = isCompact;
      this.onConfirmClick = onConfirmClick;
      this.onCancelClick = onCancelClick;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      switch (this.page) {
         case 0:
            // The cast runs before isCompact is checked, so an item of the wrong type for page
            // throws ClassCastException even in compact mode.
            BidAnalysisRecord analysis = (BidAnalysisRecord)this.item;
            if (this.isCompact) {
               this.onConfirmClick.invoke();
            } else {
               this.onCancelClick.invoke(analysis);
            }
            break;
         case 1:
            CustomerOpinionRecord opinion = (CustomerOpinionRecord)this.item;
            if (this.isCompact) {
               this.onConfirmClick.invoke();
            } else {
               this.onCancelClick.invoke(opinion);
            }
            break;
         case 2:
            GrowthInsightItem insight = (GrowthInsightItem)this.item;
            if (this.isCompact) {
               this.onConfirmClick.invoke();
            } else {
               this.onCancelClick.invoke(insight);
            }
            break;
         default:
            VisitMonthlyReportRecord report = (VisitMonthlyReportRecord)this.item;
            if (this.isCompact) {
               this.onConfirmClick.invoke();
            } else {
               this.onCancelClick.invoke(report);
            }
      }

      // Every case returns Unit whichever callback ran.
      Unit unit = Unit.INSTANCE;
      return unit;
   }
}
