/*
 * Packs many small composable bodies into one class that share a single ComposableLambda and pick
 * their behaviour from kind inside invoke. Most kinds do one of two things. Some emit one layout
 * node through the same sequence of composer calls and then run the content inside it. Others hand
 * the content straight to another composable such as a section, surface, background, brand or
 * flow. The node-emitting kinds differ only in the modifier, the remembered layout or scroll
 * state, and whether the content gets the dialog scope as receiver. Only the node-emitting kinds
 * and kind 13 read the flag word passed as the second argument, and every kind returns Unit.
 */
package app.compose;

import app.adaptive.AdaptiveDimens;
import app.adaptive.ComponentsKt;
import app.common.Unit;
import app.compose.runtime.ComposableLambda;
import app.core.ComposeInternals;
import app.core.RecomposeScopeRef;
import app.create.CreateNew;
import app.drawable.DrawableLayoutKt;
import app.flow.AppFlowKt;
import app.function.SuspendFunction2;
import app.layout.ColumnLayout;
import app.layout.DialogScope;
import app.layout.FillLayouts;
import app.layout.LayoutSizes;
import app.layout.LayoutSpecs;
import app.layout.LayoutState;
import app.layout.ScrollLayouts;
import app.modifier.AlignmentCompanion;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.modifier.ModifierFactory;
import app.scroll.ScrollState;
import app.state2.ComposeHelpers;
import app.state2.ComposeScope;
import app.state2.Composer;
import app.theme.Section;
import app.theme.Surface3;

public final class ScreenLambda implements SuspendFunction2 {
    /**
     * Selects the branch in invoke. Values 0 to 14 have their own case, and any other value falls
     * through to the rememberFloatState delegate.
     */
    public final int kind;
    /**
     * The content every branch forwards to, either invoked directly inside an emitted node or
     * passed to a delegate composable.
     */
    public final ComposableLambda content;

    /**
     * Always builds kind 7, the Section.render delegate, whatever b holds.
     */
    public ScreenLambda(ComposableLambda _content, int b) {
        this.kind = 7;
        float f = Section.DEFAULT_PADDING;
        float f2 = Section.DEFAULT_PADDING;
        this.content = _content;
    }

    /**
     * Uses b itself as kind; the byte only tells this overload apart from the others.
     */
    public ScreenLambda(ComposableLambda _content, int b, byte c) {
        this.kind = b;
        this.content = _content;
    }

    /**
     * Uses the third argument as kind; b is not stored.
     */
    public ScreenLambda(ComposableLambda _content, int b, int kind) {
        this.kind = kind;
        this.content = _content;
    }

