/*
 * Delegates all measuring to the inner Box policy.
 */
package layout

import androidx.compose.ui.layout.MeasurePolicy

/**
 * A Box's measure policy (foundation-layout's BoxMeasurePolicy) under the type name the Java
 * copies of inlined Box calls in ReportLambda give it. Equal when the policies are, so a layout
 * node keeps its policy across recompositions.
 */
class ScrollState(private val policy: MeasurePolicy) : MeasurePolicy by policy {
    /**
     * Equal only to another ScrollState whose policy is equal.
     */
    override fun equals(other: Any?): Boolean = other is ScrollState && other.policy == policy

    /**
     * Follows the policy's hash to stay consistent with equals.
     */
    override fun hashCode(): Int = policy.hashCode()
}
