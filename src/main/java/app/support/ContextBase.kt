/*
 * Declares only two abstract operations, a typed lookup by class key and an update that yields a
 * context; subclasses supply all storage.
 */
package app.support

import kotlin.reflect.KClass

/**
 * Stands in for OkHttp's internal request tags map (not public in the OkHttp this app uses): an
 * immutable map from a class to at most one value of that class.
 */
abstract class ContextBase {
    abstract fun <V : Any> get(key: KClass<V>): V?

    /** Returns a context with value stored under key; a null value removes the key. */
    abstract fun <V : Any> plus(key: KClass<V>, value: V?): ContextBase
}
