/*
 * Immutable holder that keeps a composer's applier in a final field so Java code can pass it
 * around.
 */
package node;

import androidx.compose.runtime.Applier;

/** The composer's applier (compose-ui's UiApplier), as the Java copies of composable lambdas read it. */
public final class ComposerStorage {
    public final Applier<?> applier;

    public ComposerStorage(Applier<?> applier) {
        this.applier = applier;
    }
}
