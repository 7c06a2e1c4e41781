package app.state2

/** Composer.Companion under its R8 name, as the compose sections import it: [l2.k_2.a] is the empty-slot marker. */
typealias k_2 = l2.k_2