    /**
     * Arguments arrive untyped: the first is always cast to Composer and, where read, the second
     * to an Integer flag word. The locals set up before the switch are shared by the branches.
     * dialogScope is the receiver passed to content in kinds 1, 4, 5, 6, 9 and 11. modifier is the
     * companion Modifier that every node-emitting branch starts from.
     */
    @Override // app.function.SuspendFunction2
    public final Object invoke(Object _arg1, Object _arg2) {
        int i = this.kind;
        DialogScope dialogScope = DialogScope.INSTANCE;
        Modifier modifier = ModifierCompanion.INSTANCE;
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        ComposableLambda contentLambda = this.content;
        switch (i) {
            case 0:
                Composer composer = (Composer) _arg1;
                // The body runs only when shouldExecute accepts bit 0 of the flags and the test
                // that the low two bits are not 2. A flag word of 2 gives 0 and false, while 3
                // gives 1 and true. When it declines, the composer skips to the end of the group
                // instead.
                if (composer.shouldExecute(((Integer) _arg2).intValue() & 1, (((Integer) _arg2).intValue() & 3) != 2)) {
                    // Kind 0 measures with the default sizes and centre alignment and passes no
                    // extra flags (0).
                    LayoutState rememberState = ColumnLayout.rememberState(LayoutSizes.DEFAULT, AlignmentCompanion.CENTER, composer, 0);
                    // Long.hashCode turns the 64-bit composition key into an int by XOR of its two
                    // halves, so a keyHash of 0x100000002 yields 3.
                    int hashCode = Long.hashCode(composer.keyHash);
                    ComposeScope composeScope = composer.currentScope();
                    Modifier modifierMaterialize = ModifierFactory.materialize(modifier, composer);
                    RecomposeScopeRef utilRef = ComposeInternals.ContentRef;
                    // Opens the group that endGroup(true) closes after the content; the two calls
                    // must stay paired around the node and its content.
                    composer.startReplaceGroup();
                    // On the first composition the composer is inserting and a new node is made
                    // from ContentRef. On later passes the existing node is reused, so the update
                    // calls after this branch always have a node to write to.
                    if (composer.inserting) {
                        composer.createNode(utilRef);
                    } else {
                        composer.useNode();
                    }
                    // The layout state, current scope, key hash and materialized modifier are
                    // written through fixed slot refs, with initialize running once between them.
                    // Each node-emitting branch repeats this exact order.
                    ComposeHelpers.update(rememberState, composer, ComposeInternals.SlotRef);
                    ComposeHelpers.update(composeScope, composer, ComposeInternals.SlotsRef);
                    ComposeHelpers.update(hashCode, composer, ComposeInternals.EffectsRef);
                    ComposeHelpers.initialize(composer, ComposeInternals.ModifierRef);
                    ComposeHelpers.update(modifierMaterialize, composer, ComposeInternals.ClickableRef);
                    // Kind 0 calls the content with the composer and flag 0, with no receiver,
                    // inside the node.
                    contentLambda.invoke(composer, 0);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Kind 1 differs from kind 0 in three places. The modifier gets a spacer of 14, and
            // the column state uses size 6 with flag 6. The content then runs with dialogScope as
            // receiver and flags 6.
            case 1:
                Composer composer2 = (Composer) _arg1;
                if (composer2.shouldExecute(((Integer) _arg2).intValue() & 1, (((Integer) _arg2).intValue() & 3) != 2)) {
                    Modifier modifierSpacer = LayoutSpecs.spacer(modifier, 14);
                    LayoutState rememberState2 = ColumnLayout.rememberState(LayoutSizes.size(6), AlignmentCompanion.CENTER, composer2, 6);
                    int hashCode2 = Long.hashCode(composer2.keyHash);
                    ComposeScope composeScope2 = composer2.currentScope();
                    Modifier modifierMaterialize2 = ModifierFactory.materialize(modifierSpacer, composer2);
                    RecomposeScopeRef utilRef2 = ComposeInternals.ContentRef;
                    composer2.startReplaceGroup();
                    if (composer2.inserting) {
                        composer2.createNode(utilRef2);
                    } else {
                        composer2.useNode();
                    }
                    ComposeHelpers.update(rememberState2, composer2, ComposeInternals.SlotRef);
                    ComposeHelpers.update(composeScope2, composer2, ComposeInternals.SlotsRef);
                    ComposeHelpers.update(hashCode2, composer2, ComposeInternals.EffectsRef);
                    ComposeHelpers.initialize(composer2, ComposeInternals.ModifierRef);
                    ComposeHelpers.update(modifierMaterialize2, composer2, ComposeInternals.ClickableRef);
                    contentLambda.invoke(dialogScope, composer2, 6);
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                // Kind 2 hands the content to ComponentsKt.Section with a flag word built from 7;
                // the incoming flags are not consulted.
                ComponentsKt.Section(contentLambda, (Composer) _arg1, ComposeHelpers.changedFlags(7));
                return unit;
            // Kind 3 pads the companion modifier with AdaptiveDimens.LARGE and remembers a scroll
            // state aligned by CONTENT instead of a column state. It then calls the content
            // without a receiver, like kind 0.
            case 3:
                Composer composer3 = (Composer) _arg1;
                if (composer3.shouldExecute(((Integer) _arg2).intValue() & 1, (((Integer) _arg2).intValue() & 3) != 2)) {
                    Modifier modifierWithPadding = LayoutSpecs.withPadding(modifier, 0.0f, AdaptiveDimens.LARGE, 1);
                    ScrollState rememberScrollState = ScrollLayouts.rememberScrollState(AlignmentCompanion.CONTENT, false);
                    int hashCode3 = Long.hashCode(composer3.keyHash);
                    ComposeScope composeScope3 = composer3.currentScope();
                    Modifier modifierMaterialize3 = ModifierFactory.materialize(modifierWithPadding, composer3);
                    RecomposeScopeRef utilRef3 = ComposeInternals.ContentRef;
                    composer3.startReplaceGroup();
                    if (composer3.inserting) {
                        composer3.createNode(utilRef3);
                    } else {
                        composer3.useNode();
                    }
                    ComposeHelpers.update(rememberScrollState, composer3, ComposeInternals.SlotRef);
                    ComposeHelpers.update(composeScope3, composer3, ComposeInternals.SlotsRef);
                    ComposeHelpers.update(hashCode3, composer3, ComposeInternals.EffectsRef);
                    ComposeHelpers.initialize(composer3, ComposeInternals.ModifierRef);
                    ComposeHelpers.update(modifierMaterialize3, composer3, ComposeInternals.ClickableRef);
                    contentLambda.invoke(composer3, 0);
                    composer3.endGroup(true);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            // Kinds 4, 5, 6, 9 and 11 each carry their own copy of one body: default column state,
            // unmodified companion modifier, and content invoked with dialogScope and flags 6.
            // Editing one copy leaves the others as they are.
            case 4:
                Composer composer4 = (Composer) _arg1;
                if (composer4.shouldExecute(((Integer) _arg2).intValue() & 1, (((Integer) _arg2).intValue() & 3) != 2)) {
                    LayoutState rememberState3 = ColumnLayout.rememberState(LayoutSizes.DEFAULT, AlignmentCompanion.CENTER, composer4, 0);
                    int hashCode4 = Long.hashCode(composer4.keyHash);
                    ComposeScope composeScope4 = composer4.currentScope();
                    Modifier modifierMaterialize4 = ModifierFactory.materialize(modifier, composer4);
                    RecomposeScopeRef utilRef4 = ComposeInternals.ContentRef;
                    composer4.startReplaceGroup();
                    if (composer4.inserting) {
                        composer4.createNode(utilRef4);
                    } else {
                        composer4.useNode();
                    }
                    ComposeHelpers.update(rememberState3, composer4, ComposeInternals.SlotRef);
                    ComposeHelpers.update(composeScope4, composer4, ComposeInternals.SlotsRef);
                    ComposeHelpers.update(hashCode4, composer4, ComposeInternals.EffectsRef);
                    ComposeHelpers.initialize(composer4, ComposeInternals.ModifierRef);
                    ComposeHelpers.update(modifierMaterialize4, composer4, ComposeInternals.ClickableRef);
                    contentLambda.invoke(dialogScope, composer4, 6);
                    composer4.endGroup(true);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            // Same body as kind 4.
            case 5:
                Composer composer5 = (Composer) _arg1;
                if (composer5.shouldExecute(((Integer) _arg2).intValue() & 1, (((Integer) _arg2).intValue() & 3) != 2)) {
                    LayoutState rememberState4 = ColumnLayout.rememberState(LayoutSizes.DEFAULT, AlignmentCompanion.CENTER, composer5, 0);
                    int hashCode5 = Long.hashCode(composer5.keyHash);
                    ComposeScope composeScope5 = composer5.currentScope();
                    Modifier modifierMaterialize5 = ModifierFactory.materialize(modifier, composer5);
                    RecomposeScopeRef utilRef5 = ComposeInternals.ContentRef;
                    composer5.startReplaceGroup();
                    if (composer5.inserting) {
                        composer5.createNode(utilRef5);
                    } else {
                        composer5.useNode();
                    }
                    ComposeHelpers.update(rememberState4, composer5, ComposeInternals.SlotRef);
                    ComposeHelpers.update(composeScope5, composer5, ComposeInternals.SlotsRef);
                    ComposeHelpers.update(hashCode5, composer5, ComposeInternals.EffectsRef);
                    ComposeHelpers.initialize(composer5, ComposeInternals.ModifierRef);
                    ComposeHelpers.update(modifierMaterialize5, composer5, ComposeInternals.ClickableRef);
                    contentLambda.invoke(dialogScope, composer5, 6);
                    composer5.endGroup(true);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            // Same body as kind 4.
            case 6:
                Composer composer6 = (Composer) _arg1;
                if (composer6.shouldExecute(((Integer) _arg2).intValue() & 1, (((Integer) _arg2).intValue() & 3) != 2)) {
                    LayoutState rememberState5 = ColumnLayout.rememberState(LayoutSizes.DEFAULT, AlignmentCompanion.CENTER, composer6, 0);
                    int hashCode6 = Long.hashCode(composer6.keyHash);
                    ComposeScope composeScope6 = composer6.currentScope();
                    Modifier modifierMaterialize6 = ModifierFactory.materialize(modifier, composer6);
                    RecomposeScopeRef utilRef6 = ComposeInternals.ContentRef;
                    composer6.startReplaceGroup();
                    if (composer6.inserting) {
                        composer6.createNode(utilRef6);
                    } else {
                        composer6.useNode();
                    }
                    ComposeHelpers.update(rememberState5, composer6, ComposeInternals.SlotRef);
                    ComposeHelpers.update(composeScope6, composer6, ComposeInternals.SlotsRef);
                    ComposeHelpers.update(hashCode6, composer6, ComposeInternals.EffectsRef);
                    ComposeHelpers.initialize(composer6, ComposeInternals.ModifierRef);
                    ComposeHelpers.update(modifierMaterialize6, composer6, ComposeInternals.ClickableRef);
                    contentLambda.invoke(dialogScope, composer6, 6);
                    composer6.endGroup(true);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            // Kind 7 is also what the two-argument constructor produces; it renders the content
            // through Section.render with a flag word from 439.
            case 7:
                float f = Section.DEFAULT_PADDING;
                float f2 = Section.DEFAULT_PADDING;
                Section.render(contentLambda, (Composer) _arg1, ComposeHelpers.changedFlags(439));
                return unit;
            // Kind 8 wraps the content in Surface3.Surface with a flag word from 55.
            case 8:
                Surface3.Surface(contentLambda, (Composer) _arg1, ComposeHelpers.changedFlags(55));
                return unit;
            // Same body as kind 4.
            case 9:
                Composer composer7 = (Composer) _arg1;
                if (composer7.shouldExecute(((Integer) _arg2).intValue() & 1, (((Integer) _arg2).intValue() & 3) != 2)) {
                    LayoutState rememberState6 = ColumnLayout.rememberState(LayoutSizes.DEFAULT, AlignmentCompanion.CENTER, composer7, 0);
                    int hashCode7 = Long.hashCode(composer7.keyHash);
                    ComposeScope composeScope7 = composer7.currentScope();
                    Modifier modifierMaterialize7 = ModifierFactory.materialize(modifier, composer7);
                    RecomposeScopeRef utilRef7 = ComposeInternals.ContentRef;
                    composer7.startReplaceGroup();
                    if (composer7.inserting) {
                        composer7.createNode(utilRef7);
                    } else {
                        composer7.useNode();
                    }
                    ComposeHelpers.update(rememberState6, composer7, ComposeInternals.SlotRef);
                    ComposeHelpers.update(composeScope7, composer7, ComposeInternals.SlotsRef);
                    ComposeHelpers.update(hashCode7, composer7, ComposeInternals.EffectsRef);
                    ComposeHelpers.initialize(composer7, ComposeInternals.ModifierRef);
                    ComposeHelpers.update(modifierMaterialize7, composer7, ComposeInternals.ClickableRef);
                    contentLambda.invoke(dialogScope, composer7, 6);
                    composer7.endGroup(true);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            // Kind 10 passes the content to CreateNew.showBackground and, like the other
            // delegating kinds, ignores the incoming flag word.
            case 10:
                CreateNew.showBackground(contentLambda, (Composer) _arg1, ComposeHelpers.changedFlags(7));
                return unit;
            // Same body as kind 4.
            case 11:
                Composer composer8 = (Composer) _arg1;
                if (composer8.shouldExecute(((Integer) _arg2).intValue() & 1, (((Integer) _arg2).intValue() & 3) != 2)) {
                    LayoutState rememberState7 = ColumnLayout.rememberState(LayoutSizes.DEFAULT, AlignmentCompanion.CENTER, composer8, 0);
                    int hashCode8 = Long.hashCode(composer8.keyHash);
                    ComposeScope composeScope8 = composer8.currentScope();
                    Modifier modifierMaterialize8 = ModifierFactory.materialize(modifier, composer8);
                    RecomposeScopeRef utilRef8 = ComposeInternals.ContentRef;
                    composer8.startReplaceGroup();
                    if (composer8.inserting) {
                        composer8.createNode(utilRef8);
                    } else {
                        composer8.useNode();
                    }
                    ComposeHelpers.update(rememberState7, composer8, ComposeInternals.SlotRef);
                    ComposeHelpers.update(composeScope8, composer8, ComposeInternals.SlotsRef);
                    ComposeHelpers.update(hashCode8, composer8, ComposeInternals.EffectsRef);
                    ComposeHelpers.initialize(composer8, ComposeInternals.ModifierRef);
                    ComposeHelpers.update(modifierMaterialize8, composer8, ComposeInternals.ClickableRef);
                    contentLambda.invoke(dialogScope, composer8, 6);
                    composer8.endGroup(true);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            // Kind 12 passes the content to CreateNew.Brand with a flag word from 7.
            case 12:
                CreateNew.Brand(contentLambda, (Composer) _arg1, ComposeHelpers.changedFlags(7));
                return unit;
            // Kind 13 emits no node of its own. After the usual flag test, the content runs
            // directly with FillLayouts.INSTANCE as receiver and flags 6.
            case 13:
                Composer composer9 = (Composer) _arg1;
                // With z false, the ternary yields exactly the result of the low-bits test, so
                // this check matches the other kinds.
                if (composer9.shouldExecute(((Integer) _arg2).intValue() & 1, (((Integer) _arg2).intValue() & 3) != 2 ? true : z)) {
                    contentLambda.invoke(FillLayouts.INSTANCE, composer9, 6);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            // Kind 14 lays the content out through AppFlowKt.HorizontalAppFlow with a flag word
            // from 7.
            case 14:
                AppFlowKt.HorizontalAppFlow(contentLambda, (Composer) _arg1, ComposeHelpers.changedFlags(7));
                return unit;
            // Every kind not listed above, including negative values and 15 or more, ends here and
            // passes the content to DrawableLayoutKt.rememberFloatState.
            default:
                DrawableLayoutKt.rememberFloatState(contentLambda, (Composer) _arg1, ComposeHelpers.changedFlags(7));
                return unit;
        }
    }
}
