/*
 * Wraps a runtime Composer and forwards every interface member to it, adding short-named methods
 * for Java callers. The wrapper holds no composition state of its own: every answer comes from
 * real, so it reads the same slot table as the composer it wraps. The short methods call this
 * object's own overrides, not real directly, so a subclass that overrides a Composer member also
 * changes the matching short method.
 */
package l2;

import androidx.compose.runtime.Composer;

/**
 * androidx.compose.runtime.Composer under its R8 name f0_2, for Java callers, which can't see the
 * Kotlin typealias: the real composer the runtime passes in, with every Composer member delegated
 * to it, plus the obfuscated members the compiled Java sources call.
 * Written in Java because Composer is sealed to Kotlin code.
 */
public class ComposerRef implements Composer {
    /**
     * Set once by the constructor and read by every override, so a null here makes the first
     * forwarded call throw NullPointerException.
     */
    public final Composer real;

    /**
     * Protected, so callers outside the package go through of, which never wraps a ComposerRef
     * again.
     */
    protected ComposerRef(Composer real) {
        this.real = real;
    }

    /** The composer a composable lambda was invoked with, as a ComposerRef. */
    public static ComposerRef of(Object composer) {
        // An existing ComposerRef, subclasses included, comes back as it is. Anything else is cast
        // to Composer and wrapped anew, so a non-Composer argument throws ClassCastException.
        return composer instanceof ComposerRef ? (ComposerRef) composer : new ComposerRef((Composer) composer);
    }

    /** shouldExecute(parametersChanged, flags), the arguments in the order the compiled sources pass them. */
    public final boolean P(int flags, boolean parametersChanged) {
        // Restores Composer's argument order: P(flags, changed) runs shouldExecute(changed,
        // flags), whose answer says whether the body runs or is skipped.
        return shouldExecute(parametersChanged, flags);
    }

    /** skipToGroupEnd(). */
    public final void S() {
        // Moves to the end of the current group and leaves its recorded contents in place; this is
        // the step taken instead of running a skipped body.
        skipToGroupEnd();
    }

    /** startReplaceGroup(key). */
    public final void X(int key) {
        // A group opened here must be closed by a later p(false), with groups closed in the
        // reverse of the order they were opened.
        startReplaceGroup(key);
    }

    /** end(isNode): p(false) closes a replace group, p(true) a node. */
    public final void p(boolean isNode) {
        // For example, X(42) followed by a node opened with startReusableNode needs p(true) for
        // the node first and then p(false) for the group. Swapping them breaks the composer's
        // group nesting.
        if (isNode) {
            endNode();
        } else {
            endReplaceGroup();
        }
    }

    /** rememberedValue(). */
    public final Object M() {
        // Returns Composer.Empty when the slot holds nothing yet; the caller then builds the value
        // and stores it with h0, as remember does.
        return rememberedValue();
    }

    /** updateRememberedValue(value). */
    public final void h0(Object value) {
        // Stores the value in the current slot, where the next recomposition's M finds it.
        updateRememberedValue(value);
    }

    /** changed(value). */
    public final boolean f(Object value) {
        // Compares with equals against the value stored in this slot and stores the new one, so
        // each call uses its own slot.
        return changed(value);
    }

    /** changedInstance(value). */
    public final boolean h(Object value) {
        // Like f, but compares by identity, so an equal but new object counts as changed.
        return changedInstance(value);
    }

    // Composer, delegated to the real composer.

    @Override
    public androidx.compose.runtime.Applier<?> getApplier() {
        return real.getApplier();
    }

    @Override
    public boolean getInserting() {
        return real.getInserting();
    }

    @Override
    public boolean getSkipping() {
        return real.getSkipping();
    }

    @Override
    public boolean getDefaultsInvalid() {
        return real.getDefaultsInvalid();
    }

    @Override
    public androidx.compose.runtime.RecomposeScope getRecomposeScope() {
        return real.getRecomposeScope();
    }

    @Override
    public java.lang.Object getRecomposeScopeIdentity() {
        return real.getRecomposeScopeIdentity();
    }

    @Override
    public int getCompoundKeyHash() {
        return real.getCompoundKeyHash();
    }

    @Override
    public long getCompositeKeyHashCode() {
        return real.getCompositeKeyHashCode();
    }

    @Override
    public void startReplaceableGroup(int a0) {
        // This is the older group pair: a group opened here must be closed by endReplaceableGroup,
        // not endReplaceGroup.
        real.startReplaceableGroup(a0);
    }

    @Override
    public void endReplaceableGroup() {
        real.endReplaceableGroup();
    }

    @Override
    public void startReplaceGroup(int a0) {
        real.startReplaceGroup(a0);
    }

    @Override
    public void endReplaceGroup() {
        real.endReplaceGroup();
    }

    @Override
    public void startMovableGroup(int a0, java.lang.Object a1) {
        // The second argument is the data key that lets the group keep its state when it moves
        // among its siblings.
        real.startMovableGroup(a0, a1);
    }

    @Override
    public void endMovableGroup() {
        real.endMovableGroup();
    }

    @Override
    public void startDefaults() {
        // Brackets the evaluation of default arguments, and must be closed by endDefaults before
        // the body composes.
        real.startDefaults();
    }

    @Override
    public void endDefaults() {
        real.endDefaults();
    }

    @Override
    public androidx.compose.runtime.Composer startRestartGroup(int a0) {
        // Returns what the real composer returns, not this wrapper, so code that keeps composing
        // with the result bypasses the short methods.
        return real.startRestartGroup(a0);
    }

