/*
 * Replays one of two ContentRenderer sections for a BusinessUiState and a one-argument callback:
 * page 0 draws DraftList, and any other page draws ForecastRecordsSection. Both call with
 * l2.q_2.D(1) as flags and ignore changedObj.
 */
package app.compose;

import app.state.BusinessUiState;

public final class SectionLambda implements kotlin.jvm.functions.Function2 {
   public final BusinessUiState value;
   public final kotlin.jvm.functions.Function1 activeLabel;
   public final int page;

   public SectionLambda(BusinessUiState value, kotlin.jvm.functions.Function1 activeLabel, int changed, int page) {
      this.page = page;
      this.value = value;
      this.activeLabel = activeLabel;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObj;
      switch (this.page) {
         case 0: {
            int flags = l2.q_2.D(1);
            ContentRenderer.DraftList(this.value, this.activeLabel, composer, flags);
            break;
         }
         default: {
            int flags = l2.q_2.D(1);
            ContentRenderer.ForecastRecordsSection(this.value, this.activeLabel, composer, flags);
         }
      }

      return db.f0_2.a;
   }
}
