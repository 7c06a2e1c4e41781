package app.icons;

import app.adaptive.AdaptiveLayoutSpec;
import app.adaptive.AdaptiveScaffoldContent;
import app.adaptive.WindowSizeClass;
import app.color.ColorConversions;
import app.compose.ComposableLambda;
import app.core.ComposerFlag;
import app.core.ComposerKeys;
import app.core.ComposerSlot;
import app.core.ComposerSupport;
import app.core.RecomposeScopeRef;
import app.dispatch.ChatHeaderRow;
import app.layout.ButtonScope;
import app.layout.LayoutRowFactory;
import app.layout.LayoutRowState;
import app.layout.LayoutSizes;
import app.layout.LayoutSpecs;
import app.layout.PaddingDefaults;
import app.layout.ScrollStates;
import app.layout.SizeModifiers;
import app.modifier.Alignment;
import app.modifier.AlignmentCompanion;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.modifier.ModifierFactory;
import app.scroll.ScrollState;
import app.state2.ComposeEffect;
import app.state2.ComposeHelpers;
import app.state2.ComposeScope;
import app.state2.Composer;
import app.state2.CompositionKey;
import app.theme.ThemeUtils;
import app.ui2.Divider;
import app.ui2.LocalTypography;
import app.ui2.ThemeSpacing;

/** Two-pane adaptive layout with a divider between the panes. */
public abstract class ExpandableContent {

