/*
 * Composable that lays out a full-size row on the theme background, padded on all sides by
 * arrangement. The row holds a leading box, a one-unit vertical divider in the theme outline
 * colour and a trailing box, and the two boxes split the width by weights chosen from the window
 * size class. Change bits for each parameter are gathered first and decide whether the body runs
 * or the earlier output is skipped. When the composer returns a scope, the restart group ends by
 * registering an AdaptiveScaffoldContent that holds the arguments.
 */
package app.icons;

import app.adaptive.AdaptiveLayoutSpec;
import app.adaptive.AdaptiveScaffoldContent;
import app.adaptive.WindowSizeClass;
import app.color.ColorConversions;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function1;
import node.ComposerKeys;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import node.RecomposeScopeRef;
import app.dispatch.ChatHeaderRow;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import app.layout.LayoutSpecs;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;
import app.layout.SizeModifiers;
import androidx.compose.ui.Alignment;
import runtime.UiComposer;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.ScopeUpdateScope;
import app.state2.ComposeHelpers;
import app.state2.ComposeScope;
import androidx.compose.runtime.Composer;
import app.state2.CompositionKey;
import drawing.BackgroundModifiers;
import widgets.Divider;
import material.ThemeSpacingKeys;
import material.ThemeSpacing;

/** Two-pane adaptive layout with a divider between the panes. */
public abstract class ExpandableContent {

    public static final void ExpandableContent(AdaptiveLayoutSpec spec,
                                         Modifier modifier, float arrangement,
                                         ComposableLambda leading, ComposableLambda trailing,
                                         Composer composer, int changed, int defaultsFlags) {
        WindowSizeClass sizeClass = spec.windowSizeClass;
        UiComposer c = UiComposer.of(composer);
        // This start is matched by the endRestartGroup at the end, on both the run path and the
        // skip path.
        c.startRestartGroup(1644778561);

        // Change bits per parameter, used to decide whether the body can be skipped.
        int specFlags;
        // Caller bits of 0 for spec mean its state is unknown, so the composer is asked: 4 marks
        // changed, 2 unchanged. Each later parameter uses its own three-bit field the same way,
        // shifted three bits further.
        if ((changed & 6) == 0) {
            boolean changedSpec = c.changed(spec);
            specFlags = (changedSpec ? 4 : 2) | changed;
        } else {
            specFlags = changed;
        }

        int flags = specFlags | 0x30;

        // Bit 4 of defaultsFlags means the caller left arrangement at its default: its field is
        // then set to 0x180 without asking, and the body uses 0.
        int arrangementDefault = defaultsFlags & 4;
        if (arrangementDefault != 0) {
            flags = specFlags | 0x1b0;
        } else if ((changed & 0x180) == 0) {
            boolean arr = c.changed(arrangement);
            flags |= arr ? 256 : 128;
        }

        if ((changed & 0xc00) == 0) {
            boolean leadingChanged = c.changedInstance(leading);
            flags |= leadingChanged ? 2048 : 1024;
        }

        if ((changed & 0x6000) == 0) {
            boolean trailingChanged = c.changedInstance(trailing);
            flags |= trailingChanged ? 0x4000 : 0x2000;
        }

        // The second argument is false only when bit 0 is clear and bits 1, 4, 7, 10 and 13 are
        // all set, that is, when every parameter was reported unchanged or fixed. Example: spec 2,
        // 0x30, arrangement 128, leading 1024 and trailing 0x2000 give 0x2492 after masking.
        if (c.shouldExecute(flags & 1, (flags & 0x2493) != 0x2492)) {
            if (arrangementDefault != 0) {
                arrangement = 0;
            }

            Modifier paddingDefaults = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            CompositionKey themeKey = ThemeSpacingKeys.key;
            // The background is applied before the padding, so it also covers the padded margin.
            Modifier padded = layout.LayoutSpecs.paddingAll(
                BackgroundModifiers.background(
                    paddingDefaults,
                    ((ThemeSpacing) c.consume(themeKey)).background,
                    androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()),
                arrangement);
            MeasurePolicy rowState = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), c, 0);

            int hash = Long.hashCode(c.compoundKey);

            ComposeScope scope = c.currentScope();
            Modifier built1 = ComposedModifierKt.materializeModifier(c, padded);

            ComposeUiNode.Companion support = ComposeUiNode.Companion;
            support.getClass();
            RecomposeScopeRef factory = ComposerKeys.nodeFactory;

