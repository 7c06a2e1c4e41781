/*
 * Replays one of two screen-level composables with arguments captured at construction. The
 * ten-argument constructor takes page explicitly; pages 0 and 1 both call
 * ContentRenderer.BidAnalysisScreen with the state, callbacks and top-bar request. The
 * nine-argument constructor sets page 2, which calls DashboardComposablesKt.BackHeader with
 * strings, a layout spec and two content functions. Every path sets the low bit of the stored
 * changed flags before passing them through l2.q_2.D, and none reads changedObj.
 */
package app.compose;

import app.adaptive.AdaptiveLayoutSpec;
import app.business.BusinessTopBarActionRequest;
import app.business.DashboardComposablesKt;
import app.state.BusinessUiState;

public final class ScreenContent implements kotlin.jvm.functions.Function2 {
   /**
    * A BusinessUiState for pages 0 and 1, the first string for page 2.
    */
   public final Object state;
   public final kotlin.jvm.functions.Function0 callback;
   /**
    * A Function1 for pages 0 and 1, the third string for page 2.
    */
   public final Object onDismiss;
   /**
    * A Function1 for pages 0 and 1, the AdaptiveLayoutSpec for page 2.
    */
   public final Object onSubmit;
   /**
    * Typed kotlin.Function so it can hold a Function1 for the bid analysis screen or a Function2
    * for the header; constraints works the same way.
    */
   public final kotlin.Function spec;
   public final kotlin.Function constraints;
   public final Object entryPoint;
   /**
    * A Function0 for pages 0 and 1, the second string for page 2; the header call passes it
    * second, right after state.
    */
   public final Object wasImeVisible;
   /**
    * Flags captured from the caller at construction and replayed on each invoke.
    */
   public final int changed;
   public final int page;

   public ScreenContent(BusinessUiState state, kotlin.jvm.functions.Function0 callback, kotlin.jvm.functions.Function1 onDismiss, kotlin.jvm.functions.Function1 onSubmit, kotlin.jvm.functions.Function1 spec,
           kotlin.jvm.functions.Function1 constraints, BusinessTopBarActionRequest entryPoint, kotlin.jvm.functions.Function0 wasImeVisible, int changed, int page) {
      this.page = page;
      this.state = state;
      this.callback = callback;
      this.onDismiss = onDismiss;
      this.onSubmit = onSubmit;
      this.spec = spec;
      this.constraints = constraints;
      this.entryPoint = entryPoint;
      this.wasImeVisible = wasImeVisible;
      this.changed = changed;
   }

   /**
    * Always page 2, so invoke casts the Object fields back to strings, the spec and the Function2
    * values; callback comes last here, but second in the other constructor.
    */
   public ScreenContent(String state, String wasImeVisible, String onDismiss, AdaptiveLayoutSpec onSubmit,
                 kotlin.jvm.functions.Function2 spec, kotlin.jvm.functions.Function2 constraints, String entryPoint, kotlin.jvm.functions.Function0 callback, int changed) {
      this.page = 2;
      this.state = state;
      this.wasImeVisible = wasImeVisible;
      this.onDismiss = onDismiss;
      this.onSubmit = onSubmit;
      this.spec = spec;
      this.constraints = constraints;
      this.entryPoint = entryPoint;
      this.callback = callback;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      int flags;
      switch (this.page) {
         case 0: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObj;
            // Example: changed = 6 becomes 7 before D is applied, and a value that already has the
            // low bit set is unchanged.
            flags = l2.q_2.D(this.changed | 1);
            ContentRenderer.BidAnalysisScreen((BusinessUiState)this.state, this.callback, (kotlin.jvm.functions.Function1)this.onDismiss, (kotlin.jvm.functions.Function1)this.onSubmit, (kotlin.jvm.functions.Function1)this.spec, (kotlin.jvm.functions.Function1)this.constraints, (BusinessTopBarActionRequest)this.entryPoint, (kotlin.jvm.functions.Function0)this.wasImeVisible, composer, flags);
            return db.f0_2.a;
         }
         case 1: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObj;
            flags = l2.q_2.D(this.changed | 1);
            ContentRenderer.BidAnalysisScreen((BusinessUiState)this.state, this.callback, (kotlin.jvm.functions.Function1)this.onDismiss, (kotlin.jvm.functions.Function1)this.onSubmit, (kotlin.jvm.functions.Function1)this.spec, (kotlin.jvm.functions.Function1)this.constraints, (BusinessTopBarActionRequest)this.entryPoint, (kotlin.jvm.functions.Function0)this.wasImeVisible, composer, flags);
            return db.f0_2.a;
         }
         // Any page other than 0 or 1 is treated as the header, so the first constructor must be
         // given page 0 or 1; other values reach the header casts.
         default: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObj;
            flags = l2.q_2.D(this.changed | 1);
            DashboardComposablesKt.BackHeader((String)this.state, (String)this.wasImeVisible, (String)this.onDismiss, (AdaptiveLayoutSpec)this.onSubmit, (kotlin.jvm.functions.Function2)this.spec, (kotlin.jvm.functions.Function2)this.constraints, (String)this.entryPoint, this.callback, composer, flags);
            return db.f0_2.a;
         }
      }
   }
}
