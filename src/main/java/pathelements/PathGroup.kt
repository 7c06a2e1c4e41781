package pathelements

/** A group of entries; the builder adds its [segments], not the group itself. */
class PathGroup(val segments: List<Any?>) : PathElement
