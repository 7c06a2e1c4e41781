/*
 * Wraps a Markwon builder created for the context. h adds a plugin and returns this for chaining,
 * and b builds the Markwon instance.
 */
package c9

import android.content.Context
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonPlugin

/**
 * Markwon's builder (Markwon.builder(context)) under its R8 name: [h] is usePlugin and [b] build.
 */
class k_2(context: Context) {
    private val builder: Markwon.Builder = Markwon.builder(context)

    fun h(plugin: MarkwonPlugin): k_2 {
        builder.usePlugin(plugin)
        return this
    }

    fun b(): Markwon = builder.build()
}
