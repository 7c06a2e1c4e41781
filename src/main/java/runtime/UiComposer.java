/*
 * Wraps a Compose Composer for Java lambda bodies, adding the method names and argument orders
 * they call. Each override that starts, enters or ends a group or node calls the base method first
 * and then refresh. Calls made on the real composer directly skip refresh, and the fields stay
 * stale until the next call through this wrapper. The alias methods all lead into shouldCompose or
 * endNode(boolean), so they share one refresh path.
 */
package runtime;

import androidx.compose.runtime.Composer;

import app.state2.ComposeScope;
import app.state2.CompositionKey;
import l2.ComposerRef;
import node.ComposerStorage;

/**
 * The composer as the Java copies of composable lambdas see it: the real composer (ComposerRef
 * delegates every Composer member to it) with the R8 member names those copies call, and the
 * composer's state they read as fields (inserting, compoundKey, storage). The fields are read
 * again from the real composer after each call made through this class that can change them.
 */
public class UiComposer extends ComposerRef {
    /** Composer.inserting: true while the current group is being created for the first time. */
    public boolean inserting;
    /** Composer.compositeKeyHashCode: the key hash of the current position in the composition. */
    public long compoundKey;
    /** Composer.applier, the node tree the composer changes. */
    public final ComposerStorage storage;

    /**
     * Protected, so outside code goes through of. Storage is made once per wrapper from the real
     * composer's applier, and refresh fills the fields before any caller reads them.
     */
    protected UiComposer(Composer real) {
        super(real);
        this.storage = new ComposerStorage(real.getApplier());
        refresh();
    }

    /** The composer a composable lambda was invoked with, as a UiComposer. */
    public static UiComposer of(Object composer) {
        if (composer instanceof UiComposer) {
            return (UiComposer) composer;
        }
        // A ComposerRef is unwrapped first, so a wrapper never wraps another delegate; any other
        // argument must be a Composer or the cast throws ClassCastException. Each call builds a
        // new wrapper and a new storage.
        return new UiComposer(composer instanceof ComposerRef ? ((ComposerRef) composer).real : (Composer) composer);
    }

    /** Reads the composer state mirrored in fields again from the real composer. */
    protected void refresh() {
        inserting = real.getInserting();
        compoundKey = real.getCompositeKeyHashCode();
    }

    /** shouldExecute(parametersChanged, flags), the arguments in the order the copies pass them. */
    public final boolean shouldCompose(int flags, boolean parametersChanged) {
        // Swaps the arguments into Composer's order and dispatches to the override below, so the
        // fields are current when the result comes back.
        boolean execute = shouldExecute(parametersChanged, flags);
        refresh();
        return execute;
    }

    /** skipToGroupEnd(). */
    public final void skipGroup() {
        skipToGroupEnd();
        refresh();
    }

    /** currentCompositionLocalMap, the locals a layout node resolves. */
    public final ComposeScope currentScope() {
        // A new ComposeScope is made on every call; nothing is cached.
        return new ComposeScope(getCurrentCompositionLocalMap());
    }

    /** end(isNode): endNode(true) closes a node, endNode(false) a replace group. */
    public final void endNode(boolean isNode) {
        p(isNode);
        refresh();
    }

    /** consume(local) of a theme key, seen through the key's view of the local's value. */
    public final Object consume(CompositionKey key) {
        // Passes this wrapper to the key, which performs the read; no refresh follows.
        return key.read(this);
    }

    @Override
    public boolean shouldExecute(boolean parametersChanged, int flags) {
        // Forwards through ComposerRef to the real composer and then reads the fields again; every
        // override below follows the same order.
        boolean execute = super.shouldExecute(parametersChanged, flags);
        refresh();
        return execute;
    }

    @Override
    public void skipToGroupEnd() {
        super.skipToGroupEnd();
        refresh();
    }

    @Override
    public void startNode() {
        super.startNode();
        refresh();
    }

    @Override
    public <T> void createNode(kotlin.jvm.functions.Function0<? extends T> factory) {
        super.createNode(factory);
        refresh();
    }

    @Override
    public void useNode() {
        super.useNode();
        refresh();
    }

    @Override
    public void endNode() {
        super.endNode();
        refresh();
    }

    @Override
    public void startReplaceGroup(int key) {
        super.startReplaceGroup(key);
        refresh();
    }

    @Override
    public void endReplaceGroup() {
        super.endReplaceGroup();
        refresh();
    }

    /** Composer.compositeKeyHashCode as of the last shouldExecute(flags, parametersChanged). */
    public long currentKey;

    /** shouldExecute(parametersChanged, flags), under the name and argument order other Java copies use. */
    public final boolean shouldExecute(int flags, boolean parametersChanged) {
        // Refreshes through shouldCompose, then copies compoundKey into currentKey. No other
        // method here writes currentKey, so later group calls leave it at this key.
        boolean execute = shouldCompose(flags, parametersChanged);
        currentKey = compoundKey;
        return execute;
    }

    @Override
    public void startReusableNode() {
        super.startReusableNode();
        refresh();
    }

    /** end(isNode), under the name other Java copies use. */
    public final void endGroup(boolean isNode) {
        endNode(isNode);
    }

    /** changed(value) for an Int, under the name other Java copies use. */
    public final boolean changedInt(int value) {
        return changed(value);
    }

    /** end(isNode): end(true) closes a node, end(false) a replace group. */
    public final void end(boolean isNode) {
        endNode(isNode);
    }
}
