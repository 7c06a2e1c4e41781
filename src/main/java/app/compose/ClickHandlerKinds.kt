package app.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * The pointer gesture handlers made with a kind number and the action they run (the compose
 * ClickHandler class, Java, holds the other ClickHandler kinds). Kind 0, the radar card's: a long
 * press runs [action], as the radar list's card has it (showRadarReportList's onLongPress).
 */
fun ClickHandler(kind: Int, action: () -> Unit): PointerInputEventHandler = when (kind) {
    0 -> PointerInputEventHandler { detectTapGestures(onLongPress = { action() }) }
    else -> throw IllegalArgumentException("ClickHandler kind $kind")
}
