/*
 * Supplies two composable bodies for the inbox, picked by index. Index 0 draws the notification
 * list with four handlers bound to the view model. Any other index draws the chat input bar when
 * the message page is Folder.Chat, or a toolbar icon otherwise. Each handler is a method reference
 * cached in the composer's slot table and rebuilt only when the view model changes or the slot is
 * still empty, so recompositions reuse the same callback objects. The remember blocks read slots
 * in sequence, so their number and order inside each branch must stay the same between
 * compositions.
 */
package app.business;

import androidx.compose.runtime.Composer;
import app.inbox.InboxScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import app.main.AppOuterLambda4;
import app.state.Folder;
import app.state.MessageUiState;
import app.state.WaicUiState;
import app.state.WorkspaceViewModel;

/**
 * Two-argument lambda class whose index, fixed at construction, chooses which body invoke runs;
 * state and viewModel are the captured inputs for both bodies.
 */
public final class InboxContentLambda implements Function2 {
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
      // In both branches p1 is the Composer and p2 the boxed change-flags int, and the return
      // value is always Unit.
      switch (this.index) {
         case 0:
            Composer $composer = (Composer)p1;
            int $changed = (Integer)p2;
            // The body runs unless the low two bits of $changed equal 2 and the composer allows
            // skipping; for example $changed 2 may skip, while 0, 1 or 3 make the first argument
            // true.
            if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
               MessageUiState messageState = AppOuterLambda4.messageStateOf(this.state);
               WorkspaceViewModel model = this.viewModel;
               boolean changed = $composer.changed(model);
               Object remembered = $composer.rememberedValue();
               Object empty = Composer.Companion.getEmpty();
               // A slot equal to Composer.Empty means this is the first composition, and a changed
               // view model means the cached reference points at an old receiver, so both cases
               // build and store a new one.
               if (changed || remembered == empty) {
                  remembered = new PresenterFunction0(
                     0, this.viewModel, WorkspaceViewModel.class, "markAllNotificationsRead", "markAllNotificationsRead()V", 0, 7
                  );
                  $composer.updateRememberedValue((Object)remembered);
               }

               Function0 onMarkAllRead = (Function0)((KFunction)remembered);
               // Each rememberedValue call advances to the next slot, so this block must keep the
               // same position on every composition.
               changed = $composer.changed(this.viewModel);
               remembered = $composer.rememberedValue();
               if (changed || remembered == empty) {
                  remembered = new PresenterFunction1(
                     1, this.viewModel, WorkspaceViewModel.class, "togglePinnedNotification", "togglePinnedNotification(Ljava/lang/String;)V", 0, 12
                  );
                  $composer.updateRememberedValue((Object)remembered);
               }

               Function1 onTogglePinned = (Function1)((KFunction)remembered);
               changed = $composer.changed(this.viewModel);
               remembered = $composer.rememberedValue();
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
                  $composer.updateRememberedValue((Object)remembered);
               }

               Function1 onDelete = (Function1)((KFunction)remembered);
               changed = $composer.changed(this.viewModel);
               remembered = $composer.rememberedValue();
               if (changed || remembered == empty) {
                  remembered = new PresenterFunction1(
                     1, this.viewModel, WorkspaceViewModel.class, "openMessageNotification", "openMessageNotification(Lcom/ralmelor/waic/android/data/api/SiteNotificationRecord;)V", 0, 14
                  );
                  $composer.updateRememberedValue((Object)remembered);
               }

               // The fourth cached reference, bound to openMessageNotification, is passed directly
               // as the open handler.
               InboxScreensKt.notificationList(messageState, onMarkAllRead, onTogglePinned, onDelete, (Function1)((KFunction)remembered), $composer, 0);
            } else {
               // A skipped run reuses the previous output of this group.
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         default:
            $composer = (Composer)p1;
            $changed = (Integer)p2;
            if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
               // The chat folder shows the input bar, and every other folder shows the toolbar
               // icon.
               if (this.state.getMessageState().getMessagePage() == Folder.Chat) {
                  // The two branches use different replace-group keys, so the composer treats them
                  // as separate groups and swaps content when the folder changes instead of
                  // matching slots across branches.
                  $composer.startReplaceGroup(197389804);
                  MessageUiState messageState = AppOuterLambda4.messageStateOf(this.state);
                  WorkspaceViewModel model = this.viewModel;
                  boolean changed = $composer.changed(model);
                  Object remembered = $composer.rememberedValue();
                  Object empty = Composer.Companion.getEmpty();
                  if (changed || remembered == empty) {
                     remembered = new PresenterFunction1(
                        1, this.viewModel, WorkspaceViewModel.class, "updateChatInput", "updateChatInput(Ljava/lang/String;)V", 0, 15
                     );
                     $composer.updateRememberedValue((Object)remembered);
                  }

                  Function1 onInputChange = (Function1)((KFunction)remembered);
                  changed = $composer.changed(this.viewModel);
                  remembered = $composer.rememberedValue();
                  if (changed || remembered == empty) {
                     remembered = new PresenterFunction0(
                        0, this.viewModel, WorkspaceViewModel.class, "sendChatMessage", "sendChatMessage()V", 0, 8
                     );
                     $composer.updateRememberedValue((Object)remembered);
                  }

                  // Input changes go to updateChatInput and the send action to sendChatMessage,
                  // both cached the same way as the list handlers.
                  InboxScreensKt.chatInputBar(messageState, onInputChange, (Function0)((KFunction)remembered), $composer, 0);
                  $composer.endReplaceGroup();
               } else {
                  $composer.startReplaceGroup(197624350);
                  DashboardComposablesKt.toolbarIcon(0, $composer);
                  $composer.endReplaceGroup();
               }
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
      }
   }
}
