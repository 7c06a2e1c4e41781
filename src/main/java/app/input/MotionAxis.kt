package app.input

/** The axis a pointer movement is read on: [value] 1 reads x, 2 reads y, anything else both. */
class MotionAxis(val value: Int)
