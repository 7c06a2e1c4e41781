/*
 * Builds Box's measure policy through o_2.d and wraps it in a new a4.ScrollState on every call.
 * The private constructor leaves only the static method.
 */
package k1;

import androidx.compose.ui.Alignment;

/** Box's measure policy (maybeCachedBoxMeasurePolicy) for the Java copies of inlined Box calls. */
public final class ScrollStateFactory {
    private ScrollStateFactory() {
    }

    /** The Box policy aligning its children by [alignment]. */
    public static a4.ScrollState d(Alignment alignment, boolean propagateMinConstraints) {
        return new a4.ScrollState(o_2.d(alignment, propagateMinConstraints));
    }
}
