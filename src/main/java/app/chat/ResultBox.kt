/*
 * Wraps any value, null included, in a successful kotlin.Result for callers written in Java.
 */
package app.chat

/**
 * Boxes the raw value a suspend function returning [Result] hands back, as kotlin.Result's
 * box-impl does; Java cannot name that method, so the continuations call this instead.
 */
object ResultBox {
    @JvmStatic
    fun of(value: Any?): Any = Result.success(value)
}
