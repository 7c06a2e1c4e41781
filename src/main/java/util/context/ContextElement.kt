/*
 * Keeps typed values in an immutable chain, each node holding one KClass key and passing missed
 * lookups to the next node.
 */
package util.context

import app.support.ContextBase
import kotlin.reflect.KClass

@PublishedApi
internal class ContextElement<V : Any>(
    private val key: KClass<V>,
    private val value: V,
    private val next: ContextBase
) : ContextBase() {

    override fun <V : Any> get(key: KClass<V>): V? =
        if (key == this.key) key.java.cast(this.value)
        else next.get(key)

    override fun <V : Any> plus(key: KClass<V>, value: V?): ContextBase {
        // For another key, drop it from the tail; an identical tail means nothing was removed, so
        // this node is reused.
        val removed = if (key != this.key) {
            val keepAll = next.plus(key, null)
            if (keepAll === next) this else ContextElement(this.key, this.value, keepAll)
        } else next // this entry is replaced or removed

        // A non-null value becomes the newest head: adding A=3 to {A=1, B=2} gives {B=2, A=3};
        // null only removes.
        return value?.let { ContextElement(key, it, removed) } ?: removed
    }

    override fun toString(): String {
        // oldest entry first
        return generateSequence<ContextElement<*>>(this) { it.next as? ContextElement<*> }
            .toList()
            .reversed()
            .joinToString(prefix = "{", postfix = "}") { "${it.key}=${it.value}" }
    }
}
