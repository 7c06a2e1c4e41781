/*
 * Two overloads end in one material3 Icon call; the IconPainter version only swaps the painter for
 * its vector and passes everything else through. The tint long becomes a Color unless the defaults
 * mask asks for the content colour.
 */
package app.ui2

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.state2.ComposeHelpers

/**
 * material3's Icon in the shape the compiled lambdas call it: the tint packed in a long, then the
 * composer, its changed flags and the defaults mask, whose bit 3 means the tint was left at its
 * default (the content color).
 */
fun IconView(icon: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, defaults: Int) =
    ComposeHelpers.compose(composer, 0) {
        // For example, defaults 8 uses LocalContentColor.current and ignores tint, while defaults
        // 0 draws in Color(tint).
        Icon(icon, contentDescription, modifier, if (defaults and 8 != 0) LocalContentColor.current else Color(tint.toULong()))
    }

/** [IconView] of a written-out icon. */
fun IconView(icon: vector.IconPainter, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, defaults: Int) =
    IconView(icon.vector, contentDescription, modifier, tint, composer, changed, defaults)
