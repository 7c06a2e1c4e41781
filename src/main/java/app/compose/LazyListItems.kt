package app.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import app.state2.ComposeHelpers

/**
 * LazyListScope.item taking a composable lambda made with composableLambdaInstance (a Function3 of
 * scope, composer and changed flags) as the item content.
 */
fun LazyListScope.item(key: Any? = null, contentType: Any? = null, content: ComposableLambda) =
    item(key, contentType, ComposeHelpers.itemContent(content))

/**
 * LazyListScope.items taking a composable lambda made with composableLambdaInstance (a Function4
 * of scope, index, composer and changed flags) as the content of each item.
 */
fun LazyListScope.items(count: Int, key: ((Int) -> Any)? = null, contentType: (Int) -> Any? = { null }, itemContent: ComposableLambda) =
    items(count, key, contentType, ComposeHelpers.unchecked<@Composable LazyItemScope.(Int) -> Unit>(itemContent))
