/*
 * Generic static front for i_2.d, so Kotlin callers get the remembered lambda typed as they need
 * without writing a cast.
 */
package w2

import androidx.compose.runtime.Composer

/** The runtime's rememberComposableLambda (w2.i_2.d), typed by the slot it fills. */
object ComposableLambdas {
    @JvmStatic
    fun <T> create(key: Int, block: Any, composer: Composer): T = i_2.d(key, block, composer)
}
