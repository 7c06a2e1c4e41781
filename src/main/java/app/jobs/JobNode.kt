/*
 * Base for nodes attached to an f1_2 job. a() detaches a node in one of two ways: it resets the
 * job's state when this node is that state, or it unlinks the node when the state is a u0_2 whose
 * e() is non-null. Subclasses supply handleCause and handlesCancelling. job must be assigned
 * before a(), getParent or toString runs, or the lateinit read throws.
 */
package app.jobs

abstract class JobNode : hc.i_2(), i0_2, u0_2 {
    lateinit var job: f1_2

    // Detaches this node: clears it from the job state, or unlinks it from the job's node list.
    final override fun a() {
        val owner = job
        while (true) {
            val stateUpdater = f1_2.R
            val state = stateUpdater.get(owner)
            if (state !is JobNode) {
                if (state is u0_2 && state.e() != null) {
                    while (true) {
                        val nextUpdater = hc.i_2.R
                        val next = nextUpdater.get(this)
                        if (next is hc.n_2) {
                            return
                        }
                        if (next === this) {
                            return
                        }
                        val nextNode = next as hc.i_2
                        val removedUpdater = hc.i_2.T
                        // The hc.n_2 wrapper is stored on nextNode, so later attempts reuse the
                        // same object.
                        var removed = removedUpdater.get(nextNode) as hc.n_2?
                        if (removed == null) {
                            removed = hc.n_2(nextNode)
                            removedUpdater.set(nextNode, removed)
                        }
                        do {
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                nextNode.f()
                                return
                            }
                        } while (nextUpdater.get(this) === next)
                    }
                }
                return
            }
            // A different JobNode in the state means this node is not the state, so the loop exits
            // without changing anything.
            if (state !== this) {
                break
            }
            val empty = x_2.j
            do {
                if (stateUpdater.compareAndSet(owner, state, empty)) {
                    return
                }
            } while (stateUpdater.get(owner) === state)
        }
    }

    final override fun d(): Boolean {
        return true
    }

    final override fun e(): h1_2? {
        return null
    }

    open fun getParent(): x0_2 {
        return job
    }

    final override fun toString(): String {
        return javaClass.simpleName + "@" + x_2.j(this) + "[job@" + x_2.j(job) + "]"
    }

    abstract fun handlesCancelling(): Boolean

    abstract fun handleCause(cause: Throwable?)
}
