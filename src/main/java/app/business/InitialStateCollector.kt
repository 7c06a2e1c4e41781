package app.business

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Consumes every pointer change in the initial pass so nothing below receives it
class InitialStateCollector : suspend (AwaitPointerEventScope) -> Unit {
    // AwaitPointerEventScope restricts suspension to its own receiver, so the loop runs as its
    // extension, started on the given scope.
    private val consumeAll: suspend AwaitPointerEventScope.() -> Unit = {
        while (true) {
            // The loop never returns on its own; it ends only when the enclosing pointer input is
            // cancelled.
            val event = awaitPointerEvent(PointerEventPass.Initial)
            event.changes.forEach { it.consume() }
        }
    }

    override suspend fun invoke(scope: AwaitPointerEventScope): Unit =
        suspendCoroutineUninterceptedOrReturn { consumeAll.startCoroutineUninterceptedOrReturn(scope, it) }
}
