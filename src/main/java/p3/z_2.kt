package p3

/** androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo under its R8 name. */
typealias z_2 = androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo
