// SuspendingPointerInputModifierNodeImpl is internal to Compose UI.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pointer

import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl

/** The pointerInput modifier's node: a PointerInputScope that runs its [handler]. */
internal typealias PointerHandlerHolder = SuspendingPointerInputModifierNodeImpl
