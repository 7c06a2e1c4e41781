/*
 * Turns the current screen width into layout measures and lays out a two-pane list and detail row.
 * WindowSizeClass.fromWidthDp picks one of three classes, and adaptiveLayoutSpec maps each class
 * to fixed numbers. AdaptiveTwoPane reads the class and the horizontal padding back out of that
 * spec.
 */
package app.icons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.adaptive.AdaptiveLayoutSpec
import app.adaptive.WindowSizeClass

/**
 * The layout measures for the current window width: paddings, the widest the content may get, the
 * top bar height and the navigation rail width (0 on phones, which use a bottom bar). Made again
 * only when the width class changes.
 */
@Composable
fun rememberAdaptiveLayoutSpec(): AdaptiveLayoutSpec {
    val widthDp = LocalConfiguration.current.screenWidthDp
    // The key is the size class, not the raw width, so any width within one class reuses the first
    // spec. This is safe because adaptiveLayoutSpec's numbers depend only on the class.
    return remember(WindowSizeClass.fromWidthDp(widthDp)) { adaptiveLayoutSpec(widthDp) }
}

/** The layout measures for a window [widthDp] wide (see [rememberAdaptiveLayoutSpec]). */
fun adaptiveLayoutSpec(widthDp: Int): AdaptiveLayoutSpec =
    when (val sizeClass = WindowSizeClass.fromWidthDp(widthDp)) {
        WindowSizeClass.Compact -> AdaptiveLayoutSpec(sizeClass, 14f, 600f, 56f, 0f)
        WindowSizeClass.Medium -> AdaptiveLayoutSpec(sizeClass, 20f, 840f, 64f, 80f)
        WindowSizeClass.Expanded -> AdaptiveLayoutSpec(sizeClass, 24f, 1200f, 64f, 96f)
    }

/**
 * List and detail side by side for wide windows: the list pane takes 38 % of the width on Expanded
 * windows and 44 % otherwise, the detail pane the rest, [spacing] apart.
 */
@Composable
fun AdaptiveTwoPane(
    spec: AdaptiveLayoutSpec,
    spacing: Dp = 14.dp,
    leftContent: @Composable () -> Unit,
    rightContent: @Composable () -> Unit,
) {
    // Example: on an Expanded window the list gets 0.38 and the detail 0.62 of the width left
    // after padding and spacing; Medium and Compact windows split it 0.44 to 0.56.
    val listWeight = if (spec.windowSizeClass == WindowSizeClass.Expanded) 0.38f else 0.44f
    Row(
        modifier = Modifier.fillMaxSize().padding(horizontal = spec.horizontalPadding.dp),
        horizontalArrangement = Arrangement.spacedBy(spacing),
    ) {
        Box(modifier = Modifier.weight(listWeight).fillMaxHeight()) { leftContent() }
        // The two weights always add up to 1, so the panes together fill the row.
        Box(modifier = Modifier.weight(1f - listWeight).fillMaxHeight()) { rightContent() }
    }
}
