package app.codec2;

import app.util.TypefaceResolver;

public abstract class CharPairReader {
    public static final TypefaceResolver helper = new TypefaceResolver();

    // Reads a value packed into two characters: the first holds the high bits, shifted by 7.
    public static final int readCharPair(final String str, final int i) {
        // The second char is added unmasked, so it must stay below 128 to decode uniquely; chars 2
        // and 5 give 2*128+5 = 261.
        return (str.charAt(i) << 7) + str.charAt(i + 1);
    }
}
