/*
 * Adapts one of many composable calls to a two-argument function, so the call can be stored and
 * run later with a Composer and an Integer. A constructor records a kind selector, up to two
 * captured objects and an int. invoke switches on kind, casts the captured objects to the types
 * that branch expects, and forwards them together with the Composer. In most branches number is
 * treated as incoming flags: it is ORed with 1 and passed through
 * ComposeHelpers.updateChangedFlags, while a few branches pass it as an ordinary argument instead.
 * Kind 4 builds its own row-and-column layout inline rather than delegating, and every branch
 * returns Unit.INSTANCE.
 */
package app.leadform;

import app.business.DashboardComposablesKt;
import app.business.PlanHelpersKt;
import app.business.PlanInfo;
import app.customer.ContactFormKt;
import app.dashboard.customer.CustomerChartsKt;
import app.dashboard.customer.SegmentItem;
import app.icons.BuilderAppender;
import app.mine.AccountComposablesKt;
import app.mine.MineHelpAboutCallbacks;
import app.mine.MineScreenKt;
import app.mine.MineSettingsCallbacks;
import app.mine.ProjectSettingsCallbacks;
import app.state.MessageLevel;
import app.state.WaicUiState;
import app.state.WorkspaceViewModel;
import app.state2.ComposeHelpers;
import app.state2.Composer;
import app.state2.ComposeScope;
import app.state2.ProvidedValue;
import animation.AnimatedValue;
import com.ralmelor.waic.android.R;
import db.Unit;
import font.FontStyleRequest;
import function.Callback;
import function.Function1;
import function.Function2;
import lambda.ComposableLambda;
import layout.ColumnLayout;
import layout.LayoutRowFactory;
import layout.LayoutRowState;
import layout.LayoutSizes;
import layout.LayoutState;
import layout.SizeModifiers;
import layout.WeightModifier;
import list.ListSection;
import modifier.AlignmentCompanion;
import modifier.Modifier;
import modifier.ModifierCompanion;
import modifier.ModifierFactory;
import modifier.VerticalAlignment;
import node.ComposerFlag;
import node.ComposerKeys;
import node.ComposerSlot;
import node.NodeFactory;
import pager.PagerState;
import app.model.CustomerProfileRecord;
import app.model.LeadRecord;
import render.ComposeRenderable;
import resources.ResourceProvider;
import slots.SlotTable;
import text.TextStyle;
import theme.TextCard;
import theme.ThemeStyleKeys;
import theme.ThemeStyles;
import util.RequireUtils;

import java.util.Iterator;
import java.util.List;

/**
 * The captured values have no fixed types, because each branch of invoke casts them itself. A
 * constructor call whose kind does not match the stored value types therefore fails with
 * ClassCastException only when invoke runs, not at construction.
 */
public final class ComposeLambda implements Function2 {
    /**
     * Selects the branch of invoke: 0 to 21 have explicit cases, and any other value falls to the
     * default snackbar branch.
     */
    public final int kind;
    /**
     * First captured value; depending on kind it holds the renderable, list, state, modifier or
     * other primary argument that invoke casts and forwards.
     */
    public final Object composeLambda;
    /**
     * Second captured value, cast per kind, except in kinds 3 and 17 to 20, which pass it on as an
     * uncast Object.
     */
    public final Object subject;
    /**
     * Usually the caller's flags value, ORed with 1 before updateChangedFlags. Kind 4 formats it
     * into the waic_customer_count_inline string, and kinds 12, 17, 18 and 19 pass it as a
     * separate argument.
     */
    public final int number;

    /**
     * General constructor: the first object becomes composeLambda and the second becomes subject,
     * with i as number and i2 as kind.
     */
    public ComposeLambda(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.composeLambda = obj;
        this.subject = obj2;
        this.number = i;
    }

    /**
     * Fills the same fields as the general constructor but takes the objects in the opposite
     * order: obj goes to subject and obj2 to composeLambda. The boolean is not stored.
     */
    public ComposeLambda(int i, int i2, Object obj, Object obj2, boolean z) {
        this.kind = i2;
        this.subject = obj;
        this.composeLambda = obj2;
        this.number = i;
    }

