/*
 * Wraps a call to DashboardComposablesKt.dashboardRoute in an rb.e_2 so the dashboard can be
 * passed as composable content. Every branch forwards the same captured state, view model, layout
 * spec, compact flag, back and inbox callbacks and navigator. The index only changes how the
 * incoming change flags are handled before that call.
 */
package app.business;

import app.adaptive.AdaptiveLayoutSpec;
import app.state.WaicUiState;
import app.state.WorkspaceViewModel;

public final class ScreenContentLambda implements rb.e_2 {
   public final int index;
   public final WaicUiState state;
   public final WorkspaceViewModel viewModel;
   public final AdaptiveLayoutSpec layoutSpec;
   public final boolean compact;
   public final rb.a_2 onBack;
   public final BusinessTopBarActionRequest navigator;
   public final rb.a_2 onOpenInbox;

   public ScreenContentLambda(
      WaicUiState state,
      WorkspaceViewModel viewModel,
      AdaptiveLayoutSpec layoutSpec,
      boolean compact,
      rb.a_2 onBack,
      BusinessTopBarActionRequest navigator,
      rb.a_2 onOpenInbox,
      int index
   ) {
      this.index = 0;
      this.state = state;
      this.viewModel = viewModel;
      this.layoutSpec = layoutSpec;
      this.compact = compact;
      this.onBack = onBack;
      this.navigator = navigator;
      this.onOpenInbox = onOpenInbox;
   }

   @Override
   public final Object invoke(Object param1, Object param2) {
      // Branch 0 unboxes the incoming flags without using them and always calls dashboardRoute,
      // passing the value from l2.q_2.D(1) as its flags. Branches 1 and default call it with flags
      // 0 only when P returns true, and call S otherwise.
      switch (this.index) {
         case 0:
            l2.ComposerRef $composer = l2.ComposerRef.of(param1);
            ((Integer)param2).intValue();
            int $changed = l2.q_2.D(1);
            DashboardComposablesKt.dashboardRoute(
               this.state,
               this.viewModel,
               this.layoutSpec,
               this.compact,
               this.onBack,
               this.navigator,
               this.onOpenInbox,
               $composer,
               $changed
            );
            return db.f0_2.a;
         case 1:
            $composer = l2.ComposerRef.of(param1);
            $changed = (Integer)param2;
            if ($composer.P($changed & 1, ($changed & 3) != 2)) {
               DashboardComposablesKt.dashboardRoute(
                  this.state,
                  this.viewModel,
                  this.layoutSpec,
                  this.compact,
                  this.onBack,
                  this.navigator,
                  this.onOpenInbox,
                  $composer,
                  0
               );
            } else {
               $composer.S();
            }

            return db.f0_2.a;
         // The default branch matches branch 1 line for line, so any index other than 0 and 1
         // behaves like 1.
         default:
            $composer = l2.ComposerRef.of(param1);
            $changed = (Integer)param2;
            if ($composer.P($changed & 1, ($changed & 3) != 2)) {
               DashboardComposablesKt.dashboardRoute(
                  this.state,
                  this.viewModel,
                  this.layoutSpec,
                  this.compact,
                  this.onBack,
                  this.navigator,
                  this.onOpenInbox,
                  $composer,
                  0
               );
            } else {
               $composer.S();
            }

            return db.f0_2.a;
      }
   }

   /**
    * Stores the given index, so this overload is the one through which branch 1 or the default
    * branch can be selected.
    */
   public ScreenContentLambda(
      WaicUiState state,
      WorkspaceViewModel viewModel,
      AdaptiveLayoutSpec layoutSpec,
      boolean compact,
      rb.a_2 onBack,
      BusinessTopBarActionRequest navigator,
      rb.a_2 onOpenInbox,
      int index,
      byte marker
   ) {
      this.index = index;
      this.state = state;
      this.viewModel = viewModel;
      this.layoutSpec = layoutSpec;
      this.compact = compact;
      this.onBack = onBack;
      this.navigator = navigator;
      this.onOpenInbox = onOpenInbox;
   }
}