            c.startReusableNode();
            // A fresh node is created only while inserting; on recomposition the existing node at
            // this position is reused.
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }

            Function2 rowStateSlot = ComposeUiNode.Companion.getSetMeasurePolicy();
            // Measure policy, composition locals, key hash and modifier are written to the current
            // node through the ComposeUiNode setters, and the same four setters are reused for
            // both boxes.
            ComposeHelpers.set(rowState, c, rowStateSlot);

            Function2 scopeSlot = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeHelpers.set(scope, c, scopeSlot);

            Function2 hashSlot = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Integer hashValue = hash;
            ComposeHelpers.set(hashValue, c, hashSlot);

            Function1 enabledFlag = ComposeHelpers.applyOnDeactivatedNodeAssertion;
            ComposeHelpers.reconcile(c, enabledFlag);

            Function2 modifierSlot = ComposeUiNode.Companion.getSetModifier();
            ComposeHelpers.set(built1, c, modifierSlot);

            // Weights are 0.38 and 0.62 in the Expanded class and 0.44 and 0.56 otherwise. Each
            // pair sums to 1, and fill true makes each box take its whole share of the width left
            // beside the divider.
            Modifier leadingMod = RowScopeInstance.INSTANCE.weight(Modifier.Companion, sizeClass == WindowSizeClass.Expanded ? 0.38f : 0.44f, true);
            Modifier contentPadding = SizeKt.fillMaxHeight(Modifier.Companion, 1.0f);
            leadingMod = leadingMod.then(contentPadding);

            Alignment startAlign = Alignment.Companion.getTopStart();
            MeasurePolicy leadingScrollState = BoxKt.maybeCachedBoxMeasurePolicy(startAlign, false);
            int leadingHash = Long.hashCode(c.compoundKey);
            ComposeScope leadingScope = c.currentScope();
            Modifier leadingBuilt = ComposedModifierKt.materializeModifier(c, leadingMod);

            c.startReusableNode();
            if (c.inserting) c.createNode(factory); else c.useNode();

            ComposeHelpers.set(leadingScrollState, c, rowStateSlot);
            ComposeHelpers.set(leadingScope, c, scopeSlot);
            ComposeHelpers.set(leadingHash, c, hashSlot); ComposeHelpers.reconcile(c, enabledFlag);
            ComposeHelpers.set(leadingBuilt, c, modifierSlot);

            // Leading's field sits at bits 10 to 12; shifting by 9 and masking with 0xe moves it
            // to bits 1 to 3, the first-parameter position. Example: an unchanged 1024 becomes 2.
            int leadingFlags = flags >> 9;
            leading.invoke(c, leadingFlags & 0xe);

            // Nodes close in reverse order of their starts: this closes the leading box, and the
            // last endNode closes the row.
            c.endNode(true);

            ModifierCompanion companion = ModifierCompanion.instance;
            Modifier dividerMod = layout.SizeModifiers.width(companion, 1);
            ThemeSpacing spacing = (ThemeSpacing) c.consume(themeKey);
            long spacingVal = spacing.outline;
            modifier = companion;

            Divider.verticalLine(dividerMod, 0.0f, spacingVal, c, 6, 2);

            Modifier trailingMod = RowScopeInstance.INSTANCE.weight(Modifier.Companion, sizeClass == WindowSizeClass.Expanded ? 0.62f : 0.56f, true);
            trailingMod = trailingMod.then(contentPadding);

            MeasurePolicy trailingScrollState = BoxKt.maybeCachedBoxMeasurePolicy(startAlign, false);
            int trailingHash = Long.hashCode(c.compoundKey);
            ComposeScope trailingScope = c.currentScope();
            Modifier trailingBuilt = ComposedModifierKt.materializeModifier(c, trailingMod);

            c.startReusableNode();
            if (c.inserting) c.createNode(factory); else c.useNode();
            ComposeHelpers.set(trailingScrollState, c, rowStateSlot);
            ComposeHelpers.set(trailingScope, c, scopeSlot);
            ComposeHelpers.set(trailingHash, c, hashSlot); ComposeHelpers.reconcile(c, enabledFlag);
            ComposeHelpers.set(trailingBuilt, c, modifierSlot);

            // The same shift for trailing's field at bits 13 to 15: 0x2000 becomes 2.
            int trailingFlags = flags >> 12;
            trailing.invoke(c, trailingFlags & 0xe);
            c.endNode(true);

            c.endNode(true);
        } else {
            // Skipping leaves the group's earlier output in place.
            c.skipToGroupEnd();
        }

        ScopeUpdateScope endRestart = c.endRestartGroup();
        // Only a non-null scope receives the restart lambda, which captures the current argument
        // values, including any arrangement the default set to 0.
        if (endRestart != null) {
            endRestart.updateScope(new AdaptiveScaffoldContent(
                spec, modifier, arrangement, leading, trailing, changed, defaultsFlags));
        }
    }
}
