/*
 * Bundles a text foreground's packed color, optional brush and alpha behind one interface that app
 * code can implement.
 */
package app.brush

import androidx.compose.ui.graphics.Brush

/**
 * Stands for Compose's TextForegroundStyle, which ui-text keeps internal so no code outside the
 * library can implement it: a text foreground given as a packed color ([limit]), a brush and an
 * alpha.
 */
interface BrushStyleSource {
    val limit: Long
    val brush: Brush?
    val alpha: Float
}
