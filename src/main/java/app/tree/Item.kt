package app.tree

/** One operation of a [Node]. */
interface Item
