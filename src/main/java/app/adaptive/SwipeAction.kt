package app.adaptive

import androidx.compose.ui.graphics.Color

/**
 * Describes one action revealed by swiping, run through onClick.
 */
internal data class WaicSwipeAction(
    val label: String,
    val icon: p3.f_2,
    val containerColor: Color,
    val contentColor: Color,
    val onClick: () -> Unit
)
