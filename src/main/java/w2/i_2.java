/*
 * Remembers a composable lambda under a key in the current composition, with tracking on and zero
 * changed flags. The result is cast to whatever type the caller expects.
 */
package w2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * rememberComposableLambda (compose runtime ComposableLambda.kt) the way the shrunk build calls it:
 * always tracked and with no changed flags of its own. It is a composable, so Kotlin code that
 * holds the composer itself can't call it directly.
 */
public final class i_2 {
    private i_2() {
    }

    /**
     * The composable lambda [block] under [key], kept by the composition and updated in place; typed
     * as the caller's slot wants it (a ComposableLambda, or the composable function type it is).
     */
    @SuppressWarnings("unchecked")
    public static <T> T d(int key, Object block, Composer composer) {
        // The cast is unchecked, so a wrong T fails only where the result is used as that type.
        return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
