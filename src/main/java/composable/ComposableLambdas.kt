/*
 * Delegates to lambdas.ComposableLambdas.composableLambda and returns the result as whatever type
 * T the caller expects.
 */
package composable

import androidx.compose.runtime.Composer

/** The runtime's rememberComposableLambda (see [lambdas.ComposableLambdas]), typed by the slot it fills. */
object ComposableLambdas {
    @JvmStatic
    fun <T> remembered(key: Int, block: Any, composer: Composer): T = lambdas.ComposableLambdas.composableLambda(key, block, composer)
}
