/*
 * A predicate over an AppNavigator that reads the current packed position on every call and
 * reports whether it is specified. Because it reads on each call, a remembered instance stays
 * current; SliderLambda remembers one of each kind.
 */
package app.ui.coroutines;

import kotlin.jvm.functions.Function0;

public final class BooleanPredicateLambda implements Function0 {
    public final int kind;
    public final AppNavigator navigator;

    public BooleanPredicateLambda(final AppNavigator navigator, final int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    // Both variants report whether the packed position is specified (not the NaN marker).
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                final long j = this.navigator.getPosition();
                // The mask clears both sign bits before the comparison, so a sign-flipped marker
                // in either half still counts as unspecified.
                return (j & 0x7fffffff7fffffffL) != 9205357640488583168L;
            case 0: {
                final long k = this.navigator.getPosition();
                return (k & 0x7fffffff7fffffffL) != 9205357640488583168L;
            }
        }
    }
}
