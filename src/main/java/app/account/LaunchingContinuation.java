/*
 * One coroutine body class that does four unrelated jobs, chosen by caseIndex. Case 0 starts six
 * LoadItems coroutines on the receiver scope, and case 1 starts a MotionTask and a
 * MultiActionCoroutine for a list. Case 2 writes three settings through a SettingsEditor, and case
 * 3 pushes an inbox entry to the view model and fires a callback when the UI state allows it. Each
 * case keeps its inputs in first, second and third; create copies them into a new instance bound
 * to the receiver, and invoke runs that instance's body at once.
 */
package app.account;

import app.waic.ui.MultiActionCoroutine;

import app.chat.RemoteStore;

import concurrency.CoroutineScope;
import concurrency.CoroutineStart;
import concurrency.CoroutineUtils;

import continuations.BaseSuspendLambda;

import core.Unit;

import coroutines.Continuation;

import functions.Callback;
import functions.SuspendFunction2;

import inbox.InboxEntry;

import intrinsics.CoroutineSingletons;

import app.ui.coroutines.ItemUiState;

import lists.ListState;

import motion.MotionTarget;
import motion.MotionTask;

import prefs.SettingsEditor;

import app.icons.ResultUtils;

import app.settings.SettingsRepository;

import app.state2.MutableState2;
import snapshot.StateHolder;

import app.state.WaicUiState;
import app.state.WorkspaceViewModel;

import sync.SyncManager;

public final class LaunchingContinuation extends BaseSuspendLambda implements SuspendFunction2 {
    /**
     * Selects the branch in create, invoke and invokeSuspend. It is 3 for the InboxEntry
     * constructor, 2 for the three-string constructor, and the passed value for the generic one.
     */
    public final int caseIndex;

    /**
     * Holds the receiver (a coroutine scope or a settings editor) that create sets in cases 0 to
     * 2, but holds the inbox entry itself in case 3.
     */
    public Object scope;

    public final Object first;

    public final Object second;

    public final Object third;

    public LaunchingContinuation(InboxEntry inbox, WorkspaceViewModel viewModel, Callback updateSessionBadges, MutableState2 stateHolder, Continuation completion) {
        super(2, completion);
        this.caseIndex = 3;
        this.scope = inbox;
        this.first = viewModel;
        this.second = updateSessionBadges;
        this.third = stateHolder;
    }

    public LaunchingContinuation(Object first, Object second, Object third, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The embed key goes into second and the source URL into first. create for case 2 passes them
     * back in the same swapped order, so the pairing survives the copy.
     */
    public LaunchingContinuation(String embedKey, String sourceUrl, String visitorId, Continuation completion) {
        super(2, completion);
        this.caseIndex = 2;
        this.second = embedKey;
        this.first = sourceUrl;
        this.third = visitorId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (caseIndex) {
            case 0: {
                LaunchingContinuation remote = new LaunchingContinuation((RemoteStore) this.first, (String) this.second, (SyncManager) this.third, completion, 0);
                remote.scope = value;
                return remote;
            }
            case 1: {
                LaunchingContinuation launcher = new LaunchingContinuation((ListState) this.first, (MotionTarget) this.second, (ItemUiState) this.third, completion, 1);
                launcher.scope = value;
                return launcher;
            }
            case 2: {
                LaunchingContinuation registrar = new LaunchingContinuation((String) this.second, (String) this.first, (String) this.third, completion);
                registrar.scope = value;
                return registrar;
            }
            default:
                // Case 3 keeps the inbox entry in scope and drops the receiver value, so its body
                // never sees a coroutine scope.
                return new LaunchingContinuation((InboxEntry) this.scope, (WorkspaceViewModel) this.first, (Callback) this.second, (MutableState2) this.third, completion);
        }
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        switch (caseIndex) {
            case 0:
                // Only case 0 returns the body's result, which is the Job of the last launch. The
                // other cases return Unit whatever their body produces.
                return ((LaunchingContinuation) create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 1: {
                LaunchingContinuation launcher = (LaunchingContinuation) create((CoroutineScope) coroutineScope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                launcher.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                // Case 2's receiver is cast to SettingsEditor rather than CoroutineScope, so this
                // case must be invoked with an editor.
                LaunchingContinuation registrar = (LaunchingContinuation) create((SettingsEditor) coroutineScope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                registrar.invokeSuspend(unit);
                return unit;
            }
            default: {
                LaunchingContinuation launching = (LaunchingContinuation) create((CoroutineScope) coroutineScope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                launching.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int mode = caseIndex;
        Unit unit = Unit.INSTANCE;
        Object secondArg = this.second;
        Object firstArg = this.first;
        Object thirdArg = this.third;
        switch (mode) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                RemoteStore store = (RemoteStore) firstArg;
                String name = (String) secondArg;
                SyncManager manager = (SyncManager) thirdArg;
                // All six loaders share the same store, name and manager and differ only in the
                // last index, 0 to 5. Each is a separate launch on the same scope.
                CoroutineUtils.launch(coroutineScope, null, new LoadItems(store, name, manager, null, 0), 3);
                CoroutineUtils.launch(coroutineScope, null, new LoadItems(store, name, manager, null, 1), 3);
                CoroutineUtils.launch(coroutineScope, null, new LoadItems(store, name, manager, null, 2), 3);
                CoroutineUtils.launch(coroutineScope, null, new LoadItems(store, name, manager, null, 3), 3);
                CoroutineUtils.launch(coroutineScope, null, new LoadItems(store, name, manager, null, 4), 3);
                return CoroutineUtils.launch(coroutineScope, null, new LoadItems(store, name, manager, null, 5), 3);
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                CoroutineStart start = CoroutineStart.DEFAULT;
                ListState listState = (ListState) firstArg;
                // The motion task and the multi-action coroutine both take the same ListState and
                // are launched as siblings on the receiver scope.
                CoroutineUtils.launch(coroutineScope, null, new MotionTask(listState, (MotionTarget) secondArg, null, 0), 1);
                CoroutineUtils.launch(coroutineScope, null, new MultiActionCoroutine(listState, (ItemUiState) thirdArg, null, 18), 1);
                return unit;
            }
            case 2: {
                // The editor comes from scope, which create set from the receiver passed to
                // invoke.
                SettingsEditor editor = (SettingsEditor) this.scope;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                editor.set(SettingsRepository.publicEmbedKeyKey, (String) secondArg);
                editor.set(SettingsRepository.sourceUrlKey, (String) firstArg);
                editor.set(SettingsRepository.visitorIdKey, (String) thirdArg);
                return unit;
            }
            default: {
                StateHolder stateHolder = (MutableState2) thirdArg;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                InboxEntry inbox = (InboxEntry) this.scope;
                // Three checks must all pass: a non-null entry, a signed-in current user and a
                // state that is not busy. Otherwise the body does nothing and returns Unit.
                if (inbox != null && ((WaicUiState) stateHolder.getValue()).currentUser != null && !((WaicUiState) stateHolder.getValue()).isBusy) {
                    ((WorkspaceViewModel) firstArg).entryFlow.update(inbox);
                    ((Callback) secondArg).invoke();
                }
                return unit;
            }
        }
    }
}
