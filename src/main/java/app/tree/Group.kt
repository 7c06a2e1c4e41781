package app.tree

/** Items that are read as one span, so neighbouring groups can be joined into one. */
class Group(val items: List<Item>) : Item
