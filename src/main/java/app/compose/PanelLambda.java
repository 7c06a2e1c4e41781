/*
 * Wraps ForecastContent or CustomerSentimentContent from ContentRenderer as a two-argument
 * composable function, passing the stored state and three callbacks. Page 0, from the
 * four-argument constructor, reads the changed flags and asks the composer whether to run. Pages 1
 * and 2 call CustomerSentimentContent and any other page calls ForecastContent, each with
 * l2.q_2.D(1) as flags and without reading changedObj.
 */
package app.compose;

import app.state.BusinessUiState;

public final class PanelLambda implements kotlin.jvm.functions.Function2 {
   public final BusinessUiState value;
   public final kotlin.jvm.functions.Function0 activeLabel;
   public final kotlin.jvm.functions.Function1 activeValue;
   public final kotlin.jvm.functions.Function1 deviation;
   public final int page;

   public PanelLambda(BusinessUiState value, kotlin.jvm.functions.Function0 activeLabel, kotlin.jvm.functions.Function1 activeValue, kotlin.jvm.functions.Function1 deviation) {
      this.page = 0;
      this.value = value;
      this.activeLabel = activeLabel;
      this.activeValue = activeValue;
      this.deviation = deviation;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      Object unit;
      androidx.compose.runtime.Composer composer;
      int flags;
      switch (this.page) {
         case 0:
            composer = (androidx.compose.runtime.Composer)composerObj;
            flags = (Integer)changedObj;
            // shouldExecute gets whether the low two bits of flags differ from 2, plus the low
            // bit; for flags = 2 that is (false, 0), and when it returns false skipToGroupEnd
            // keeps what was drawn before.
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               ContentRenderer.ForecastContent(this.value, this.activeLabel, this.activeValue, this.deviation, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            // Page 0 returns here, so only pages 1 and up reach the shared return below.
            return db.f0_2.a;
         case 1:
            composer = (androidx.compose.runtime.Composer)composerObj;
            flags = l2.q_2.D(1);
            ContentRenderer.CustomerSentimentContent(this.value, this.activeLabel, this.activeValue, this.deviation, composer, flags);
            break;
         case 2:
            composer = (androidx.compose.runtime.Composer)composerObj;
            flags = l2.q_2.D(1);
            ContentRenderer.CustomerSentimentContent(this.value, this.activeLabel, this.activeValue, this.deviation, composer, flags);
            break;
         default:
            composer = (androidx.compose.runtime.Composer)composerObj;
            flags = l2.q_2.D(1);
            ContentRenderer.ForecastContent(this.value, this.activeLabel, this.activeValue, this.deviation, composer, flags);
      }

      unit = db.f0_2.a;
      return unit;
   }

   /**
    * page picks the body directly: 1 or 2 draws CustomerSentimentContent, 3 or higher draws
    * ForecastContent with fixed flags.
    */
   public PanelLambda(BusinessUiState value, kotlin.jvm.functions.Function0 activeLabel, kotlin.jvm.functions.Function1 activeValue, kotlin.jvm.functions.Function1 deviation, int changed, int page) {
      this.page = page;
      this.value = value;
      this.activeLabel = activeLabel;
      this.activeValue = activeValue;
      this.deviation = deviation;
   }
}
