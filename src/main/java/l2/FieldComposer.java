package l2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import app.state2.ComposeScope;
import kotlin.jvm.functions.Function0;

/**
 * The composer as the Java copies of composable lambdas in app/compose read it: the real composer
 * (ComposerRef delegates every Composer member to it) with the R8 member names those copies call,
 * and the two pieces of composer state they read as fields, [T] (compositeKeyHashCode) and [S]
 * (inserting). The fields are read again from the real composer after each call made through this
 * class that can change them.
 */
public class FieldComposer extends ComposerRef {
    /** Composer.compositeKeyHashCode: the key hash of the current position in the composition. */
    public long T;
    /** Composer.inserting: true while the current group is being created for the first time. */
    public boolean S;

    protected FieldComposer(Composer real) {
        super(real);
        refresh();
    }

    /** The composer a composable lambda was invoked with, as a FieldComposer. */
    public static FieldComposer of(Object composer) {
        if (composer instanceof FieldComposer) {
            return (FieldComposer) composer;
        }
        return new FieldComposer(composer instanceof ComposerRef ? ((ComposerRef) composer).real : (Composer) composer);
    }

    private void refresh() {
        T = real.getCompositeKeyHashCode();
        S = real.getInserting();
    }

    /** currentCompositionLocalMap, the locals a layout node resolves. */
    public final ComposeScope l() {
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

    @Override
    public boolean shouldExecute(boolean parametersChanged, int flags) {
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
    public void startReusableNode() {
        super.startReusableNode();
        refresh();
    }

    @Override
    public <N> void createNode(Function0<? extends N> factory) {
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
}
