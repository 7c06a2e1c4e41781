/*
 * Holds one action's label, icon, colors and click callback. Data-class equality compares onClick
 * by lambda identity.
 */
package app.adaptive

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

internal data class SwipeAction(
    val label: String,
    val icon: ImageVector,
    val containerColor: Color,
    val contentColor: Color,
    @JvmField val onClick: () -> Unit
)
