/*
 * One public mutable slot that starts as null and that Java code reads and writes directly.
 */
package session

/**
 * State of camera-view's preview stream observer (package-private in the library) that its
 * capture-result callback clears: the future of the flow waiting for the first frame.
 */
class CaptureSession {
    @JvmField
    var pendingFuture: Any? = null
}
