/*
 * A thread local whose starting value depends on the kind passed at construction.
 */
package d4

import java.util.Random

/**
 * A ThreadLocal whose initial value is chosen by kind (one class for several of the library's
 * thread locals). Kind 3, the only one used here, gives each thread its own java.util.Random.
 */
class ThreadLocalHolder(private val kind: Int) : ThreadLocal<Any?>() {
    /**
     * Runs once per thread, on that thread's first get. Kinds other than 3 start at null.
     */
    override fun initialValue(): Any? = if (kind == 3) Random() else null
}
