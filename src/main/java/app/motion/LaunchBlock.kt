/*
 * Runs one of three pointer-gesture loops chosen by an integer variant, keeping its arguments in
 * five untyped fields that are cast back to concrete handler types on each invocation. Variant 0
 * waits for a first down on the Initial pass and hands it to processDown. Variant 1 runs a whole
 * press-and-release cycle itself. Any other variant delegates to processTaps. The general
 * constructor lets callers choose the variant, so the objects they pass must match the casts of
 * that branch or invoke throws ClassCastException.
 */
package app.motion

import app.gesture.GestureState
import app.handler.DragCallback
import app.handler.DragHandler
import app.launch.PressCallbackBlock
import app.layout.LayoutInfo
import app.pointer.PointerEventPass
import app.pointer.PointerEventScope
import app.scroll.PressHandler
import app.scroll.ScrollHandler
import app.tap.TapHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Pointer input block; [variant] selects which of three gesture loops it runs. */
class LaunchBlock : suspend (PointerEventScope) -> Unit {
    val variant: Int
    val first: Any?
    val second: Any?
    val third: Function<*>
    val fourth: Function<*>
    val fifth: Any?

    constructor(
        scope: CoroutineScope,
        pressHandler: PressHandler,
        tapHandler: TapHandler,
        pressScope: PressScope,
    ) {
        // The press constructor always selects variant 1 and leaves first unused.
        variant = 1
        first = null
        second = scope
        third = pressHandler
        fourth = tapHandler
        fifth = pressScope
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Function<*>,
        fourth: Function<*>,
        fifth: Function1<*, *>,
        variant: Int,
    ) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    override suspend fun invoke(scope: PointerEventScope) {
        when (variant) {
            0 -> {
                val down = awaitFirstDown(scope, false, PointerEventPass.Initial)
                processDown(
                    scope,
                    down,
                    first as GestureState,
                    second as LayoutInfo,
                    third as DragHandler,
                    fourth as ScrollHandler,
                    fifth as DragCallback,
                )
            }
            1 -> {
                val coroutineScope = second as CoroutineScope
                val pressScope = fifth as PressScope
                // The reset block is launched before the down is awaited, and each later block is
                // passed to launchAfterJob together with this job.
                val resetJob: Job = coroutineScope.launch(block = PressStartBlock(pressScope, null, 0))
                val down = awaitFirstDown(scope)
                down.consume()
                val pressHandler = third as PressHandler
                // The press callback is launched only when the handler is not the NoPressHandler
                // instance, compared by identity.
                if (pressHandler !== NoPressHandler) {
                    launchAfterJob(coroutineScope, resetJob, PressCallbackBlock(pressHandler, pressScope, down, null, 14))
                }
                val up = awaitUpOrCancel(scope, PointerEventPass.Main)
                // A null result passes 0 to PressResultBlock and skips the tap handler; a real up
                // is consumed, 1 is passed, and the tap handler receives the up position.
                if (up == null) {
                    launchAfterJob(coroutineScope, resetJob, PressResultBlock(pressScope, null, 0))
                } else {
                    up.consume()
                    launchAfterJob(coroutineScope, resetJob, PressResultBlock(pressScope, null, 1))
                    (fourth as TapHandler).invoke(up.position)
                }
            }
            else -> {
                processTaps(
                    scope,
                    first as CoroutineScope,
                    second as PressScope,
                    third as Function1<*, *>,
                    fourth as Function3<*, *, *>,
                    fifth as Function1<*, *>,
                )
            }
        }
    }
}
