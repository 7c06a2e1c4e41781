/*
 * Composes a selection handle in one of two layouts, chosen by whether the packed value is
 * specified. With a value, it emits a row node sized from that value's width and height,
 * vertically centred and arranged in reverse when enabled is true, and draws the handle icon
 * inside that row. Without a value, it draws the icon directly on the given modifier. In both
 * branches the icon's visibility predicate is a BooleanPredicateLambda over the navigator,
 * remembered in the composer and rebuilt only when the navigator changes or nothing is cached yet.
 */
package app.ui.coroutines;

import app.core.ComposerKeys;
import app.core.NodeFactory;
import app.functions.Callback;
import app.functions.Callback2;
import app.icons.PainterHelpers;
import app.lang.Unit;
import app.layoutkit.ArrangementSpec;
import app.layoutkit.LayoutRowFactory;
import app.layoutkit.LayoutRowState;
import app.layoutkit.LayoutSpecs;
import app.layoutkit.SizeModifiers;
import app.modifier.AlignmentCompanion;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.modifier.ModifierFactory;
import app.state2.ComposeDefaults;
import app.state2.ComposeHelpers;
import app.state2.ComposeScope;
import app.state2.Composer;
import app.state2.ComposerConstants;
import app.units.PackedSize;

public final class SliderLambda implements Callback2 {
    public final long value;
    public final boolean enabled;
    public final Modifier modifier;
    public final AppNavigator navigator;

    public SliderLambda(final long value, final boolean enabled, final Modifier modifier, final AppNavigator navigator) {
        this.value = value;
        this.enabled = enabled;
        this.modifier = modifier;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int intValue = (Integer)o2;
        // The skip test matches the one in ContentLambda, and skipping still requires
        // skipToGroupEnd so the composer's position stays in step.
        if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
            final long value = this.value;
            final boolean enabled = this.enabled;
            final Modifier modifier = this.modifier;
            final AppNavigator navigator = this.navigator;
            final ComposeDefaults a = ComposerConstants.EMPTY;
            Object m;
            boolean h;
            // 9205357640488583168L is the packed "unspecified" size (two float NaNs).
            if (value != 9205357640488583168L) {
                // The two branches use distinct replace-group keys, so switching between the sized
                // and unsized layouts rebuilds the content instead of reusing slots.
                composer.startReplaceGroup(3458246);
                final ArrangementSpec arrangement = enabled ? LayoutSpecs.reversed : LayoutSpecs.normal;
                final Modifier modifier2 = SizeModifiers.sizeIn(modifier, PackedSize.width(value), PackedSize.height(value), 0.0f, 0.0f, 12);
                final LayoutRowState rowState = LayoutRowFactory.create(arrangement, AlignmentCompanion.centerVertically, composer, 0);
                final int hashCode = Long.hashCode(composer.compoundKeyHash);
                final ComposeScope l = composer.currentLocals();
                final Modifier materialized = ModifierFactory.materialize(modifier2, composer);
                // The node is set up in a fixed order: start the reusable node, create it or reuse
                // it, then apply the measure policy, locals, key hash, attach hook and modifier.
                final NodeFactory factory = ComposerKeys.nodeFactory;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                }
                else {
                    composer.useNode();
                }
                ComposeHelpers.set(rowState, composer, ComposerKeys.setMeasurePolicy);
                ComposeHelpers.set(l, composer, ComposerKeys.setLocalMap);
                ComposeHelpers.set(hashCode, composer, ComposerKeys.setCompositeKeyHash);
                ComposeHelpers.update(composer, ComposerKeys.onAttach);
                ComposeHelpers.set(materialized, composer, ComposerKeys.setModifier);

                // The cached predicate is replaced when the navigator differs from the last
                // composition, or when the slot still holds the EMPTY marker on first composition.
                h = composer.changed(navigator);
                m = composer.rememberedValue();
                if (h || m == a) {
                    // Kinds 0 and 1 compute the same result, so the kind here only distinguishes
                    // the instance each branch remembers.
                    m = new BooleanPredicateLambda(navigator, 0);
                    composer.updateRememberedValue(m);
                }
                // Inside the row the icon gets the bare companion modifier, because the caller's
                // modifier has already been applied to the row through sizeIn.
                PainterHelpers.drawHandleIcon(ModifierCompanion.INSTANCE, (Callback)m, enabled, composer, 6);
                // The groups close in reverse order of opening: end(true) closes the row node,
                // then end(false) closes the replace group.
                composer.end(true);
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(4389176);
                h = composer.changed(navigator);
                m = composer.rememberedValue();
                if (h || m == a) {
                    m = new BooleanPredicateLambda(navigator, 1);
                    composer.updateRememberedValue(m);
                }
                // Without a row, the caller's modifier goes straight to the icon.
                PainterHelpers.drawHandleIcon(modifier, (Callback)m, enabled, composer, 0);
                composer.end(false);
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
