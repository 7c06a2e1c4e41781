package app.sync

/** Holds the atomic [counter] a failure listener writes its stored value into. */
class AtomicHolder(@JvmField val counter: Any?)
