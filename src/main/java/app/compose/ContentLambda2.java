/*
 * Wraps a call to ContentRenderer.DraftSection, passing the stored state and five callbacks, as a
 * two-argument composable function. The constructor without a changed argument sets page 0, which
 * reads the caller's changed flags and draws the section only when the composer agrees. The
 * constructor with changed sets page 1, which always calls DraftSection with l2.q_2.D(1) as its
 * flags.
 */
package app.compose;

import app.state.BusinessUiState;

public final class ContentLambda2 implements kotlin.jvm.functions.Function2 {
   public final BusinessUiState value;
   public final kotlin.jvm.functions.Function0 activeLabel;
   public final kotlin.jvm.functions.Function1 onValueChange;
   public final kotlin.jvm.functions.Function1 activeValue;
   public final kotlin.jvm.functions.Function1 deviation;
   public final kotlin.jvm.functions.Function1 budgetValue;
   public final int page;

   public ContentLambda2(BusinessUiState value, kotlin.jvm.functions.Function0 activeLabel, kotlin.jvm.functions.Function1 onValueChange, kotlin.jvm.functions.Function1 activeValue, kotlin.jvm.functions.Function1 deviation, kotlin.jvm.functions.Function1 budgetValue) {
      this.page = 0;
      this.value = value;
      this.activeLabel = activeLabel;
      this.onValueChange = onValueChange;
      this.activeValue = activeValue;
      this.deviation = deviation;
      this.budgetValue = budgetValue;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      switch (this.page) {
         case 0: {
            l2.ComposerRef composer = l2.ComposerRef.of(composerObj);
            int changed = (Integer)changedObj;
            // For example, changed = 3 gives P(1, true) and changed = 2 gives P(0, false); on a
            // false result composer.S is called instead of drawing.
            if (composer.P(changed & 1, (changed & 3) != 2)) {
               ContentRenderer.DraftSection(this.value, this.activeLabel, this.onValueChange, this.activeValue, this.deviation, this.budgetValue, composer, 0);
            } else {
               composer.S();
            }

            return db.f0_2.a;
         }
         default: {
            l2.ComposerRef composer = l2.ComposerRef.of(composerObj);
            // This path reads no flags from changedObj and always passes the same D(1) result.
            int flags = l2.q_2.D(1);
            ContentRenderer.DraftSection(this.value, this.activeLabel, this.onValueChange, this.activeValue, this.deviation, this.budgetValue, composer, flags);
            return db.f0_2.a;
         }
      }
   }

   public ContentLambda2(BusinessUiState value, kotlin.jvm.functions.Function0 activeLabel, kotlin.jvm.functions.Function1 onValueChange, kotlin.jvm.functions.Function1 activeValue, kotlin.jvm.functions.Function1 deviation, kotlin.jvm.functions.Function1 budgetValue, int changed) {
      this.page = 1;
      this.value = value;
      this.activeLabel = activeLabel;
      this.onValueChange = onValueChange;
      this.activeValue = activeValue;
      this.deviation = deviation;
      this.budgetValue = budgetValue;
   }
}
