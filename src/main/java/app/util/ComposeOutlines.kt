package app.util

import androidx.compose.runtime.Composer
import app.state2.ComposeHelpers

/** Snippets of an inlined Layout that R8 outlined into one method each. */
object ComposeOutlines {
    /**
     * Updater.set(hash, setKeyHash) then Updater.reconcile(block) on the node being emitted: writes
     * the composite key hash when it changed, then runs [block] on the node.
     */
    @JvmStatic
    fun <N, M> updateCompositeKeyHash(
        hash: Int,
        composer: Composer,
        setKeyHash: Function2<N, Int, Unit>,
        target: Composer,
        block: Function1<M, Unit>,
    ) {
        ComposeHelpers.set(hash, composer, setKeyHash)
        ComposeHelpers.reconcile(target, block)
    }
}