    /**
     * obj must be the Composer and obj2 a boxed Integer. Branches that ignore the Integer still
     * cast and unbox it, so a null or non-Integer obj2 throws before any composition happens.
     */
    @Override // function.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.composeLambda;
                Callback callback = (Callback) this.subject;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Worked example: number 4 becomes 4 | 1 = 5 before updateChangedFlags; most
                // delegating branches below repeat this step.
                int iUpdateChangedFlags = ComposeHelpers.updateChangedFlags(this.number | 1);
                LoginScreenKt2.keypad(function1, callback, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Callback callback2 = (Callback) this.subject;
                Modifier modifier = (Modifier) this.composeLambda;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                LoginScreenKt2.actionButton(callback2, modifier, composer2, ComposeHelpers.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 2:
                LoginMode loginMode = (LoginMode) this.subject;
                Function1 function12 = (Function1) this.composeLambda;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = ComposeHelpers.updateChangedFlags(this.number | 1);
                LoginScreenKt2.modeSelector(loginMode, function12, composer3, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 3:
                ComposeRenderable composeRenderable = (ComposeRenderable) this.composeLambda;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = ComposeHelpers.updateChangedFlags(this.number | 1);
                // Kind 3 hands subject to the renderable without a cast, so its type is whatever
                // that renderable accepts.
                composeRenderable.render(this.subject, composer4, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            case 4:
                List<SegmentItem> list = (List) this.composeLambda;
                ResourceProvider resourceProvider = (ResourceProvider) this.subject;
                Composer composer5 = (Composer) obj;
                // Kind 4 reads the Integer instead of discarding it, because the value decides
                // below whether the body runs.
                int iIntValue = ((Integer) obj2).intValue();
                // With obj2 = 2 the arguments are 0 and false; with obj2 = 3 they are 1 and true.
                // When shouldExecute returns false, the current group is skipped and nothing below
                // is emitted.
                if (composer5.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    Modifier modifierWeight = SizeModifiers.weight(modifierCompanion, 1.0f);
                    VerticalAlignment centerVertically = AlignmentCompanion.CENTER_VERTICALLY;
                    // Outer row: children spaced 16 apart and centred vertically, with its
                    // modifier weighted 1.0.
                    LayoutRowState layoutRowStateRowLayout = LayoutRowFactory.rowLayout(LayoutSizes.spacing(16), centerVertically, composer5, 54);
                    // The composite key hash and the current scope are read before startNode, then
                    // written into the new node's slots right after it exists.
                    int iHash = Long.hashCode(composer5.compositeKeyHash);
                    ComposeScope currentScope = composer5.currentScope();
                    Modifier modifierMaterializeModifier = ModifierFactory.materializeModifier(modifierWeight, composer5);
                    NodeFactory nodeFactory = ComposerKeys.NODE_FACTORY;
                    // startNode comes before creating or reusing the node. While inserting, a
                    // fresh node comes from NODE_FACTORY; otherwise the existing node is reused,
                    // and the slot writes that follow apply to whichever node is current.
                    composer5.startNode();
                    if (composer5.inserting) {
                        composer5.createNode(nodeFactory);
                    } else {
                        composer5.useNode();
                    }
                    ComposerSlot layoutSlot = ComposerKeys.LAYOUT_SLOT;
                    // The slots are written in this order: layout, scope, key hash, flag, then
                    // modifier; the column below keeps the same order.
                    ComposeHelpers.set(layoutRowStateRowLayout, composer5, layoutSlot);
                    ComposerSlot scopeSlot = ComposerKeys.SCOPE_SLOT;
                    ComposeHelpers.set(currentScope, composer5, scopeSlot);
                    Integer valueOf = Integer.valueOf(iHash);
                    ComposerSlot keySlot = ComposerKeys.KEY_SLOT;
                    ComposeHelpers.set(valueOf, composer5, keySlot);
                    ComposerFlag flagKey = ComposerKeys.FLAG_KEY;
                    ComposeHelpers.setFlag(composer5, flagKey);
                    ComposerSlot modifierSlot = ComposerKeys.MODIFIER_SLOT;
                    ComposeHelpers.set(modifierMaterializeModifier, composer5, modifierSlot);
                    // First child of the row: the visit summary, fixed at width 116.
                    CustomerChartsKt.VisitSummary(list, SizeModifiers.width(modifierCompanion, 116), composer5, 48);
                    if (!(1.0f > 0.0)) {
                        RequireUtils.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // Second child: a column carrying WeightModifier(1.0f, true), with children
                    // spaced 7 apart and centred horizontally.
                    WeightModifier weightModifier = new WeightModifier(1.0f, true);
                    LayoutState layoutStateColumnLayout = ColumnLayout.columnLayout(LayoutSizes.spacing(7), AlignmentCompanion.CENTER_HORIZONTALLY, composer5, 6);
                    int iHash2 = Long.hashCode(composer5.compositeKeyHash);
                    ComposeScope currentScope2 = composer5.currentScope();
                    Modifier modifierMaterializeModifier2 = ModifierFactory.materializeModifier(weightModifier, composer5);
                    composer5.startNode();
                    if (composer5.inserting) {
                        composer5.createNode(nodeFactory);
                    } else {
                        composer5.useNode();
                    }
                    ComposeHelpers.set(layoutStateColumnLayout, composer5, layoutSlot);
                    ComposeHelpers.set(currentScope2, composer5, scopeSlot);
                    // The key hash and the flag are written in one BuilderAppender.append call,
                    // instead of the separate set and setFlag calls used for the row.
                    BuilderAppender.append(iHash2, composer5, keySlot, composer5, flagKey);
                    ComposeHelpers.set(modifierMaterializeModifier2, composer5, modifierSlot);
                    // number is the only format argument; for example, number 12 is substituted
                    // into the customer count string as 12.
                    String strFormatString = resourceProvider.resources.formatString(new Object[]{Integer.valueOf(this.number)}, R.string.waic_customer_count_inline);
                    // The label style is taken from the ThemeStyles consumed through the composer
                    // at this point.
                    TextStyle textStyle = ((ThemeStyles) composer5.consume(ThemeStyleKeys.STYLES)).labelStyle;
                    TextCard.Text(strFormatString, null, 0L, 0L, FontStyleRequest.REGULAR, 0L, null, 0L, 0, false, 0, 0, textStyle, composer5, 1572864, 0, 131006);
                    // The segment rows sit inside one replace group with a fixed key, so a list of
                    // any length forms a single group; an empty list leaves the group empty.
                    composer5.startReplaceGroup(-938754579);
                    Iterator<SegmentItem> it = list.iterator();
                    while (it.hasNext()) {
                        CustomerChartsKt.SegmentRow(it.next(), composer5, 0);
                    }
                    // Each endGroup closes one earlier start, innermost first: the replace group,
                    // then the column node, then the row node.
                    composer5.endGroup(false);
                    composer5.endGroup(true);
                    composer5.endGroup(true);
                } else {
                    composer5.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            case 5:
                Modifier modifier2 = (Modifier) this.subject;
                Function1 function13 = (Function1) this.composeLambda;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                ListSection.show(modifier2, function13, composer6, ComposeHelpers.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 6:
                WaicUiState waicUiState = (WaicUiState) this.composeLambda;
                MineHelpAboutCallbacks mineHelpAboutCallbacks = (MineHelpAboutCallbacks) this.subject;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                AccountComposablesKt.screenContent(waicUiState, mineHelpAboutCallbacks, composer7, ComposeHelpers.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 7:
                WaicUiState waicUiState2 = (WaicUiState) this.composeLambda;
                Function2 function2 = (Function2) this.subject;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                AccountComposablesKt.currentUserCard(waicUiState2, function2, composer8, ComposeHelpers.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 8:
                WaicUiState waicUiState3 = (WaicUiState) this.composeLambda;
                ProjectSettingsCallbacks projectSettingsCallbacks = (ProjectSettingsCallbacks) this.subject;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                AccountComposablesKt.bindPlanState(waicUiState3, projectSettingsCallbacks, composer9, ComposeHelpers.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 9:
                WaicUiState waicUiState4 = (WaicUiState) this.composeLambda;
                WorkspaceViewModel workspaceViewModel = (WorkspaceViewModel) this.subject;
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                MineScreenKt.MineScreen(waicUiState4, workspaceViewModel, composer10, ComposeHelpers.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 10:
                WaicUiState waicUiState5 = (WaicUiState) this.composeLambda;
                MineSettingsCallbacks mineSettingsCallbacks = (MineSettingsCallbacks) this.subject;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                AccountComposablesKt.loginDevicesSection(waicUiState5, mineSettingsCallbacks, composer11, ComposeHelpers.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 11:
                TextStyle textStyle2 = (TextStyle) this.composeLambda;
                ComposableLambda composableLambda = (ComposableLambda) this.subject;
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                TextCard.Title(textStyle2, composableLambda, composer12, ComposeHelpers.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 12:
                CustomerProfileRecord customerProfileRecord = (CustomerProfileRecord) this.composeLambda;
                TextStyle textStyle3 = (TextStyle) this.subject;
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 12 passes a literal 1 through updateChangedFlags and hands number over as
                // the final argument, which is where its dedicated constructor stores the second
                // int.
                ContactFormKt.CustomerNameHeader(customerProfileRecord, textStyle3, composer13, ComposeHelpers.updateChangedFlags(1), this.number);
                return Unit.INSTANCE;
            case 13:
                Callback callback3 = (Callback) this.subject;
                Callback callback4 = (Callback) this.composeLambda;
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContactFormKt.DualSectionLayout(callback3, callback4, composer14, ComposeHelpers.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 14:
                LeadRecord leadRecord = (LeadRecord) this.composeLambda;
                Callback callback5 = (Callback) this.subject;
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContactFormKt.LeadConversionDialog(leadRecord, callback5, composer15, ComposeHelpers.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 15:
                ProvidedValue providedValue = (ProvidedValue) this.composeLambda;
                Function2 function22 = (Function2) this.subject;
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kinds 15 and 16 wrap the captured Function2 content, with provide taking a
                // single ProvidedValue and provideAll taking an array.
                ComposeHelpers.provide(providedValue, function22, composer16, ComposeHelpers.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 16:
                ProvidedValue[] providedValueArr = (ProvidedValue[]) this.composeLambda;
                Function2 function23 = (Function2) this.subject;
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeHelpers.provideAll(providedValueArr, function23, composer17, ComposeHelpers.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 17:
                AnimatedValue animatedValue = (AnimatedValue) this.composeLambda;
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kinds 17 and 19 pass number as the first argument and subject uncast, with
                // updateChangedFlags(1) as the flags.
                animatedValue.render(this.number, this.subject, composer18, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 18:
                SlotTable slotTable = (SlotTable) this.composeLambda;
                Composer composer19 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                if (composer19.shouldExecute(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    // Kind 18 gates on shouldExecute in the same way as kind 4, and passes 0 as
                    // flags, so number reaches render only as the leading argument.
                    slotTable.render(this.number, this.subject, composer19, 0);
                } else {
                    composer19.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            case 19:
                PagerState pagerState = (PagerState) this.composeLambda;
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).intValue();
                pagerState.render(this.number, this.subject, composer20, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 20:
                ComposableLambda composableLambda2 = (ComposableLambda) this.composeLambda;
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here the OR with 1 comes after updateChangedFlags, not before: number 4 gives
                // updateChangedFlags(4) | 1.
                composableLambda2.render(this.subject, composer21, ComposeHelpers.updateChangedFlags(this.number) | 1);
                return Unit.INSTANCE;
            case 21:
                PlanInfo planInfo = (PlanInfo) this.composeLambda;
                Modifier modifier3 = (Modifier) this.subject;
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).intValue();
                PlanHelpersKt.PlanBadge(planInfo, modifier3, composer22, ComposeHelpers.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            // Any kind not matched above, including negatives and values over 21, lands here and
            // expects a String message with a MessageLevel.
            default:
                String str = (String) this.composeLambda;
                MessageLevel messageLevel = (MessageLevel) this.subject;
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).intValue();
                DashboardComposablesKt.showSnackbar(str, messageLevel, composer23, ComposeHelpers.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 18 constructor: the SlotTable goes into composeLambda, obj into subject and i into
     * number.
     */
    public ComposeLambda(int i, Object obj, SlotTable slotTable) {
        this.kind = 18;
        this.composeLambda = slotTable;
        this.number = i;
        this.subject = obj;
    }

    /**
     * Kind 12 constructor: of the two ints only i2 is kept, as number, which case 12 passes as the
     * trailing argument to CustomerNameHeader.
     */
    public ComposeLambda(CustomerProfileRecord customerProfileRecord, TextStyle textStyle, int i, int i2) {
        this.kind = 12;
        this.composeLambda = customerProfileRecord;
        this.subject = textStyle;
        this.number = i2;
    }

    /**
     * The kind comes from i3, and i becomes number while i2 is not stored; only kind 18 casts
     * composeLambda back to SlotTable.
     */
    public ComposeLambda(SlotTable slotTable, int i, Object obj, int i2, int i3) {
        this.kind = i3;
        this.composeLambda = slotTable;
        this.number = i;
        this.subject = obj;
    }
}
