/*
 * Wraps a measure policy, delegates all measuring to it and gives the wrapper value equality.
 */
package a4

import androidx.compose.ui.layout.MeasurePolicy

/**
 * A Box's measure policy (foundation-layout's BoxMeasurePolicy) under the type name the Java copy
 * of an inlined Box call in app/compose gives it (the name is the shrunk build's, not a scroll
 * state). Equal when the policies are, so a layout node keeps its policy across recompositions.
 */
class ScrollState(private val policy: MeasurePolicy) : MeasurePolicy by policy {
    /**
     * Two separate wrappers around one policy compare equal.
     */
    override fun equals(other: Any?): Boolean = other is ScrollState && other.policy == policy

    override fun hashCode(): Int = policy.hashCode()
}
