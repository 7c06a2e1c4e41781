package app.node

/** A gesture node's state that the scroll helpers feed: the velocity tracker of its drag. */
class GestureNode(var velocityTracker: Any? = null)
