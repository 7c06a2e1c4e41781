/*
 * A single-method interface, so a lambda from input to result can be passed as store work.
 */
package app.store

/** A unit of work the event store runs against its database, e.g. inside a transaction. */
fun interface StoreFunction<T, U> {
    fun apply(input: T): U
}
