package l2

/** The type of Composer.Empty under its R8 name; only compared by identity, so any object. */
typealias d_2 = Any
