package p3

/** compose-ui's vector defaults (vector.VectorConstants). */
typealias VectorConstants = vector.VectorConstants
