package app.icons;

/**
 * Helper for storing two floats in one long.
 */
public abstract class FloatPairs {
    /**
     * Packs [v1] into the most significant 32 bits and [v2] into the least significant
     * 32 bits of a Long value.
     */
    public static final long packFloats(float v1, float v2) {
        // The mask keeps a negative v2 from sign-extending into the upper half; for example, -1f
        // has high bit set and would otherwise overwrite v1's bits.
        return ((long) Float.floatToRawIntBits(v1) << 32) | (Float.floatToRawIntBits(v2) & 0xffffffffL);
    }
}
