package p3

/** androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo under its R8 name. */
typealias u_2 = androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
