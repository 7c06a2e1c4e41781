package p3

/** compose-ui's ImageVector.Builder for the written-out icons (vector.ImageVectorBuilder). */
typealias ImageVectorBuilder = vector.ImageVectorBuilder
