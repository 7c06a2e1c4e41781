/*
 * Bundles ten unrelated zero-argument UI actions into one Callback class, choosing the action by
 * the integer kind fixed at construction. invoke() switches on kind, casts the four stored objects
 * to the types that branch expects, and then runs the action. Callers must put arguments of the
 * right types in the right slots for the kind, because a mismatch only surfaces as a
 * ClassCastException when invoke runs. Most branches write state holders or launch coroutines in a
 * given scope. The default branch handles a back press by checking the workspace UI state from the
 * innermost open view outward.
 */
package app.compose;

import app.account.ActionContext;
import app.adaptive.FlowStepContinuation;
import app.adaptive.SwipeAction;
import app.animation.Animatable;
import app.animation.AnimationItem;
import app.animation.AnimationJob;
import app.animation.AnimationOwner;
import app.animation.AnimationSpec;
import app.animation.AnimationSpecs;
import app.core.Unit;
import app.coroutines.CoroutineScope;
import app.coroutines.CoroutineUtils;
import app.coroutines.NoWhenBranchException;
import app.dashboard.customer.CustomerTask;
import app.dashboard.customer.LeadTask;
import app.dashboard.customer.TodayTask;
import app.dashboard.customer.TodayTaskKind;
import app.flow.FlowHolder;
import app.flow.MutableStateFlow;
import app.functions.Callback;
import app.functions.Function1;
import app.functions.SuspendFunction2;
import app.login.LoginForm;
import app.mine.ViewActionReference;
import app.model.CustomerProfileRecord;
import app.model.UserSummary;
import app.resources.ResourceProvider;
import app.sheet.SheetAction;
import app.sheet.SheetState;
import app.sheet.SheetValue;
import app.state.BusinessFeature;
import app.state.BusinessUiState;
import app.state.Folder;
import app.state.MainTab;
import app.state.MinePage;
import app.state.RecordsUiState;
import app.state.StateOperation;
import app.state.WaicUiState;
import app.state.WorkspaceViewModel;
import app.state2.BackPressTimer;
import app.state2.IntState;
import app.state2.MutableState2;
import app.state2.StateHolder;
import app.support.UiStateCopiesKt;
import app.sync.SyncManager;
import app.widgets.StateUtils;
import app.workspace.actions.PinLoginAction;

public final class ActionDispatcher implements Callback {

    /**
     * Values 0 through 9 each have their own case; any other value falls through to the back-press
     * handling.
     */
    public final int kind;
    /**
     * The four slots hold the captured arguments, and what they mean depends on kind. The scope
     * constructor fills first and second in the opposite order to the generic constructor.
     */
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;

