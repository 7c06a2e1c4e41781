/*
 * Gives withFrameNanos a callback that does nothing for every kind, so awaiting it only waits for
 * the next frame.
 */
package locale

/**
 * A frame callback for withFrameNanos, chosen by [kind]. Kind 2 only marks the frame: it is used
 * to wait for the next frame and does nothing with its time.
 */
class FrameCallback(val kind: Int) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) = Unit
}
