/*
 * Terminates the context chain, answering every lookup with null.
 */
package util.context

import app.support.ContextBase
import kotlin.reflect.KClass

object EmptyContext : ContextBase() {

    override fun <V : Any> get(key: KClass<V>): V? = null

    /**
     * A null value leaves the empty context unchanged.
     */
    override fun <V : Any> plus(key: KClass<V>, value: V?): ContextBase =
        value?.let { ContextElement(key, it, next = this) } ?: this

    override fun toString(): String = "{}"
}
