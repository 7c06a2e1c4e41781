/*
 * Holds the node factory and setters that a layout call built by hand gives the composer when it
 * creates and updates a ComposeUiNode. Each setter is a lambda that casts the untyped value to the
 * type its companion setter expects and then calls that setter. A value of the wrong type
 * therefore fails with ClassCastException only when it is set. The alias fields at the end are
 * plain copies of the first ones, so every name refers to the same lambda object. They must stay
 * below the fields they copy, because Java initialises static fields in textual order; moved above
 * them, they would read null.
 */
package node;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

/**
 * compose-ui's ComposeUiNode.Companion (the node constructor and setters a Layout call uses), for
 * the Java copies of inlined Layout calls.
 */
public final class ComposerKeys {
    /**
     * Read once at class initialisation; every lambda below looks up its companion member through
     * this reference each time it runs.
     */
    private static final ComposeUiNode.Companion NODE = ComposeUiNode.Companion;

    /** ComposeUiNode.Constructor. */
    public static final RecomposeScopeRef nodeFactory = () -> NODE.getConstructor().invoke();
    /** ComposeUiNode.SetMeasurePolicy. */
    public static final NodeSetter setPolicy = (node, value) -> NODE.getSetMeasurePolicy().invoke(node, (androidx.compose.ui.layout.MeasurePolicy) value);
    /** ComposeUiNode.SetResolvedCompositionLocals. */
    public static final NodeSetter setLocals = (node, value) -> NODE.getSetResolvedCompositionLocals().invoke(node, (androidx.compose.runtime.CompositionLocalMap) value);
    /** ComposeUiNode.SetCompositeKeyHash. */
    public static final NodeSetter setKeyHash = (node, value) -> NODE.getSetCompositeKeyHash().invoke(node, (Integer) value);
    /** ComposeUiNode.SetModifier. */
    public static final NodeSetter setModifier = (node, value) -> NODE.getSetModifier().invoke(node, (androidx.compose.ui.Modifier) value);
    /**
     * The node check after the setters; compose-ui's own (ApplyOnDeactivatedNodeAssertion) is
     * internal, so nothing is checked here.
     */
    public static final NodeInitializer initHook = node -> Unit.INSTANCE;

    /**
     * Private: the class only holds static fields.
     */
    private ComposerKeys() {
    }

    /** ComposeUiNode.Constructor, under the name other Java callers read. */
    public static final RecomposeScopeRef constructor = nodeFactory;
    /** ComposeUiNode.SetCompositeKeyHash, under the name other Java callers read. */
    public static final NodeSetter setHash = setKeyHash;
    /** The node check after the key hash, under the name other Java callers read. */
    public static final NodeInitializer hashUpdate = initHook;

    /** ComposeUiNode.SetMeasurePolicy, under the name other Java callers read. */
    public static final NodeSetter scrollState = setPolicy;
    /** ComposeUiNode.SetResolvedCompositionLocals, under the name other Java callers read. */
    public static final NodeSetter scope = setLocals;
    /** ComposeUiNode.SetCompositeKeyHash, under the name other Java callers read. */
    public static final NodeSetter compositeKey = setKeyHash;
    /** The node check after the key hash, under the name other Java callers read. */
    public static final NodeInitializer initBlock = initHook;
    /** ComposeUiNode.SetModifier, under the name other Java callers read. */
    public static final NodeSetter modifier = setModifier;
}
