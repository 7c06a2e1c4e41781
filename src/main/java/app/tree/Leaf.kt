package app.tree

/**
 * An item that reads no input, so it can be moved past a group when the tree is simplified.
 */
class Leaf : Item
