package util.random

import d4.ThreadLocalHolder
import java.util.Random

/**
 * Each thread gets its own Random, so callers never share one instance.
 */
class PerThreadRandom : RandomSource() {
    // holds one Random per thread
    val randomHolder = ThreadLocalHolder(3)

    override val random: Random
        get() = randomHolder.get() as Random
}
