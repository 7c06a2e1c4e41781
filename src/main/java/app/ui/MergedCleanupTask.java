/*
 * One object type stands for many different dispose actions: the int kind picks which branch of
 * execute runs, and the single target is cast to the type that branch expects and then released.
 * The actions unregister result launchers, cancel back callbacks, dismiss dialogs and popups,
 * detach popup views, cancel jobs, clear slots and tokens, flag renderers, end a text toolbar's
 * action mode and close owned resources. Nothing is kept besides kind and target, so execute
 * repeats its branch each time it is called.
 */
package app.ui;

import android.view.ActionMode;

import androidx.lifecycle.t0_2;

import app.activity.Cancellable;
import app.compose2.ContentRenderer;
import app.compose2.MainActivity;
import app.compose2.SlotState;
import app.customer.EntryMapBuilder;
import app.customer.WavRecorder;
import app.dispatch.StringResolver;
import app.dispatch2.ToolbarController;
import app.icons.ThreadStarter;
import app.jobs.TaskHandle;
import app.lang.Unit;
import app.media.ClosableResource;
import app.media.ResourceOwner;
import app.platform.VisibilityObserver;
import app.result.ResultLauncher;
import app.state2.DisposeHandle;
import app.state2.MutableState2;
import app.tasks.TaskToken;
import app.text.TextToolbar;
import app.ui.coroutines.ItemUiState;
import app.ui2.DialogContent;
import app.ui2.DialogHolder;
import app.window.PopupDialog;
import app.window.PopupView;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The library kinds R8 merged into CleanupTask, moved here unchanged: the dispose actions of
 * activity-result launchers, back callbacks, popups and dialogs, the text toolbar and other
 * library holders, over their private state (rememberSaveable's SaveableHolder, the popup and
 * dialog wrappers), so this file is kept out of the build (excluded sources). Nothing in the app
 * creates them.
 *
 * A single dispose action. kind decides how target is cast and released, so each kind must be
 * built with its matching target type or execute throws ClassCastException. Any kind outside 0 to
 * 12 falls to the default branch.
 */
public final class MergedCleanupTask implements DisposeHandle {
    /**
     * Fixed at construction, so one instance always runs the same branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Nothing here ties kind to the target's type; a mismatch shows only when execute casts.
     */
    public MergedCleanupTask(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute() {
        // No case 6 exists, so kind 6, like any value outside the listed cases, falls to the
        // default branch and its target is cast to ResourceOwner.
        switch (this.kind) {
            case 0: {
                // This fails when the launcher was never assigned, so disposing before
                // registration surfaces as an error.
                final ResultLauncher launcher = ((TargetState) this.target).launcher;
                // The Unit value only records whether unregister ran; if it stays null the
                // launcher was missing, and the check below turns that into an exception.
                final Unit instance;
                if (launcher != null) {
                    launcher.unregister();
                    instance = Unit.INSTANCE;
                }
                else {
                    instance = null;
                }
                if (instance == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                return;
            }
            case 1: {
                // CopyOnWriteArrayList iterates over a snapshot, so a cancel that removes itself
                // from the list does not disturb the loop.
                for (final Cancellable cancellable : (CopyOnWriteArrayList<Cancellable>) ((BackCallback) this.target).cancellables) {
                    cancellable.cancel();
                }
                return;
            }
            // The observer's onHide runs with no arguments and its return value is dropped.
            case 2: {
                ((VisibilityObserver) this.target).onHide.invoke();
                return;
            }
            case 3: {
                final PopupDialog popupDialog = (PopupDialog) this.target;
                // Dismiss first; the callback runs once the dialog is already closed.
                popupDialog.dismiss();
                popupDialog.dismissCallback.run();
                return;
            }
            case 4: {
                final PopupView popupView = (PopupView) this.target;
                // The composition is disposed before the view leaves the window.
                // removeViewImmediate detaches it before this call returns.
                popupView.disposeComposition();
                t0_2.i(popupView, null);
                popupView.windowManager.removeViewImmediate(popupView);
                return;
            }
            case 5: {
                final DialogHolder dialogHolder = (DialogHolder) this.target;
                // Same order as the popup dialog branch: dismiss first, then the dismiss callback.
                dialogHolder.dismiss();
                dialogHolder.dismissCallback.run();
                return;
            }
            case 7: {
                // cancel(null) passes no cause; with a null job the branch does nothing.
                final TaskHandle job = ((DialogContent) this.target).job;
                if (job != null) {
                    job.cancel(null);
                }
                return;
            }
            // Only the slot's reference is cleared; the old value itself is not closed here.
            case 8: {
                ((SlotState) this.target).current = null;
                return;
            }
            case 9: {
                final MainActivity activity = (MainActivity) this.target;
                // Read once into a local, so the null check and the write act on the same token
                // object.
                final TaskToken token = activity.token;
                if (token != null) {
                    // Deactivate the token before dropping it, so anything still holding the same
                    // token sees it inactive.
                    token.active = false;
                }
                // The field is cleared even when it was already null, so a repeat call leaves the
                // same state.
                activity.token = null;
                return;
            }
            // Setting the flag is the whole release for a renderer; nothing is closed in this
            // branch.
            case 10: {
                ((ContentRenderer) this.target).disposed = true;
                return;
            }
            case 11: {
                ((ItemUiState) this.target).release();
                return;
            }
            case 12: {
                final TextToolbar toolbar = (TextToolbar) this.target;
                // The controller is required: it is dereferenced without a check, while the
                // pending request and the action mode may each be null.
                final ToolbarController controller = toolbar.controller;
                final StringResolver request = controller.pendingRequest;
                // Order: release the pending request, reset the controller, then end the action
                // mode. Clearing the field makes a repeat call skip finish().
                if (request != null) {
                    request.release();
                }
                controller.reset();
                final ActionMode actionMode = toolbar.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                toolbar.actionMode = null;
                return;
            }
            default: {
                // The owner's resource is read through getValue at dispose time; a null value
                // leaves nothing to close.
                final ClosableResource resource = (ClosableResource) ((ResourceOwner) this.target).resource.getValue();
                if (resource != null) {
                    resource.close();
                }
                return;
            }
        }
    }
}
