/*
 * Combines two node-update steps into one static call for layout code that holds its composer
 * directly.
 */
package app.icons

import androidx.compose.runtime.Composer
import app.state2.ComposeHelpers

/** The node updates an inlined Layout makes, as R8 outlined them into one call. */
object LayoutNodeUpdates {
    /**
     * Updater.set(keyHash, setKeyHash) followed by Updater.reconcile(block): writes the key hash
     * into the node being emitted, then runs the node check.
     */
    @JvmStatic
    fun <N> applyKeyHash(keyHash: Int, composer: Composer, setKeyHash: Function2<N, Int, Unit>, reconcileComposer: Composer, block: Function1<N, Unit>) {
        // The key hash is written before reconcile runs, so block works on a node that already
        // carries it.
        ComposeHelpers.set(keyHash, composer, setKeyHash)
        // A separate composer is accepted for this step and passed on as given; nothing here
        // checks that it is the same instance as composer.
        ComposeHelpers.reconcile(reconcileComposer, block)
    }
}
