/*
 * Sets a shared AtomicBoolean to true when run, so code that checks the flag can tell the timeout
 * has passed.
 */
package scheduling

import app.cookie.CacheNode
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs when the 2000 ms reopen timeout of a schedule node ([index] 0) expires: it marks the node
 * done in the AtomicBoolean it holds in second, so the timeout fires at most once. Forcing the
 * camera device open again, which camera2 does next, needs that library's private camera state and
 * is not done here.
 */
class TimeoutTask(private val node: CacheNode, private val index: Int) : Runnable {
    /**
     * second must hold an AtomicBoolean or the cast throws ClassCastException; the old value is
     * ignored, and running again leaves it true.
     */
    override fun run() {
        (node.second as AtomicBoolean).getAndSet(true)
    }
}
