/*
 * Pointer callback that consumes each change and stores the given float in a shared reference;
 * both variant branches run the same two steps.
 */
package app.motion

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

/** Consumes the change and stores the value in [target]. */
class FloatSetter(
    val target: Ref.FloatRef,
    val variant: Int,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(
        change: PointerInputChange,
        value: Float,
    ) {
        when (variant) {
            0 -> {
                change.consume()
                target.element = value
            }
            else -> {
                change.consume()
                target.element = value
            }
        }
    }
}
