/*
 * Holds shared default instances plus two entry points: a suspend extension that runs one
 * default-priority scroll pass through a ScrollBlock and turns the consumed float into an offset,
 * and a factory that wraps its arguments in a ScrollableElement modifier.
 */
package app.motion

import app.common.CallbackSet
import app.common.ScrollPriority
import app.drag.ScrollBlock
import app.geometry.Offset
import app.interaction.InteractionSource
import app.scroll.ScrollState
import app.ui.Modifier
import kotlin.jvm.internal.Ref

@JvmField
val defaultScrollCallback = CallbackSet(10)

@JvmField
val defaultScrollConfig = DefaultScrollConfig()

@JvmField
val defaultMotionConfig = DefaultMotionConfig()

@JvmField
val defaultFlingConfig = DefaultFlingConfig()

/** Scrolls by [offset] with default priority and returns the consumed amount as an offset. */
suspend fun ScrollLogic.fling(offset: Offset): Offset {
    // The reference starts at 0f and is handed to ScrollBlock; it is read only after scroll
    // returns, so toOffset gets whatever value it holds at that point.
    val consumed = Ref.FloatRef()
    scroll(ScrollPriority.Default, ScrollBlock(this, offset, consumed, null, 2))
    return toOffset(consumed.element)
}

fun createAnimation(
    state: ScrollState,
    project: Project,
    enableMouseWheel: Boolean,
    reverseDirection: Boolean,
    interactionSource: InteractionSource,
): Modifier = ScrollableElement(state, project, enableMouseWheel, reverseDirection, interactionSource)
