package ui.unit

import app.fontscale.FontScale
import app.icons.UnitPacking

/**
 * Density implementation whose Sp<->Px conversions go through a font scale converter.
 */
data class DisplayScale(
    override val density: Float,
    override val fontScale: Float,
    private val converter: FontScale
) : Density {
    override fun toPx(value: TextUnit): Float {
        // Em and Unspecified values fail here with IllegalStateException; only Sp goes through the
        // converter.
        check(value.type == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return converter.spToPx(value.value)
    }

    /**
     * The result is always tagged Sp, so toPx accepts it back.
     */
    override fun toSp(value: Float): TextUnit = UnitPacking.pack(converter.pxToSp(value), TextUnitType.Sp)

    override fun toString(): String =
        "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
}
