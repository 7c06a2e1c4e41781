package app.business;

import app.inbox.InboxScreensKt;
import app.main.AppOuterLambda4;
import app.state.Folder;
import app.state.MessageUiState;
import app.state.WaicUiState;
import app.state.WorkspaceViewModel;

/**
 * Index 0 renders the notification list. Any other index renders the chat input bar, or a toolbar
 * icon outside the Chat folder.
 */
public final class InboxContentLambda implements rb.e_2 {
   public final int index;
   public final WaicUiState state;
   public final WorkspaceViewModel viewModel;

   public InboxContentLambda(WaicUiState state, WorkspaceViewModel viewModel, int index) {
      this.index = index;
      this.state = state;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (this.index) {
         case 0:
            l2.f0_2 $composer = (l2.f0_2)p1;
            int $changed = (Integer)p2;
            if ($composer.P($changed & 1, ($changed & 3) != 2)) {
               MessageUiState messageState = AppOuterLambda4.messageStateOf(this.state);
               WorkspaceViewModel model = this.viewModel;
               // Each callback is rebuilt only when h reports a change in the view model or M
               // returns the sentinel l2.k_2.a. Otherwise the stored object is reused and keeps
               // the same reference across calls.
               boolean changed = $composer.h(model);
               Object remembered = $composer.M();
               l2.d_2 empty = l2.k_2.a;
               if (changed || remembered == empty) {
                  remembered = new PresenterFunction0(
                     0, this.viewModel, WorkspaceViewModel.class, "markAllNotificationsRead", "markAllNotificationsRead()V", 0, 7
                  );
                  $composer.h0((Object)remembered);
               }

               // The stored value is typed Object, so it is cast back to the callback interface
               // before use.
               rb.a_2 onMarkAllRead = (rb.a_2)((xb.f_2)remembered);
               changed = $composer.h(this.viewModel);
               remembered = $composer.M();
               if (changed || remembered == empty) {
                  remembered = new PresenterFunction1(
                     1, this.viewModel, WorkspaceViewModel.class, "togglePinnedNotification", "togglePinnedNotification(Ljava/lang/String;)V", 0, 12
                  );
                  $composer.h0((Object)remembered);
               }

               rb.c_2 onTogglePinned = (rb.c_2)((xb.f_2)remembered);
               changed = $composer.h(this.viewModel);
               remembered = $composer.M();
               if (changed || remembered == empty) {
                  remembered = new PresenterFunction1(
                     1,
                     this.viewModel,
                     WorkspaceViewModel.class,
                     "deleteMessageNotification",
                     "deleteMessageNotification(Lcom/ralmelor/waic/android/data/api/SiteNotificationRecord;)V",
                     0,
                     13
                  );
                  $composer.h0((Object)remembered);
               }

               rb.c_2 onDelete = (rb.c_2)((xb.f_2)remembered);
               changed = $composer.h(this.viewModel);
               remembered = $composer.M();
               if (changed || remembered == empty) {
                  remembered = new PresenterFunction1(
                     1, this.viewModel, WorkspaceViewModel.class, "openMessageNotification", "openMessageNotification(Lcom/ralmelor/waic/android/data/api/SiteNotificationRecord;)V", 0, 14
                  );
                  $composer.h0((Object)remembered);
               }

               // The fourth stored callback, openMessageNotification, is passed inline as the last
               // argument.
               InboxScreensKt.notificationList(messageState, onMarkAllRead, onTogglePinned, onDelete, (rb.c_2)((xb.f_2)remembered), $composer, 0);
            } else {
               $composer.S();
            }

            return db.f0_2.a;
         default:
            $composer = (l2.f0_2)p1;
            $changed = (Integer)p2;
            if ($composer.P($changed & 1, ($changed & 3) != 2)) {
               // The branch is chosen from this.state's messagePage, while the bar itself gets its
               // state from messageStateOf.
               if (this.state.messageState.messagePage == Folder.Chat) {
                  // Each branch passes its own constant to X and ends with p(false), so both paths
                  // make one X call and one p call.
                  $composer.X(197389804);
                  MessageUiState messageState = AppOuterLambda4.messageStateOf(this.state);
                  WorkspaceViewModel model = this.viewModel;
                  boolean changed = $composer.h(model);
                  Object remembered = $composer.M();
                  l2.d_2 empty = l2.k_2.a;
                  if (changed || remembered == empty) {
                     remembered = new PresenterFunction1(
                        1, this.viewModel, WorkspaceViewModel.class, "updateChatInput", "updateChatInput(Ljava/lang/String;)V", 0, 15
                     );
                     $composer.h0((Object)remembered);
                  }

                  rb.c_2 onInputChange = (rb.c_2)((xb.f_2)remembered);
                  changed = $composer.h(this.viewModel);
                  remembered = $composer.M();
                  if (changed || remembered == empty) {
                     remembered = new PresenterFunction0(
                        0, this.viewModel, WorkspaceViewModel.class, "sendChatMessage", "sendChatMessage()V", 0, 8
                     );
                     $composer.h0((Object)remembered);
                  }

                  InboxScreensKt.chatInputBar(messageState, onInputChange, (rb.a_2)((xb.f_2)remembered), $composer, 0);
                  $composer.p(false);
               } else {
                  $composer.X(197624350);
                  DashboardComposablesKt.toolbarIcon(0, $composer);
                  $composer.p(false);
               }
            } else {
               $composer.S();
            }

            return db.f0_2.a;
      }
   }
}
