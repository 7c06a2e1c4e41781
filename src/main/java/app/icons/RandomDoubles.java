package app.icons;

public abstract class RandomDoubles {
    // Converts the long, read as unsigned, to a double.
    public static final double toUnitDouble(long value) {
        // The upper 53 bits convert exactly; -1 becomes about 1.8e19 rather than -1.0.
        return (double)(value >>> 11) * 2048 + (value & 0x7ffL);
    }
}
