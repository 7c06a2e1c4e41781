/*
 * A frame callback that passes each frame time to callback and returns its result unchanged.
 */
package callbacks

/** Wraps a frame [callback]: each frame time is passed on to it unchanged; [kind] names the use. */
class WrappedCallback(val callback: (Long) -> Any?, val kind: Int) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = callback(frameTimeNanos)
}
