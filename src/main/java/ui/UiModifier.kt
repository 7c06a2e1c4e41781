/*
 * Wraps a Modifier, delegates every Modifier member to it, and takes equality and hash from it.
 * The private constructor forces creation through of, which returns an existing UiModifier rather
 * than wrapping it again.
 */
package ui

import androidx.compose.ui.Modifier

/**
 * A Modifier under the type name the Java copies of inlined layout calls give it; it modifies as
 * the wrapped one does and is equal when the wrapped ones are, so a node keeps its modifier
 * across recompositions.
 */
class UiModifier private constructor(private val modifier: Modifier) : Modifier by modifier {
    override fun equals(other: Any?): Boolean = other is UiModifier && other.modifier == modifier

    override fun hashCode(): Int = modifier.hashCode()

    companion object {
        @JvmStatic
        fun of(modifier: Modifier): UiModifier = modifier as? UiModifier ?: UiModifier(modifier)
    }
}
