/*
 * Holds up to seven untyped values. When invoked with a Composer and an integer change mask, it
 * casts them according to kind and calls one screen function: kind 0 a customer selector, kind 1 a
 * report list, kind 2 growth-insight rows with pin menus, kind 3 a drawer navigation, kind 4 three
 * account sections, and any other kind a plan card. The slot that holds a given value differs by
 * kind, so a constructor and its matching case must agree. Kinds 0, 2 and 4 test the change mask
 * before drawing; the rest draw unconditionally.
 */
package app.compose;

import app.leadform.StateSetterCallback;
import app.mine.AccountComposablesKt;
import app.mine.SupportSectionContent;
import app.state.BusinessUiState;
import app.state.MineUiState;
import app.state2.ComposeDefaults;
import app.state2.ComposeHelpers;
import app.state2.ComposeScope;
import app.state2.Composer;
import app.state2.ComposerConstants;
import app.state2.MutableState2;
import c3.AlignmentCompanion;
import c3.Modifier;
import c3.ModifierCompanion;
import c3.ModifierFactory;
import c4.ComposerKeys;
import c4.ComposerSupport;
import c4.RecomposeScopeRef;
import db.Payload;
import db.Unit;
import ea.ResourceProvider;
import eb.Arrays2;
import app.icons.DividerKt;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import k1.ColumnLayout;
import k1.LayoutSizes;
import k1.LayoutSpecs;
import k1.LayoutState;
import k1.SizeModifiers;
import rb.Callback;
import rb.Function1;
import rb.SuspendFunction2;
import w2.ComposableLambdas;

/** Composable lambdas for customer selection, growth insights and account sections, selected by kind. */
public final class ContentLambda implements SuspendFunction2 {

    /**
     * Selects the case in invoke; the two generic constructors take it as a parameter, while the
     * typed constructors fix it at 2 and 1.
     */
    public final int kind;
    /**
     * Slot meaning depends on kind: first is the BusinessUiState in kind 0, the item list in kinds
     * 1 and 2, the MineUiState in kind 3, the ResourceProvider in kind 4 and the plan name
     * otherwise.
     */
    public final Object first;
    public final Object fifth;
    public final Object sixth;
    public final Object second;
    public final Object third;
    public final Object seventh;
    public final Object fourth;

    /**
     * Stores the values in slot order, first through seventh; the seventh must be a Callback,
     * because kinds 3, 4 and the default case cast it to one.
     */
    public ContentLambda(Object firstValue, Object secondValue, Object thirdValue, Object fourthValue, Object fifthValue, Object sixthValue, Callback seventhValue, int i, int kind) {
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
        this.third = thirdValue;
        this.fourth = fourthValue;
        this.fifth = fifthValue;
        this.sixth = sixthValue;
        this.seventh = seventhValue;
    }

    /**
     * Fills the slots in the same first-to-seventh order as the other generic constructor, with
     * the third, fourth and fifth values typed as Payload.
     */
    public ContentLambda(Object firstValue, Object secondValue, Payload thirdValue, Payload fourthValue, Payload fifthValue, Object sixthValue, Object seventhValue, int kind) {
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
        this.third = thirdValue;
        this.fourth = fourthValue;
        this.fifth = fifthValue;
        this.sixth = sixthValue;
        this.seventh = seventhValue;
    }

    /**
     * Builds a kind 2 instance with item in seventh and resources in fifth, as case 2 reads them;
     * the kind 1 constructor places its item in fifth instead.
     */
    public ContentLambda(GrowthInsightItem item, ResourceProvider resources, List items, Set pinnedIds, Function1 onPin, Function1 onUnpin, Function1 onAction) {
        this.kind = 2;
        this.first = items;
        this.fifth = resources;
        this.sixth = pinnedIds;
        this.second = onPin;
        this.third = onUnpin;
        this.seventh = item;
        this.fourth = onAction;
    }

