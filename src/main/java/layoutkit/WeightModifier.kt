package layoutkit

import androidx.compose.ui.Modifier

/** Modifier.weight(weight, fill) of a child of a Row (foundation-layout's LayoutWeightElement). */
class WeightModifier(weight: Float, fill: Boolean) : Modifier by layout.WeightModifier(weight, fill)
