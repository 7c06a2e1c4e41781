/*
 * Supplies the calling thread's id as a lookup key, and an empty ThreadMap for lookups to start
 * from.
 */
package threads

/** Thread ids for the per-thread value holder, and its empty starting map. */
object ThreadIds {
    @JvmField
    val EMPTY_MAP = ThreadMap(LongArray(0), arrayOfNulls(0))

    @JvmStatic
    fun currentThreadId(): Long = Thread.currentThread().id
}
