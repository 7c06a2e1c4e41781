package pathelements

/** A single entry, added to the builder as it is. */
open class PathSegment : PathElement