    /**
     * Puts the scope in first and obj in second, which matches branches 0, 3 and 8, since each of
     * them reads its CoroutineScope from first.
     */
    public ActionDispatcher(Object obj, CoroutineScope coroutineScope, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.second = obj;
        this.first = coroutineScope;
        this.third = obj2;
        this.fourth = obj3;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) first;
                LoginForm loginForm = (LoginForm) second;
                ResourceProvider resourceProvider = (ResourceProvider) third;
                BusinessUiState businessUiState = (BusinessUiState) fourth;
                // Starts the PIN login work in the given scope and returns without waiting for it
                // to finish.
                CoroutineUtils.launch(coroutineScope, null, new PinLoginAction(loginForm, resourceProvider, businessUiState, null, 3), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                CustomerProfileRecord customerProfileRecord = (CustomerProfileRecord) first;
                MutableState2 name = (MutableState2) second;
                MutableState2 mutableState2 = (MutableState2) third;
                MutableState2 mutableState22 = (MutableState2) fourth;
                // Copies the record's name into the name state, then sets the third state to false
                // and the fourth to true.
                name.setValue(customerProfileRecord.name);
                mutableState2.setValue(false);
                mutableState22.setValue(true);
                return Unit.INSTANCE;
            }
            case 2: {
                Float start = (Float) first;
                AnimationItem item = (AnimationItem) second;
                Float percentFixed = (Float) third;
                AnimationOwner owner = (AnimationOwner) fourth;
                // Restarts only when the start or target differs from the stored pair. equals
                // compares the boxed floats by value: a start of 0.0 and target of 1.0 against a
                // stored 0.0 and 1.0 does nothing, while a new target of 0.5 rebuilds the job.
                boolean fixed = !start.equals(item.initialValue) || !percentFixed.equals(item.targetValue);
                if (fixed) {
                    item.initialValue = start;
                    item.targetValue = percentFixed;
                    // A fresh job from start to target with the default spec replaces the old one,
                    // and the item is shown and marked unfinished and needing an update.
                    item.job = new AnimationJob(owner, AnimationSpecs.DefaultSpec, start, percentFixed, null);
                    item.visibility.shown.setValue(true);
                    item.finished = false;
                    item.needsUpdate = true;
                }
                return Unit.INSTANCE;
            }
            case 3: {
                SwipeAction swipeAction = (SwipeAction) second;
                CoroutineScope scope = (CoroutineScope) first;
                MutableState2 revealed = (MutableState2) third;
                Animatable offsetX = (Animatable) fourth;
                // Hides the revealed actions first, then launches the offset animation, then runs
                // the click handler without waiting for the animation to end.
                revealed.setValue(false);
                CoroutineUtils.launch(scope, null, new FlowStepContinuation(offsetX, null, 3), 3);
                swipeAction.onClick.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                Function1 onCustomerTaskClick = (Function1) second;
                TodayTask task = (TodayTask) first;
                Function1 onLeadTaskClick = (Function1) third;
                ((MutableState2) fourth).setValue(null);
                // The fourth state was set to null just before this, so the reset has already
                // happened even if a click handler below throws.
                TodayTaskKind kind = task.kind;
                // Only CustomerTask and LeadTask are handled; any other TodayTaskKind subtype
                // throws NoWhenBranchException instead of being ignored.
                if (kind instanceof CustomerTask) {
                    onCustomerTaskClick.invoke(((CustomerTask) kind).customer);
                } else {
                    if (!(kind instanceof LeadTask)) {
                        throw new NoWhenBranchException();
                    }
                    onLeadTaskClick.invoke(((LeadTask) kind).lead);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) first;
                StateHolder stateHolder = (MutableState2) second;
                StateHolder stateHolder2 = (MutableState2) third;
                MutableState2 visible = (MutableState2) fourth;
                // Reads both string states at call time and passes them in that order; the
                // function's return value is discarded, and visibility is turned off afterwards.
                suspendFunction2.invoke((String) stateHolder.getValue(), (String) stateHolder2.getValue());
                visible.setValue(false);
                return Unit.INSTANCE;
            }
            case 6: {
                UserSummary user = (UserSummary) first;
                MutableState2 nameState = (MutableState2) second;
                MutableState2 emailState = (MutableState2) third;
                MutableState2 savingState = (MutableState2) fourth;
                // Resets the fields to the user's stored name and email and clears the saving
                // flag.
                nameState.setValue(user.name);
                emailState.setValue(user.email);
                savingState.setValue(false);
                return Unit.INSTANCE;
            }
            case 7: {
                SheetState sheetState = (SheetState) first;
                AnimationSpec animationSpec = (AnimationSpec) second;
                AnimationSpec animationSpec2 = (AnimationSpec) third;
                AnimationSpec animationSpec3 = (AnimationSpec) fourth;
                // The second, third and fourth slots map in order to the expand, collapse and hide
                // specs.
                sheetState.expandSpec = animationSpec;
                sheetState.collapseSpec = animationSpec2;
                sheetState.hideSpec = animationSpec3;
                return Unit.INSTANCE;
            }
            case 8: {
                SheetState sheetState3 = (SheetState) second;
                CoroutineScope scope = (CoroutineScope) first;
                Animatable animatable = (Animatable) third;
                Callback afterDismiss = (Callback) fourth;
                SheetValue current = (SheetValue) sheetState3.state.currentValue.getValue();
                // An expanded sheet with a partially expanded anchor collapses to it instead of hiding
                if (current == SheetValue.Expanded && sheetState3.state.anchors().anchors.containsKey(SheetValue.PartiallyExpanded)) {
                    // These two launches run at the same time in the scope, and afterDismiss is
                    // not called on this path.
                    CoroutineUtils.launch(scope, null, new FlowStepContinuation(animatable, null, 4), 3);
                    CoroutineUtils.launch(scope, null, new SheetAction(sheetState3, null, 0), 3);
                    return Unit.INSTANCE;
                }
                // Otherwise sheet action variant 1 is launched, and afterDismiss is attached to
                // that job's completion through ScreenState kind 4, so it runs only after the job
                // ends.
                CoroutineUtils.launch(scope, null, new SheetAction(sheetState3, null, 1), 3).invokeOnCompletion(new ScreenState(4, afterDismiss));
                return Unit.INSTANCE;
            }
            case 9: {
                WorkspaceViewModel viewModel = (WorkspaceViewModel) first;
                MutableState2 menuExpanded = (MutableState2) second;
                IntState selectedIndex = (IntState) third;
                MutableState2 showConfirmationDialog = (MutableState2) fourth;
                // Closes the menu, resets the selection to index 0, hides the confirmation dialog,
                // and then dismisses through the view model's call actions.
                menuExpanded.setValue(false);
                selectedIndex.setIntValue(0);
                StateUtils.setBoolean(showConfirmationDialog, false);
                viewModel.callActions.dismiss();
                return Unit.INSTANCE;
            }
            default: {
                // Back press: closes only the first of these that applies, in order: the overview
                // switcher, a non-Home Mine page, an open item in the active business feature, a
                // non-Inbox message folder, a selected lead, or a selected customer. If none
                // applies, the app exits, possibly only after a second press.
                WorkspaceViewModel v = (WorkspaceViewModel) first;
                Callback onFinish = (Callback) second;
                BackPressTimer state = (BackPressTimer) third;
                StateHolder uiState = (MutableState2) fourth;
                SyncManager w = v.navigation;
                ActionContext actionContext = (ActionContext) w.context;
                FlowHolder flowHolder = (FlowHolder) actionContext.flowHolder;
                MutableStateFlow mutableStateFlow = (MutableStateFlow) actionContext.stateFlow;
                // Decisions are made on a snapshot from the flow holder, while updates go through
                // the separate mutable state flow in the action context.
                WaicUiState value = (WaicUiState) flowHolder.flow.getValue();
                boolean overviewSwitcherVisible = value.overviewSwitcherVisible;
                RecordsUiState recordsUiState = value.recordsState;
                if (overviewSwitcherVisible) {
                    Object current;
                    // Loops until compareAndSet succeeds, building the copy again from the freshly
                    // read value on each try so that no concurrent update is lost.
                    while (!mutableStateFlow.compareAndSet(current = mutableStateFlow.getValue(),
                            WaicUiState.copy((WaicUiState) current, null, false, null, false, false, null, null, 0L, null, null,
                            null, null, null, null, null, null, null, null, null, false, false, null, null, null,
                            null, null, null, false, false, false, false, false, false, false, false, null, false,
                            false, null, false, false, 0L, null, null, null, null, -1048577, 16383))) {}
                } else {
                    MainTab mainTab = value.selectedTab;
                    // On the Mine tab, any page other than Home goes back through the navigation's
                    // mine back action.
                    if (mainTab == MainTab.Mine && value.minePage != MinePage.Home) {
                        ((ViewActionReference) w.mineBack).invoke();
                    } else {
                        BusinessUiState businessUiState = value.businessState;
                        BusinessFeature activeFeature = businessUiState.activeBusinessFeature;
                        // A feature is closed only when it is active and has its own selected
                        // item. For example, an active MonthlyReport with no selected report falls
                        // through to the message and records checks.
                        if (activeFeature == BusinessFeature.OpportunityRadar && businessUiState.selectedOpportunityRadarReport != null) {
                            ((ViewActionReference) w.radarBack).invoke();
                        } else if (activeFeature == BusinessFeature.MonthlyReport && businessUiState.selectedVisitMonthlyReport != null) {
                            ((ViewActionReference) w.reportBack).invoke();
                        } else if (activeFeature == BusinessFeature.CustomerSentiment && businessUiState.selectedCustomerOpinion != null) {
                            ((ViewActionReference) w.customerBack).invoke();
                        } else if (mainTab == MainTab.Messages && value.messageState.folder != Folder.Inbox) {
                            Object current;
                            // A folder other than Inbox applies StateOperation(11) to the message
                            // state, using the same retry loop.
                            while (!mutableStateFlow.compareAndSet(current = mutableStateFlow.getValue(),
                                    UiStateCopiesKt.updateMessages((WaicUiState) current, new StateOperation(11)))) {}
                        } else if (mainTab == MainTab.Leads && recordsUiState.selectedLead != null) {
                            Object current;
                            // A selected lead on the Leads tab is handled through
                            // StateOperation(12) on the records state.
                            while (!mutableStateFlow.compareAndSet(current = mutableStateFlow.getValue(),
                                    UiStateCopiesKt.updateRecords((WaicUiState) current, new StateOperation(12)))) {}
                        } else {
                            // True when no customer is selected on the Customers tab, so nothing
                            // is left to close. Otherwise the code after this block applies
                            // StateOperation(13).
                            if (mainTab != MainTab.Customers || recordsUiState.selectedCustomer == null) {
                                // The exit-confirmation setting is read from uiState, not from the
                                // flow snapshot above; when it is off, one press exits at once.
                                if (!((WaicUiState) uiState.getValue()).generalExitConfirmationEnabled) {
                                    onFinish.invoke();
                                    return Unit.INSTANCE;
                                }
                                // Exit only on a second back press within two seconds
                                long currentTimeMillis = System.currentTimeMillis();
                                // If the last press was at 10000 ms and now is 11500, the gap of
                                // 1500 is within the window, so the app exits. At 12500 the gap of
                                // 2500 is too large, so this press is recorded instead. A
                                // timestamp reset to 0 always gives a large gap.
                                if (currentTimeMillis - state.getLastPressTime() <= 2000L) {
                                    onFinish.invoke();
                                    return Unit.INSTANCE;
                                }
                                // Records this press and shows the press-again hint. Returning
                                // here skips the reset at the end, so the timestamp is kept for
                                // the next press.
                                state.setLastPressTime(currentTimeMillis);
                                ActionContext context = (ActionContext) w.context;
                                ((WorkspaceViewModel) context.viewModel)
                                        .showInfo(context.resources().strings
                                        .getString(new Object[0],
                                        com.ralmelor.waic.android.R.string.waic_press_back_again_to_exit));
                                return Unit.INSTANCE;
                            }
                            Object current;
                            while (!mutableStateFlow.compareAndSet(current = mutableStateFlow.getValue(),
                                    UiStateCopiesKt.updateRecords((WaicUiState) current, new StateOperation(13)))) {}
                        }
                    }
                }
                // Any back press that closed something clears the timestamp, so exiting afterwards
                // needs two new presses.
                state.setLastPressTime(0L);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Generic constructor: stores the arguments in first, second, third and fourth in the order
     * given.
     */
    public ActionDispatcher(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }
}
