package app.compose;

import app.model.BidAnalysisRecord;
import app.model.CustomerOpinionRecord;
import app.model.VisitMonthlyReportRecord;

/**
 * Tap handler for one list item: in compact mode it runs onConfirmClick with no argument,
 * otherwise it passes the item to onCancelClick.
 */
public final class ClickCallback implements rb.a_2 {
   public final boolean isCompact;
   public final rb.a_2 onConfirmClick;
   public final rb.c_2 onCancelClick;
   public final Object item;
   public final int page;

   /**
    * item must match page: 0 BidAnalysisRecord, 1 CustomerOpinionRecord, 2 GrowthInsightItem,
    * otherwise VisitMonthlyReportRecord, or the cast fails.
    */
   public ClickCallback(boolean isCompact, rb.a_2 onConfirmClick, rb.c_2 onCancelClick, Object item, int page) {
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

      db.f0_2 unit = db.f0_2.a;
      return unit;
   }
}
