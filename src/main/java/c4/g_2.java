/*
 * Fetches the layout node factory and setters from ComposeUiNode.Companion once, at class
 * initialization, and holds them as shared static fields. b builds a node. Each Function2 setter
 * writes one property onto the node it is given: the modifier, the resolved composition locals,
 * the measure policy or the composite key hash. h is the check run after the key hash. Java
 * initializes the fields in textual order, so h is read from ComposeHelpers last, and loading this
 * class also loads that one.
 */
package c4;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The node factory and setters of ComposeUiNode.Companion (compose ui), for code that emits its
 * layout nodes itself: ComposeUiNode is published to inline code only, so Kotlin outside the
 * library can't name it.
 */
public final class g_2 {
    /** ComposeUiNode.Constructor. */
    public static final Function0<ComposeUiNode> b = ComposeUiNode.Companion.getConstructor();
    /** ComposeUiNode.SetModifier. */
    public static final Function2<ComposeUiNode, Modifier, Unit> d = ComposeUiNode.Companion.getSetModifier();
    /** ComposeUiNode.SetResolvedCompositionLocals. */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /** ComposeUiNode.SetMeasurePolicy. */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> f = ComposeUiNode.Companion.getSetMeasurePolicy();
    /** ComposeUiNode.SetCompositeKeyHash. */
    public static final Function2<ComposeUiNode, Integer, Unit> g = ComposeUiNode.Companion.getSetCompositeKeyHash();

    /**
     * The constructor is private because only the static fields are meant to be used.
     */
    private g_2() {
    }

    /**
     * The node check an inlined Layout runs through Updater.reconcile after the key hash
     * (ComposeUiNode.ApplyOnDeactivatedNodeAssertion); see ComposeHelpers.applyOnDeactivatedNodeAssertion.
     */
    public static final kotlin.jvm.functions.Function1<Object, Unit> h = app.state2.ComposeHelpers.applyOnDeactivatedNodeAssertion;
}
