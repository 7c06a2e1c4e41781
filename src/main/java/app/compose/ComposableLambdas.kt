package app.compose

import androidx.compose.runtime.Composer

/** The runtime's rememberComposableLambda (see w2.i_2), typed by the slot it fills. */
object ComposableLambdas {
    @JvmStatic
    fun <T> remember(key: Int, block: Any, composer: Composer): T = w2.i_2.d(key, block, composer)
}
