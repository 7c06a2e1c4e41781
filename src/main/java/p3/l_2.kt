package p3

/** androidx.compose.ui.graphics.vector.PathNode.HorizontalTo under its R8 name. */
typealias l_2 = androidx.compose.ui.graphics.vector.PathNode.HorizontalTo
