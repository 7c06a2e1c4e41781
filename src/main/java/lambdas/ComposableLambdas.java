/*
 * Lets Java code get a remembered composable lambda; remember is another name that forwards to
 * composableLambda.
 */
package lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** The runtime's rememberComposableLambda, for Java callers. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /**
     * rememberComposableLambda(key, true, block, composer, 0). The result is typed by the caller:
     * a ComposableLambda is also the function type of the composable slot it fills.
     */
    @SuppressWarnings("unchecked")
    public static <T> T composableLambda(int key, Object block, Composer composer) {
        // true asks for a tracked lambda, so the scopes that invoke it are invalidated when block
        // changes; 0 is the changed-flags argument. The cast is unchecked, so a wrong T only fails
        // where the caller uses the result.
        return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    /** composableLambda(key, block, composer), under the name other Java callers use. */
    public static <T> T remember(int key, Object block, Composer composer) {
        return composableLambda(key, block, composer);
    }
}
