package p3

/** androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo under its R8 name. */
typealias t_2 = androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo
