/*
 * Holds the arguments for one of two composable calls and replays them in invoke, so the
 * composable can be called again with the same inputs. The constructor taking a record sets page
 * 0, and invoke passes everything to ContentRenderer.showRadarReportList. The constructor taking
 * five strings sets page 1, and any page but 0 goes to ContactFormKt.showLocationDialog. Fields
 * are typed Object or shared so both argument shapes fit, and invoke casts them back to the types
 * each constructor stored.
 */
package app.compose;

import app.customer.ContactFormKt;
import app.model.OpportunityRadarRecord;
import app.state.BusinessUiState;
import java.util.Set;

public final class ReportSectionLambda implements rb.e_2 {
   /**
    * Holds the BusinessUiState for page 0 and the second string for page 1.
    */
   public final Object activeLabel;
   /**
    * Holds the OpportunityRadarRecord for page 0 and the first string for page 1.
    */
   public final Object value;
   public final Object activeValue;
   public final Object deviation;
   /**
    * A Set for page 0, the fifth string for page 1.
    */
   public final Object budgetValue;
   public final boolean isCompact;
   public final rb.c_2 onEnterSalesArea;
   public final rb.c_2 onDraftChange;
   public final rb.c_2 onClearClick;
   public final rb.a_2 onConfirmClick;
   public final rb.a_2 onCancelClick;
   // Selects which composable body invoke runs.
   public final int page;

   /**
    * invoke takes its flags from a fixed number rather than from changed or changedObj.
    */
   public ReportSectionLambda(OpportunityRadarRecord record, BusinessUiState state, boolean isCompact, rb.a_2 onConfirmClick, rb.a_2 onCancelClick, rb.a_2 activeValue, rb.c_2 onEnterSalesArea, Set budgetValue, rb.c_2 onDraftChange, rb.c_2 onClearClick, rb.a_2 deviation, int changed) {
      this.page = 0;
      this.value = record;
      this.activeLabel = state;
      this.isCompact = isCompact;
      this.onConfirmClick = onConfirmClick;
      this.onCancelClick = onCancelClick;
      this.activeValue = activeValue;
      this.onEnterSalesArea = onEnterSalesArea;
      this.budgetValue = budgetValue;
      this.onDraftChange = onDraftChange;
      this.onClearClick = onClearClick;
      this.deviation = deviation;
   }

   public ReportSectionLambda(String value, String activeLabel, String activeValue, String deviation, String budgetValue, boolean isCompact, rb.c_2 onEnterSalesArea, rb.c_2 onDraftChange, rb.c_2 onClearClick, rb.a_2 onConfirmClick, rb.a_2 onCancelClick, int changed) {
      this.page = 1;
      this.value = value;
      this.activeLabel = activeLabel;
      this.activeValue = activeValue;
      this.deviation = deviation;
      this.budgetValue = budgetValue;
      this.isCompact = isCompact;
      this.onEnterSalesArea = onEnterSalesArea;
      this.onDraftChange = onDraftChange;
      this.onClearClick = onClearClick;
      this.onConfirmClick = onConfirmClick;
      this.onCancelClick = onCancelClick;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      switch (this.page) {
         case 0: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObj;
            int flags = l2.q_2.D(905969665);
            // The casts hold because only the record constructor sets page 0.
            ContentRenderer.showRadarReportList((OpportunityRadarRecord)this.value, (BusinessUiState)this.activeLabel, this.isCompact, this.onConfirmClick, this.onCancelClick, (rb.a_2)this.activeValue, this.onEnterSalesArea, (Set)this.budgetValue, this.onDraftChange, this.onClearClick, (rb.a_2)this.deviation, composer, flags);
            return db.f0_2.a;
         }
         default: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObj;
            int flags = l2.q_2.D(114819073);
            // Strings go out in value, activeLabel, activeValue, deviation, budgetValue order,
            // which matches the parameter order of the page 1 constructor.
            ContactFormKt.showLocationDialog((String)this.value, (String)this.activeLabel, (String)this.activeValue, (String)this.deviation, (String)this.budgetValue, this.isCompact, this.onEnterSalesArea, this.onDraftChange, this.onClearClick, this.onConfirmClick, this.onCancelClick, composer, flags);
            return db.f0_2.a;
         }
      }
   }
}
