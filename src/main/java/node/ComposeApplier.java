/*
 * Second set of names for the same node hooks. Every field is assigned from ComposerKeys when the
 * class initialises, so each is the identical object held there, and changing a hook means
 * changing ComposerKeys.
 */
package node;

/**
 * compose-ui's ComposeUiNode.Companion (node constructor and setters) under the names the
 * written-out layout calls use; the values are those of {@link ComposerKeys}.
 */
public final class ComposeApplier {
    /** ComposeUiNode.Constructor. */
    public static final RecomposeScopeRef factory = ComposerKeys.nodeFactory;
    /** ComposeUiNode.SetMeasurePolicy. */
    public static final NodeSetter measurePolicySetter = ComposerKeys.setPolicy;
    /** ComposeUiNode.SetResolvedCompositionLocals. */
    public static final NodeSetter localsSetter = ComposerKeys.setLocals;
    /** ComposeUiNode.SetCompositeKeyHash. */
    public static final NodeSetter keyHashSetter = ComposerKeys.setKeyHash;
    /** ComposeUiNode.SetModifier. */
    public static final NodeSetter modifierSetter = ComposerKeys.setModifier;
    /** The node check after the key hash. */
    public static final NodeInitializer keyHashCheck = ComposerKeys.initHook;

    /**
     * Private so the class only holds static fields and cannot be instantiated.
     */
    private ComposeApplier() {
    }
}
