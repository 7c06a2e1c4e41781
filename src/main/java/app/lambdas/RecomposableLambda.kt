package app.lambdas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.state2.ComposeHelpers

/**
 * composableLambdaInstance(key, tracked, block) as the content of a lazy list item: [block] is a
 * Function3 of the item scope, the composer and the changed flags.
 */
fun RecomposableLambda(key: Int, block: Any, tracked: Boolean): @Composable LazyItemScope.() -> Unit =
    ComposeHelpers.itemContent(composableLambdaInstance(key, tracked, block))
