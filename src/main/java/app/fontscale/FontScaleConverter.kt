package app.fontscale

import androidx.compose.ui.unit.fontscaling.FontScaleConverter as FontScale
import app.optional.OptionalModuleHelper

/**
 * Converts between sp and dp based on a particular equivalency between the two values. See
 * [fromSpValues] and [toDpValues] for the table of points of this particular instance.
 */
class FontScaleConverter(fromSpValues: FloatArray, toDpValues: FloatArray) : FontScale {
    @JvmField
    val fromSpValues: FloatArray
    @JvmField
    val toDpValues: FloatArray
    /**
     * Converting dp back to sp runs the same curve lookup with the two tables swapped, so both
     * directions share one set of points.
     */
    override fun convertDpToSp(dp: Float): Float {
        return OptionalModuleHelper.interpolate(dp, toDpValues, fromSpValues)
    }

    override fun convertSpToDp(sp: Float): Float {
        return OptionalModuleHelper.interpolate(sp, fromSpValues, toDpValues)
    }

    /**
     * Equality and hashing compare array contents, not array identity, so two converters built
     * from equal tables are equal.
     */
    override fun equals(thatObj: Any?): Boolean {
        if (this === thatObj) {
            return true
        }
        if (thatObj !is FontScaleConverter) {
            return false
        }
        val thatConverter = thatObj
        return this.fromSpValues.contentEquals(thatConverter.fromSpValues) &&
            this.toDpValues.contentEquals(thatConverter.toDpValues)
    }

    override fun hashCode(): Int {
        // Combines both array hashes with the usual 31 multiplier, matching the content comparison
        // in equals.
        val result = fromSpValues.contentHashCode() * 31
        return toDpValues.contentHashCode() + result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
            "fromSpValues=" + fromSpValues.contentToString() +
            ", toDpValues=" + toDpValues.contentToString() +
            "}"
    }

    /**
     * Creates a FontScaleConverter with the given (sp, dp) point pairs. The input arrays must be
     * the same length and not empty.
     *
     * @param fromSpValues An array of sp values.
     * @param toDpValues An array of dp values.
     */
    init {
        // Both tables are read at the same index as (sp, dp) pairs, so unequal lengths or an empty
        // table are rejected at construction.
        require(fromSpValues.size == toDpValues.size && !fromSpValues.isEmpty()) {
            "Array lengths must match and be nonzero"
        }
        this.fromSpValues = fromSpValues
        this.toDpValues = toDpValues
    }
}
