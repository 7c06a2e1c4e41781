package ui.unit

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.fontscaling.FontScaleConverter as FontScale

/**
 * Density implementation whose Sp<->Dp conversions go through a font scale converter.
 */
data class DisplayScale(
    override val density: Float,
    override val fontScale: Float,
    private val converter: FontScale
) : Density {
    override fun TextUnit.toDp(): Dp {
        // Em and Unspecified values fail here with IllegalStateException; only Sp goes through the
        // converter.
        check(type == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return Dp(converter.convertSpToDp(value))
    }

    /**
     * The result is always tagged Sp, so toDp accepts it back.
     */
    override fun Dp.toSp(): TextUnit = TextUnit(converter.convertDpToSp(value), TextUnitType.Sp)

    override fun toString(): String =
        "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
}
