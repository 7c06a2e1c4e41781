package p3

/** androidx.compose.ui.graphics.vector.PathNode.MoveTo under its R8 name. */
typealias n_2 = androidx.compose.ui.graphics.vector.PathNode.MoveTo
