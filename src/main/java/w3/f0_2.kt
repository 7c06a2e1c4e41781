package w3

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

/** compose ui's pointer input modifier (SuspendingPointerInputFilterKt) under its R8 name. */
object f0_2 {
    /** Modifier.pointerInput(key, handler): [handler] runs, restarted whenever [key] changes. */
    @JvmStatic
    fun a(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): Modifier = modifier.pointerInput(key, handler)
}
