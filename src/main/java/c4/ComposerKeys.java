/*
 * Re-exports g_2's layout node factory, setters and node check as static fields. Every field
 * except b is the same object that g_2 holds. b wraps g_2.b in a lambda typed as RecomposeScopeRef
 * and delegates to it on every call. Reading any field first initializes g_2, which fetches these
 * values from ComposeUiNode.Companion.
 */
package c4;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The node factory and setters of ComposeUiNode.Companion (see g_2) under the type name a Java copy
 * of an inlined Layout call gives them, with the same letters.
 */
public final class ComposerKeys {
    /** ComposeUiNode.Constructor. */
    public static final RecomposeScopeRef b = () -> g_2.b.invoke();
    /** ComposeUiNode.SetModifier. */
    public static final Function2<ComposeUiNode, Modifier, Unit> d = g_2.d;
    /** ComposeUiNode.SetResolvedCompositionLocals. */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> e = g_2.e;
    /** ComposeUiNode.SetMeasurePolicy. */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> f = g_2.f;
    /** ComposeUiNode.SetCompositeKeyHash. */
    public static final Function2<ComposeUiNode, Integer, Unit> g = g_2.g;
    /** The node check run after the key hash (see g_2.h). */
    public static final Function1<Object, Unit> h = g_2.h;

    private ComposerKeys() {
    }
}
