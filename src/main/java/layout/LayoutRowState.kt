/*
 * Delegates all measuring to the inner Row policy.
 */
package layout

import androidx.compose.ui.layout.MeasurePolicy

/**
 * A Row's measure policy (foundation-layout's RowMeasurePolicy) under the type name the Java copies
 * of inlined Row calls give it. Equal when the policies are, so a layout node keeps its policy
 * across recompositions.
 */
class LayoutRowState(private val policy: MeasurePolicy) : MeasurePolicy by policy {
    /**
     * Equal only to another LayoutRowState whose policy is equal.
     */
    override fun equals(other: Any?): Boolean = other is LayoutRowState && other.policy == policy

    /**
     * Follows the policy's hash to stay consistent with equals.
     */
    override fun hashCode(): Int = policy.hashCode()
}
