/*
 * Wraps a CompositionLocalMap so Java code can hold one under its own type. Lookups, equality and
 * hashing all pass straight through to the wrapped map.
 */
package app.state2;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * The composer's current composition locals (Composer.currentCompositionLocalMap), as the Java
 * copies of inlined Layout calls hand them to a layout node. Equal when the maps are. Written in
 * Java because CompositionLocalMap is sealed to Kotlin code.
 */
public final class ComposeScope implements CompositionLocalMap {
    private final CompositionLocalMap map;

    public ComposeScope(CompositionLocalMap map) {
        this.map = map;
    }

    @Override
    public <T> T get(CompositionLocal<T> key) {
        return map.get(key);
    }

    @Override
    public boolean equals(Object other) {
        // Two wrappers of equal maps are equal. A fresh wrapper of an unchanged map therefore does
        // not count as a new value when set compares it with the remembered one.
        return other instanceof ComposeScope && ((ComposeScope) other).map.equals(map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