    @Override
    public androidx.compose.runtime.ScopeUpdateScope endRestartGroup() {
        // Null when the group read no state that could invalidate it; otherwise the caller
        // registers its restart lambda on the result.
        return real.endRestartGroup();
    }

    @Override
    public void insertMovableContent(androidx.compose.runtime.MovableContent<?> a0, java.lang.Object a1) {
        real.insertMovableContent(a0, a1);
    }

    @Override
    public void insertMovableContentReferences(java.util.List<kotlin.Pair<androidx.compose.runtime.MovableContentStateReference, androidx.compose.runtime.MovableContentStateReference>> a0) {
        real.insertMovableContentReferences(a0);
    }

    @Override
    public void sourceInformation(java.lang.String a0) {
        real.sourceInformation(a0);
    }

    @Override
    public void sourceInformationMarkerStart(int a0, java.lang.String a1) {
        real.sourceInformationMarkerStart(a0, a1);
    }

    @Override
    public void sourceInformationMarkerEnd() {
        real.sourceInformationMarkerEnd();
    }

    @Override
    public void skipToGroupEnd() {
        real.skipToGroupEnd();
    }

    @Override
    public void deactivateToEndGroup(boolean a0) {
        real.deactivateToEndGroup(a0);
    }

    @Override
    public void skipCurrentGroup() {
        real.skipCurrentGroup();
    }

    @Override
    public void startNode() {
        real.startNode();
    }

    @Override
    public void startReusableNode() {
        real.startReusableNode();
    }

    /**
     * Valid only while inserting is true, after startNode or startReusableNode; otherwise useNode
     * keeps the node already there.
     */
    @Override
    public <T> void createNode(kotlin.jvm.functions.Function0<? extends T> a0) {
        real.createNode(a0);
    }

    @Override
    public void useNode() {
        real.useNode();
    }

    @Override
    public void endNode() {
        real.endNode();
    }

    @Override
    public void startReusableGroup(int a0, java.lang.Object a1) {
        real.startReusableGroup(a0, a1);
    }

    @Override
    public void endReusableGroup() {
        real.endReusableGroup();
    }

    @Override
    public void disableReusing() {
        real.disableReusing();
    }

    @Override
    public void enableReusing() {
        real.enableReusing();
    }

    @Override
    public int getCurrentMarker() {
        // With endToMarker, a caller can end every group opened after the marker in one call, as
        // an early exit from a body needs.
        return real.getCurrentMarker();
    }

    @Override
    public void endToMarker(int a0) {
        real.endToMarker(a0);
    }

    @Override
    public <V, T> void apply(V a0, kotlin.jvm.functions.Function2<? super T, ? super V, kotlin.Unit> a1) {
        // Queues the block to run on the current node once changes are applied, not immediately.
        real.apply(a0, a1);
    }

    @Override
    public java.lang.Object joinKey(java.lang.Object a0, java.lang.Object a1) {
        return real.joinKey(a0, a1);
    }

    @Override
    public java.lang.Object rememberedValue() {
        return real.rememberedValue();
    }

    @Override
    public void updateRememberedValue(java.lang.Object a0) {
        real.updateRememberedValue(a0);
    }

    @Override
    public boolean changed(java.lang.Object a0) {
        return real.changed(a0);
    }

    /**
     * The primitive overloads compare without boxing; each goes to the real overload of the same
     * type.
     */
    @Override
    public boolean changed(boolean a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(char a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(byte a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(short a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(int a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(float a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(long a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(double a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changedInstance(java.lang.Object a0) {
        return real.changedInstance(a0);
    }

    @Override
    public void recordUsed(androidx.compose.runtime.RecomposeScope a0) {
        real.recordUsed(a0);
    }

    @Override
    public boolean shouldExecute(boolean a0, int a1) {
        return real.shouldExecute(a0, a1);
    }

    @Override
    public void recordSideEffect(kotlin.jvm.functions.Function0<kotlin.Unit> a0) {
        real.recordSideEffect(a0);
    }

    @Override
    public androidx.compose.runtime.CompositionLocalMap getCurrentCompositionLocalMap() {
        return real.getCurrentCompositionLocalMap();
    }

    @Override
    public <T> T consume(androidx.compose.runtime.CompositionLocal<T> a0) {
        return real.consume(a0);
    }

    @Override
    public void startProviders(androidx.compose.runtime.ProvidedValue<?>[] a0) {
        // Each startProviders or startProvider must be closed by its own end call, in reverse
        // order.
        real.startProviders(a0);
    }

    @Override
    public void endProviders() {
        real.endProviders();
    }

    @Override
    public void startProvider(androidx.compose.runtime.ProvidedValue<?> a0) {
        real.startProvider(a0);
    }

    @Override
    public void endProvider() {
        real.endProvider();
    }

    @Override
    public androidx.compose.runtime.tooling.CompositionData getCompositionData() {
        return real.getCompositionData();
    }

    @Override
    public void collectParameterInformation() {
        real.collectParameterInformation();
    }

    @Override
    public androidx.compose.runtime.CompositionContext buildContext() {
        return real.buildContext();
    }

    @Override
    public kotlin.coroutines.CoroutineContext getApplyCoroutineContext() {
        return real.getApplyCoroutineContext();
    }

    @Override
    public androidx.compose.runtime.ControlledComposition getComposition() {
        return real.getComposition();
    }

    @Override
    public void disableSourceInformation() {
        real.disableSourceInformation();
    }
}
