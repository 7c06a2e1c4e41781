/*
 * Implements the empty Modifier as a single instance that holds no elements. Both folds therefore
 * return the initial value untouched, any is false, all is vacuously true, and chaining hands back
 * the other modifier.
 */
package ui;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The empty Modifier (Modifier.Companion) under the type name Java callers give it. */
public final class ModifierCompanion implements Modifier {
    /**
     * Assigned during class initialization before the aliases at the end, so those aliases refer
     * to this same object.
     */
    public static final ModifierCompanion instance = new ModifierCompanion();

    private ModifierCompanion() {
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return initial;
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return initial;
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return false;
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return true;
    }

    @Override
    public Modifier then(Modifier other) {
        // Chaining the empty modifier with any modifier yields that modifier itself, so the empty
        // one never shows up in a chain.
        return other;
    }

    /** The same empty Modifier, under the name other Java callers read. */
    public static final ModifierCompanion INSTANCE = instance;

    /** The same empty Modifier, under its R8 name. */
    public static final ModifierCompanion a = instance;
}