    /**
     * Builds a kind 1 instance with item in fifth and modifier in seventh, as case 1 reads them.
     */
    public ContentLambda(List items, GrowthInsightItem item, Set pinnedIds, Function1 onPin, Function1 onUnpin, Function1 onAction, Modifier modifier, int mask) {
        this.kind = 1;
        this.first = items;
        this.fifth = item;
        this.sixth = pinnedIds;
        this.second = onPin;
        this.third = onUnpin;
        this.fourth = onAction;
        this.seventh = modifier;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Unit result;
        switch (this.kind) {
            case 0: {
                BusinessUiState state = (BusinessUiState) this.first;
                Function1 onHold = (Function1) this.second;
                Function1 onHit = (Function1) this.third;
                Function1 onChange = (Function1) this.fourth;
                Function1 onSelect = (Function1) this.fifth;
                MutableState2 selectionState = (MutableState2) this.sixth;
                MutableState2 dismissState = (MutableState2) this.seventh;
                Composer composer = (Composer) composerValue;
                int changed = (Integer) changedValue;
                // Draws only when composer.P accepts the low bit of changed and the test of
                // whether its low two bits differ from 2. For changed = 2 the second argument is
                // false, and for changed = 3 it is true. When P returns false, composer.S runs
                // instead.
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    Set selected = (Set) selectionState.getValue();
                    Object selectionSetter = composer.M();
                    // The value from composer.M is compared with the marker ComposerConstants.a.
                    // Only on a match is a new StateSetterCallback built and handed to
                    // composer.h0, so later passes reuse the stored setter instead of creating
                    // another.
                    ComposeDefaults empty = ComposerConstants.a;
                    if (selectionSetter == empty) {
                        selectionSetter = new StateSetterCallback(selectionState, 2);
                        composer.h0(selectionSetter);
                    }
                    Function1 onSelectionChange = (Function1) selectionSetter;
                    // The dismiss setter follows the same build-once rule with tag 3 around
                    // dismissState, while the selection setter uses tag 2 around selectionState.
                    Object dismissSetter = composer.M();
                    if (dismissSetter == empty) {
                        dismissSetter = new StateSetterCallback(dismissState, 3);
                        composer.h0(dismissSetter);
                    }
                    RadarScreensKt.CustomerSelector(state, selected, onHold, onHit, onChange, onSelect, onSelectionChange, (Function1) dismissSetter, SizeModifiers.c, false, composer, 114819072, 512);
                } else {
                    composer.S();
                }
                result = Unit.a;
                break;
            }
            case 1: {
                List items = (List) this.first;
                GrowthInsightItem item = (GrowthInsightItem) this.fifth;
                Set pinnedIds = (Set) this.sixth;
                Function1 onPin = (Function1) this.second;
                Function1 onUnpin = (Function1) this.third;
                Function1 onAction = (Function1) this.fourth;
                Modifier modifier = (Modifier) this.seventh;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // The incoming mask is only cast; the report list always receives
                // ComposeHelpers.D(1600513) as its flags.
                RadarScreensKt.showReportList(items, item, pinnedIds, onPin, onUnpin, onAction, modifier, composer, ComposeHelpers.D(1600513));
                result = Unit.a;
                break;
            }
            case 2: {
                List items = (List) this.first;
                ResourceProvider resources = (ResourceProvider) this.fifth;
                Set pinnedIds = (Set) this.sixth;
                Function1 onPin = (Function1) this.second;
                Function1 onUnpin = (Function1) this.third;
                GrowthInsightItem item = (GrowthInsightItem) this.seventh;
                Function1 onAction = (Function1) this.fourth;
                Composer composer = (Composer) composerValue;
                int changed = (Integer) changedValue;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    // An empty list shows a single title from waic_no_growth_insights instead of
                    // rows; composer.X and composer.p(false) bracket each branch under its own
                    // key.
                    if (items.isEmpty()) {
                        composer.X(-224985149);
                        RadarScreensKt.SectionTitle(resources.a.g(new Object[0], com.ralmelor.waic.android.R.string.waic_no_growth_insights), composer, 0);
                        composer.p(false);
                    } else {
                        composer.X(-224858948);
                        Iterator iterator = items.iterator();
                        // index counts rows from 0 for the divider check below; nextIndex is taken
                        // first so the increment happens on every row.
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            // index only grows from 0, so this branch is reached only if it wraps
                            // past Integer.MAX_VALUE.
                            if (index < 0) {
                                Arrays2.l();
                                throw (RuntimeException) null;
                            }

                            GrowthInsightItem row = (GrowthInsightItem) next;
                            // A row is pinned when pinnedIds contains its a value; the result goes
                            // to PinMenu as its first argument.
                            boolean pinned = pinnedIds.contains(row.a);
                            // Uses | rather than || so that composer.f runs for both onPin and row
                            // on every pass. A new ParamAction tagged 0 is made when either check
                            // is true or the stored value equals the marker; otherwise the stored
                            // one is reused.
                            boolean pinChanged = composer.f(onPin) | composer.f(row);
                            Object onPinRow = composer.M();
                            ComposeDefaults empty = ComposerConstants.a;
                            if (pinChanged || onPinRow == empty) {
                                onPinRow = new ParamAction(onPin, row, 0);
                                composer.h0(onPinRow);
                            }
                            Callback onPinAction = (Callback) onPinRow;
                            // The unpin action follows the same rule with tag 1, so each row gets
                            // its own pair of actions bound to that row.
                            boolean unpinChanged = composer.f(onUnpin) | composer.f(row);
                            Object onUnpinRow = composer.M();
                            if (unpinChanged || onUnpinRow == empty) {
                                onUnpinRow = new ParamAction(onUnpin, row, 1);
                                composer.h0(onUnpinRow);
                            }
                            // The row body is a composable lambda under a fixed key, built from
                            // the row, pinnedIds, resources, the outer item and onAction; 24576 is
                            // passed as the flags.
                            RadarScreensKt.PinMenu(pinned, onPinAction, (Callback) onUnpinRow, null,
                                    ComposableLambdas.d(831762842, new PendingIntegrationRowContent(row, pinnedIds, resources, item, onAction), composer),
                                    composer, 24576);
                            // Divider between rows, none after the last one
                            if (index != Arrays2.f(items)) {
                                // Both branches call composer.X with distinct keys and close with
                                // composer.p(false), so the calls stay paired whether or not a
                                // divider is drawn.
                                composer.X(71930529);
                                DividerKt.Divider(0, composer);
                                composer.p(false);
                            } else {
                                composer.X(72004526);
                                composer.p(false);
                            }

                            index = nextIndex;
                        }
                        composer.p(false);
                    }
                } else {
                    composer.S();
                }
                result = Unit.a;
                break;
            }
            case 3: {
                // Passes the six callbacks straight through in slot order; the incoming mask is
                // only cast, and ComposeHelpers.D(1) supplies the flags.
                MineUiState state = (MineUiState) this.first;
                Callback onHold = (Callback) this.second;
                Callback onHit = (Callback) this.third;
                Callback onSwitch = (Callback) this.fourth;
                Callback onManage = (Callback) this.fifth;
                Callback onOrganization = (Callback) this.sixth;
                Callback onSupport = (Callback) this.seventh;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                AccountComposablesKt.DrawerNavigation(state, onHold, onHit, onSwitch, onManage, onOrganization, onSupport, composer, ComposeHelpers.D(1));
                result = Unit.a;
                break;
            }
            case 4: {
                ResourceProvider resources = (ResourceProvider) this.first;
                MineUiState state = (MineUiState) this.second;
                Callback onHold = (Callback) this.third;
                Callback onHit = (Callback) this.fourth;
                Callback onManage = (Callback) this.fifth;
                Callback onOrganization = (Callback) this.sixth;
                Callback onSupport = (Callback) this.seventh;
                Composer composer = (Composer) composerValue;
                int changed = (Integer) changedValue;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    Modifier modifier = LayoutSpecs.B(ModifierCompanion.a, 16, 18);
                    LayoutState layoutState = ColumnLayout.a(LayoutSizes.g(14), AlignmentCompanion.d0, composer, 6);
                    int hash = Long.hashCode(composer.T);
                    ComposeScope compositionLocalMap = composer.l();
                    Modifier composedModifier = ModifierFactory.c(modifier, composer);
                    ComposerSupport.b.getClass();
                    RecomposeScopeRef set = ComposerKeys.b;
                    // composer.a0 opens a sequence that composer.p(true) closes after the three
                    // sections; in between, composer.S chooses composer.k with ComposerKeys.b or
                    // composer.k0.
                    composer.a0();
                    if (composer.S) {
                        composer.k(set);
                    } else {
                        composer.k0();
                    }
                    // Hands the column layout state, the value from composer.l(), the hash of
                    // composer.T and the composed modifier to the composer under separate
                    // ComposerKeys entries; ComposerKeys.h goes through ComposeHelpers.x instead.
                    ComposeHelpers.B(layoutState, composer, ComposerKeys.f);
                    ComposeHelpers.B(compositionLocalMap, composer, ComposerKeys.e);
                    ComposeHelpers.B(hash, composer, ComposerKeys.g);
                    ComposeHelpers.x(composer, ComposerKeys.h);
                    ComposeHelpers.B(composedModifier, composer, ComposerKeys.d);
                    // strings and sectionStrings are the same resources.a object, and each title
                    // is looked up with an empty argument array.
                    var strings = resources.a;
                    var sectionStrings = resources.a;
                    // Three sections in fixed order: business group with the hold, hit and manage
                    // callbacks, organization with onOrganization, and support with onSupport.
                    // Each receives 48 as flags.
                    AccountComposablesKt.SectionTitle(strings.g(new Object[0], com.ralmelor.waic.android.R.string.waic_business_group),
                            ComposableLambdas.d(-1752184895, new WaicScreenContent(resources, state, onHold, onHit, onManage, 5), composer), composer, 48);
                    AccountComposablesKt.SectionTitle(sectionStrings.g(new Object[0], com.ralmelor.waic.android.R.string.waic_organization),
                            ComposableLambdas.d(627385834, new MenuSectionContent(resources, state, onOrganization, 4), composer), composer, 48);
                    AccountComposablesKt.SectionTitle(sectionStrings.g(new Object[0], com.ralmelor.waic.android.R.string.waic_support),
                            ComposableLambdas.d(-1083286647, new SupportSectionContent(resources, onSupport, 0), composer), composer, 48);
                    composer.p(true);
                } else {
                    composer.S();
                }
                result = Unit.a;
                break;
            }
            default: {
                // Any kind other than 0 to 4 reads the slots as six strings and a Callback for the
                // plan card.
                String planName = (String) this.first;
                String monthlyFee = (String) this.second;
                String monthlyFeeForeign = (String) this.third;
                String bcm = (String) this.fourth;
                String slaScore = (String) this.fifth;
                String effectiveDate = (String) this.sixth;
                Callback onSubmitReport = (Callback) this.seventh;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                AccountComposablesKt.drawPlanCard(planName, monthlyFee, monthlyFeeForeign, bcm, slaScore, effectiveDate, onSubmitReport, composer, ComposeHelpers.D(1));
                result = Unit.a;
                break;
            }
        }

        return result;
    }
}
