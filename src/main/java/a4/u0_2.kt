package a4

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

/** androidx.compose.ui.layout.MeasureScope under its R8 name. */
typealias u0_2 = MeasureScope

/** Density.roundToPx(dp), the dp given as its raw value. */
fun MeasureScope.Q(dp: Float): Int = Dp(dp).roundToPx()

/** layout(width, height, alignmentLines, placementBlock). */
@Suppress("UNCHECKED_CAST")
fun MeasureScope.a0(
    width: Int,
    height: Int,
    alignmentLines: Map<*, *>,
    placementBlock: (Placeable.PlacementScope) -> Unit,
): MeasureResult = layout(width, height, alignmentLines as Map<AlignmentLine, Int>, placementBlock)
