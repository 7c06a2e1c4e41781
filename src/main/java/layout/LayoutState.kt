/*
 * Delegates all measuring to the inner Column policy.
 */
package layout

import androidx.compose.ui.layout.MeasurePolicy

/**
 * A Column's measure policy (foundation-layout's ColumnMeasurePolicy) under the type name the Java
 * copies of inlined Column calls give it. Equal when the policies are, so a layout node keeps its
 * policy across recompositions.
 */
class LayoutState(private val policy: MeasurePolicy) : MeasurePolicy by policy {
    /**
     * Equal only to another LayoutState whose policy is equal.
     */
    override fun equals(other: Any?): Boolean = other is LayoutState && other.policy == policy

    /**
     * Follows the policy's hash to stay consistent with equals.
     */
    override fun hashCode(): Int = policy.hashCode()
}
