package app.motion

/** The swipe distance, in pixels, past which a dragged row settles to that side. */
object DragDefaults {
    @JvmField
    val threshold: Float = 28f
}