    /**
     * Lays out a row holding a leading pane, a divider of size 1 and a trailing pane. The pane
     * weights depend on the window size class.
     */
    public static final void ExpandableContent(AdaptiveLayoutSpec spec,
                                         Modifier modifier, float arrangement,
                                         ComposableLambda leading, ComposableLambda trailing,
                                         Composer composer, int changed, int defaultsFlags) {
        WindowSizeClass sizeClass = spec.windowSizeClass;
        Composer c = composer;
        c.startGroup(1644778561);

        // Change bits per parameter, used to decide whether the body can be skipped.
        int specFlags;
        // The spec is checked only when the caller left bits 1 and 2 of changed clear. The result
        // is 4 for changed and 2 for unchanged.
        if ((changed & 6) == 0) {
            boolean changedSpec = c.changed(spec);
            specFlags = (changedSpec ? 4 : 2) | changed;
        } else {
            specFlags = changed;
        }

        // 0x30 fills the modifier bits without checking the modifier, so the modifier never forces
        // the body to run.
        int flags = specFlags | 0x30;

        int arrangementDefault = defaultsFlags & 4;
        if (arrangementDefault != 0) {
            // With the default, 0x1b0 also sets both arrangement bits, and the body resets
            // arrangement to 0.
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

        // The second argument is false only when the masked bits equal 0x2492. If every check
        // reports unchanged, flags are 2|0x30|128|1024|0x2000 = 0x24b2, which masks to 0x2492, so
        // the body may be skipped. A changed spec gives 4, which masks to 0x2490.
        if (c.shouldExecute(flags & 1, (flags & 0x2493) != 0x2492)) {
            if (arrangementDefault != 0) {
                arrangement = 0;
            }

            PaddingDefaults paddingDefaults = SizeModifiers.defaultPadding;
            CompositionKey themeKey = LocalTypography.key;
            Modifier padded = LayoutSpecs.padded(
                ThemeUtils.resolvePadding(
                    paddingDefaults,
                    ((ThemeSpacing) c.consume(themeKey)).medium,
                    ColorConversions.surfaceColor),
                arrangement);
            LayoutRowState rowState = LayoutRowFactory.create(LayoutSizes.start, AlignmentCompanion.top, c, 0);

            int hash = Long.hashCode(c.compositeKeyHash);

            ComposeScope scope = c.currentScope();
            Modifier built1 = ModifierFactory.build(padded, c);

            ComposerSupport support = ComposerSupport.instance;
            support.getClass();
            RecomposeScopeRef factory = ComposerKeys.nodeFactory;

            c.startReusableNode();
            // A node is created while inserting; on later passes the existing node is reused.
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }

            ComposerSlot rowStateSlot = ComposerKeys.rowStateSlot;
            ComposeHelpers.set(rowState, c, rowStateSlot);

            ComposerSlot scopeSlot = ComposerKeys.scopeSlot;
            ComposeHelpers.set(scope, c, scopeSlot);

            ComposerSlot hashSlot = ComposerKeys.hashSlot;
            Integer hashValue = hash;
            ComposeHelpers.set(hashValue, c, hashSlot);

            ComposerFlag enabledFlag = ComposerKeys.flag;
            ComposeHelpers.initFlag(c, enabledFlag);

            ComposerSlot modifierSlot = ComposerKeys.modifierSlot;
            ComposeHelpers.set(built1, c, modifierSlot);

            // Leading and trailing weights sum to 1.0: 0.38 with 0.62 for Expanded, and 0.44 with
            // 0.56 otherwise.
            Modifier leadingMod = ButtonScope.weight(sizeClass == WindowSizeClass.Expanded ? 0.38f : 0.44f);
            PaddingDefaults contentPadding = SizeModifiers.contentPadding;
            leadingMod = leadingMod.padding(contentPadding);

            Alignment startAlign = AlignmentCompanion.Start;
            ScrollState leadingScrollState = ScrollStates.remember(startAlign, false);
            int leadingHash = Long.hashCode(c.compositeKeyHash);
            ComposeScope leadingScope = c.currentScope();
            Modifier leadingBuilt = ModifierFactory.build(leadingMod, c);

            c.startReusableNode();
            if (c.inserting) c.createNode(factory); else c.useNode();

            ComposeHelpers.set(leadingScrollState, c, rowStateSlot);
            ComposeHelpers.set(leadingScope, c, scopeSlot);
            ChatHeaderRow.updateValue(leadingHash, c, hashSlot, c, enabledFlag);
            ComposeHelpers.set(leadingBuilt, c, modifierSlot);

            // Shifting by 9 moves the leading bits 1024 and 2048 down to 2 and 4. Masking with 0xe
            // keeps them as the lambda's own change bits.
            int leadingFlags = flags >> 9;
            leading.invoke(c, leadingFlags & 0xe);

            // Closes the leading pane node. Its content must be emitted before this call.
            c.endNode(true);

            ModifierCompanion companion = ModifierCompanion.instance;
            Modifier dividerMod = SizeModifiers.sized(companion, 1);
            ThemeSpacing spacing = (ThemeSpacing) c.consume(themeKey);
            long spacingVal = spacing.dividerColor;
            modifier = companion;

            Divider.create(dividerMod, 0.0f, spacingVal, c, 6, 2);

            Modifier trailingMod = ButtonScope.weight(sizeClass == WindowSizeClass.Expanded ? 0.62f : 0.56f);
            trailingMod = trailingMod.padding(contentPadding);

            ScrollState trailingScrollState = ScrollStates.remember(startAlign, false);
            int trailingHash = Long.hashCode(c.compositeKeyHash);
            ComposeScope trailingScope = c.currentScope();
            Modifier trailingBuilt = ModifierFactory.build(trailingMod, c);

            c.startReusableNode();
            if (c.inserting) c.createNode(factory); else c.useNode();
            ComposeHelpers.set(trailingScrollState, c, rowStateSlot);
            ComposeHelpers.set(trailingScope, c, scopeSlot);
            ChatHeaderRow.updateValue(trailingHash, c, hashSlot, c, enabledFlag);
            ComposeHelpers.set(trailingBuilt, c, modifierSlot);

            // The trailing bits 0x2000 and 0x4000 shift by 12 down to 2 and 4.
            int trailingFlags = flags >> 12;
            trailing.invoke(c, trailingFlags & 0xe);
            c.endNode(true);

            // Closes the outer row node opened before the leading pane.
            c.endNode(true);
        } else {
            c.skipToGroupEnd();
        }

        // Null when no restart is needed. Otherwise the block reruns this function with the
        // current argument values.
        ComposeEffect endRestart = c.endRestartGroup();
        if (endRestart != null) {
            endRestart.block = new AdaptiveScaffoldContent(
                spec, modifier, arrangement, leading, trailing, changed, defaultsFlags);
        }
    }
}
