/*
 * Arranges and reports spacing exactly as the inner arrangement does, with equality and hashing
 * following it, so wrappers around equal arrangements are interchangeable.
 */
package layoutkit

import androidx.compose.foundation.layout.Arrangement

/**
 * An arrangement usable in a Row or a Column (Arrangement.spacedBy's result) under the type name
 * the Java copies give it; it arranges as the wrapped one does and is equal when it is.
 */
class ArrangementHelper(private val arrangement: Arrangement.HorizontalOrVertical) : Arrangement.HorizontalOrVertical by arrangement {
    override fun equals(other: Any?): Boolean = other is ArrangementHelper && other.arrangement == arrangement

    override fun hashCode(): Int = arrangement.hashCode()
}
