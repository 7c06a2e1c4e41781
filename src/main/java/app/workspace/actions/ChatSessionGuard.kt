package app.workspace.actions

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Serializes work behind a mutex and keeps a counter and a resource holder.
 */
class ChatSessionGuard(name: String) {
    private val mutex = Mutex()
    private val counter = AtomicInteger()
    val resources = AutoCloseable { }
    
    suspend fun <T> withLock(block: suspend () -> T): T = mutex.withLock { block() }
    fun getCount(): Int? = counter.get()
    
    /** Runs the block with whether the lock could be taken without waiting, releasing it afterwards if so */
    suspend fun <T> withLockIf(predicate: suspend (Boolean) -> T): T {
        // tryLock never suspends; the block still runs when the lock is busy and then receives
        // false.
        val locked = mutex.tryLock()
        try {
            return predicate(locked)
        } finally {
            // Only a lock taken by this call is released, so a lock held by another caller is left
            // alone.
            if (locked) {
                mutex.unlock()
            }
        }
    }
}
