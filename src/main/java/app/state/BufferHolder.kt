package app.state

/**
 * A sample buffer and the index of its oldest slot, kept between pointer events so positions can
 * be averaged over the last few samples.
 */
class BufferHolder(var buffer: Any? = null, var index: Int = 0)
