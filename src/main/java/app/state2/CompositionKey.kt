package app.state2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi

/**
 * A theme composition local as the Java copies of composable lambdas consume it: the local's
 * current value, seen through [view] (the theme class those copies cast it to).
 */
class CompositionKey(@JvmField val local: CompositionLocal<*>, private val view: (Any?) -> Any?) {
    /** composer.consume(local), then the view of the value. */
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    fun read(composer: Composer): Any? = view(composer.consume(local as CompositionLocal<Any?>))
}
