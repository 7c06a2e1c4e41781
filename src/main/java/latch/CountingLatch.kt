/*
 * Declares a suspending wait that returns once the latch opens.
 */
package latch

/** A latch that can be waited on; [await] suspends until it is open (interruptible unless told otherwise). */
interface CountingLatch {
    suspend fun await(interruptible: Boolean)
}
