/*
 * Lets Java callers read composer state as plain fields and call Composer members by short names.
 * Each short method forwards to the inherited Composer member, and of builds an instance from
 * whatever object a lambda received. Between refreshes, T and S hold the last copied values, not
 * live ones.
 */
package l2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import app.state2.ComposeScope;
import kotlin.jvm.functions.Function0;
import runtime.UiComposer;

/**
 * The composer as the Java copies of composable lambdas in app/compose read it: the real composer
 * (ComposerRef delegates every Composer member to it) with the R8 member names those copies call,
 * and the two pieces of composer state they read as fields, [T] (compositeKeyHashCode) and [S]
 * (inserting), kept with UiComposer's own copies, which it reads again after each call that can
 * change them.
 */
public class FieldComposer extends UiComposer {
    /** Composer.compositeKeyHashCode: the key hash of the current position in the composition. */
    public long T;
    /** Composer.inserting: true while the current group is being created for the first time. */
    public boolean S;

    protected FieldComposer(Composer real) {
        super(real);
    }

    /** The composer a composable lambda was invoked with, as a FieldComposer. */
    public static FieldComposer of(Object composer) {
        if (composer instanceof FieldComposer) {
            return (FieldComposer) composer;
        }
        // A ComposerRef is unwrapped to its real composer, so the new object never wraps another
        // wrapper. An existing FieldComposer comes back as it is, keeping its T and S.
        return new FieldComposer(composer instanceof ComposerRef ? ((ComposerRef) composer).real : (Composer) composer);
    }

    @Override
    protected void refresh() {
        // super.refresh runs first, so the fields copy the values it has just updated.
        super.refresh();
        T = compoundKey;
        S = inserting;
    }

    /** currentCompositionLocalMap, the locals a layout node resolves. */
    public final ComposeScope l() {
        // Builds a new ComposeScope on every call.
        return new ComposeScope(getCurrentCompositionLocalMap());
    }

    /** startReusableNode(): opens the layout node of an inlined Layout call. */
    public final void a0() {
        startReusableNode();
    }

    /** createNode(factory). */
    public final void k(Function0<?> factory) {
        createNode(factory);
    }

    /** useNode(). */
    public final void k0() {
        useNode();
    }

    /** consume(local). */
    public final <T> T j(CompositionLocal<T> local) {
        return consume(local);
    }
}
