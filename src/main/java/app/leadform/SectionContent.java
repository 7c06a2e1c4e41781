/*
 * Two-argument composable callback that takes a Composer and an Integer of changed flags. Every
 * kind first asks composer.shouldExecute whether to run, and calls skipToGroupEnd when it should
 * not. Kind 0 makes one direct n1_2.b call with owner, an x1_2.i modifier built with 18, and a
 * zero colour. Kinds 1, 2 and any other value open a reusable node and write four values into it
 * through ComposeHelpers.set. They then make the same n1_2.b call inside that node, using a colour
 * read from the current ColorScheme, and close the node.
 */
package app.leadform;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;

import graphics.SchemeColors;

import h2.n1_2;
import h2.u0_2;

import k1.x1_2;

import kotlin.jvm.functions.Function2;

// Composable icon content; kind selects the icon size and tint.
public final class SectionContent implements Function2 {
    public final int kind;
    /**
     * Passed as the first argument of n1_2.b in every kind, so it is the only per-instance input
     * besides kind.
     */
    public final ImageVector owner;

    /**
     * A kind other than 0, 1 or 2 takes the default branch, which uses 19 and the primary colour.
     */
    public SectionContent(ImageVector owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o;
                // Unboxing throws NullPointerException if the Integer is null, before the composer
                // is consulted.
                int changed = (Integer) o1;
                // Bit 0 of changed is passed along, and the body runs unless the low two bits
                // equal 2; otherwise composer.skipToGroupEnd() is called instead of emitting anything.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier modifier = x1_2.i(Modifier.Companion, 18);
                    // Unlike the other kinds, the colour argument here is 0L and the last argument
                    // is 8 rather than 0, and no node is opened around the call.
                    n1_2.b(owner, null, modifier, 0L, composer, 432, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o;
                int changed = (Integer) o1;
                // Example: changed = 1 gives 1&3 = 1, so the first argument is true; changed = 6
                // gives 6&3 = 2, so it is false and shouldExecute may choose skipToGroupEnd.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Kinds 1, 2 and default share this layout setup and differ only in icon size
                    // (18, 20, 19) and which colour of the scheme is used as tint.
                    MeasurePolicy scrollState = k1.o_2.d(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                    // Long.hashCode folds the 64-bit composite key into an int by XOR of its high
                    // and low halves: for example, a key of 0x100000002 gives 1 ^ 2 = 3.
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
                    Modifier modifierCompanion = Modifier.Companion;
                    // materializeModifier resolves composed modifiers on the plain Modifier
                    // against this composer, and the result is stored under c4.g_2.d.
                    Modifier modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    kotlin.jvm.functions.Function0 scopeRef = c4.g_2.b;
                    // a0() must precede the create-or-reuse branch, and composer.endNode() below
                    // must close it; every B call in between writes into the node opened here.
                    composer.startReusableNode();
                    // When composer.getInserting() is true a new node is made from scopeRef; otherwise k0() is
                    // used instead.
                    if (composer.getInserting()) {
                        composer.createNode(scopeRef);
                    } else {
                        composer.useNode();
                    }
                    // Each set call pairs one gathered value with a key from c4.g_2; kinds 2 and
                    // default repeat this in the same order.
                    app.state2.ComposeHelpers.set(scrollState, composer, c4.g_2.f);
                    app.state2.ComposeHelpers.set(scope, composer, c4.g_2.e);
                    app.state2.ComposeHelpers.set(hashCode, composer, c4.g_2.g);
                    app.state2.ComposeHelpers.set(modifier, composer, c4.g_2.d);
                    Modifier iconModifier = x1_2.i(modifierCompanion, 18);
                    // Kind 1 tints with onPrimaryContainer; kinds 2 and default use primary.
                    long tint = SchemeColors.onPrimaryContainer((ColorScheme) composer.consume(u0_2.a));
                    // Same call as in kind 0, but with a scheme colour and 0 as the last argument;
                    // it runs while the node is open, so it is emitted inside it.
                    n1_2.b(owner, null, iconModifier, tint, composer, 432, 0);
                    // Must pair with startReusableNode above; without it, the node would stay open
                    // and later siblings would be emitted into it.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) o;
                int changed = (Integer) o1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MeasurePolicy scrollState = k1.o_2.d(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
                    Modifier modifierCompanion = Modifier.Companion;
                    Modifier modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    kotlin.jvm.functions.Function0 scopeRef = c4.g_2.b;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(scopeRef);
                    } else {
                        composer.useNode();
                    }
                    app.state2.ComposeHelpers.set(scrollState, composer, c4.g_2.f);
                    app.state2.ComposeHelpers.set(scope, composer, c4.g_2.e);
                    app.state2.ComposeHelpers.set(hashCode, composer, c4.g_2.g);
                    app.state2.ComposeHelpers.set(modifier, composer, c4.g_2.d);
                    // Kind 2 is the only kind that uses 20 here; its node setup and colour source
                    // otherwise match the default branch.
                    Modifier iconModifier = x1_2.i(modifierCompanion, 20);
                    long tint = SchemeColors.primary((ColorScheme) composer.consume(u0_2.a));
                    n1_2.b(owner, null, iconModifier, tint, composer, 432, 0);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o;
                int changed = (Integer) o1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MeasurePolicy scrollState = k1.o_2.d(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
                    Modifier modifierCompanion = Modifier.Companion;
                    Modifier modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    kotlin.jvm.functions.Function0 scopeRef = c4.g_2.b;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(scopeRef);
                    } else {
                        composer.useNode();
                    }
                    app.state2.ComposeHelpers.set(scrollState, composer, c4.g_2.f);
                    app.state2.ComposeHelpers.set(scope, composer, c4.g_2.e);
                    app.state2.ComposeHelpers.set(hashCode, composer, c4.g_2.g);
                    app.state2.ComposeHelpers.set(modifier, composer, c4.g_2.d);
                    // Uses 19 here; this branch also serves every kind above 2 and every negative
                    // kind.
                    Modifier iconModifier = x1_2.i(modifierCompanion, 19);
                    // The tint is read during composition from the ColorScheme the composer
                    // supplies for u0_2.a, so it follows whichever scheme is current at this
                    // point.
                    long tint = SchemeColors.primary((ColorScheme) composer.consume(u0_2.a));
                    n1_2.b(owner, null, iconModifier, tint, composer, 432, 0);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
