/*
 * Presents a Row child's weight modifier as its own Modifier type. The constructor builds the
 * weight modifier once, and every Modifier operation forwards to it, so layout walks the same
 * elements as it would for the plain weight modifier. Two instances are equal whenever their inner
 * modifiers are, and hashCode follows the same value.
 */
package layout;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Modifier.weight(weight, fill) of a child of a Row (foundation-layout's LayoutWeightElement, built
 * through the internal RowScopeInstance), for the Java copies of inlined Row calls.
 */
public final class WeightModifier implements Modifier {
    private final Modifier weighted;

    public WeightModifier(float weight, boolean fill) {
        // Built on Modifier.Companion, so the field holds only the weight element and never a
        // caller's chain.
        this.weighted = RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill);
    }

    /**
     * foldIn and foldOut walk the inner chain, so the wrapper never appears as an element itself.
     */
    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return weighted.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return weighted.foldOut(initial, operation);
    }

    /**
     * any and all test the inner elements only.
     */
    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return weighted.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return weighted.all(predicate);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WeightModifier && ((WeightModifier) other).weighted.equals(weighted);
    }

    @Override
    public int hashCode() {
        // Follows the inner modifier's hash to stay consistent with equals.
        return weighted.hashCode();
    }
}
