/*
 * Draws an icon with a text label through TextComposables.b when invoked with a Composer and a
 * change mask. It can also be invoked with a leading scope argument, which is dropped. Kind 0
 * first wraps the pair in a layout node built from ScrollStateFactory.d and a composed modifier,
 * with size argument 17. Any other kind draws the pair directly with size argument 20. Both kinds
 * call composer.S instead when composer.P returns false.
 */
package app.compose;

import a4.ScrollState;
import c3.AlignmentCompanion;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;
import c3.ModifierFactory;
import c4.ComposerKeys;
import c4.ComposerSupport;
import c4.RecomposeScopeRef;
import db.Unit;
import h2.TextComposables;
import k1.ScrollStateFactory;
import k1.SizeModifiers;
import app.state2.ComposeHelpers;
import l2.FieldComposer;
import app.state2.ComposeScope;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Composable lambda that draws an icon with its label, selected by kind. */
public final class HeaderLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

    /**
     * 0 selects the wrapped layout; every other value draws the icon and label without it.
     */
    public final int kind;
    public final ImageVector icon;
    public final String label;

    public HeaderLambda(ImageVector icon, String label, int kind) {
        this.kind = kind;
        this.icon = icon;
        this.label = label;
    }

    /**
     * Reached directly or through the three-argument invoke below, and returns Unit.a for every
     * kind.
     */
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0 -> {
                FieldComposer composer = FieldComposer.of(composerValue);
                int changed = (Integer) changedValue;
                // For changed = 2 the second argument to composer.P is false; for changed = 1 or 3
                // it is true.
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    ScrollState measurePolicy = ScrollStateFactory.d(AlignmentCompanion.V, false);
                    int hash = Long.hashCode(composer.T);
                    ComposeScope compositionLocalMap = composer.l();
                    ModifierCompanion modifierCompanion = ModifierCompanion.a;
                    Modifier composedModifier = ModifierFactory.c(modifierCompanion, composer);
                    ComposerSupport.b.getClass();
                    RecomposeScopeRef set = ComposerKeys.b;
                    // composer.a0 starts a sequence that composer.p(true) ends. Between them,
                    // composer.S chooses composer.k with ComposerKeys.b or composer.k0, and then
                    // the measure value, the value from composer.l(), the hash of composer.T and
                    // the modifier are given to the composer under separate keys.
                    composer.a0();
                    if (composer.S) {
                        composer.k(set);
                    } else {
                        composer.k0();
                    }
                    ComposeHelpers.B(measurePolicy, composer, ComposerKeys.f);
                    ComposeHelpers.B(compositionLocalMap, composer, ComposerKeys.e);
                    ComposeHelpers.B(hash, composer, ComposerKeys.g);
                    ComposeHelpers.x(composer, ComposerKeys.h);
                    ComposeHelpers.B(composedModifier, composer, ComposerKeys.d);
                    Modifier sizeModifier = SizeModifiers.i(modifierCompanion, 17);
                    // The icon and label come from the constructor, so each instance always draws
                    // the same pair.
                    TextComposables.b(this.icon, this.label, sizeModifier, 0L, composer, 384, 8);
                    composer.p(true);
                } else {
                    composer.S();
                }
            }
            default -> {
                FieldComposer composer = FieldComposer.of(composerValue);
                int changed = (Integer) changedValue;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    Modifier sizeModifier = SizeModifiers.i(ModifierCompanion.a, 20);
                    TextComposables.b(this.icon, this.label, sizeModifier, 0L, composer, 384, 8);
                } else {
                    composer.S();
                }
            }
        }

        return Unit.a;
    }

    /**
     * Kind 1 is passed as a TextButton's row content (ReportHeaderContent), which the runtime
     * invokes with the RowScope first: the scope is not used, and the composer and flags go on to
     * the two-argument body. The class is no Function2: Kotlin's cast to a three-argument lambda
     * takes a class that is one for a two-argument lambda.
     */
    @Override
    public final Object invoke(Object scope, Object composerValue, Object changedValue) {
        return invoke(composerValue, changedValue);
    }
}
