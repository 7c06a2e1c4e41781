package k1

/** foundation-layout's LayoutWeightElement (Modifier.weight(weight, fill)) under its R8 name. */
typealias d1_2 = layout.WeightModifier
