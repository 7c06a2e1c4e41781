/*
 * Punycode helpers: the xn-- label prefix as a UTF-8 ByteString, the bias adaptation step applied
 * after each encoded delta, and the mapping from a digit value to its basic code point.
 */
package app.codec2;

import okio.ByteString;

/**
 * Punycode 辅助函数（RFC 3492）。
 */
public abstract class PunycodeCodec {
    /** Punycode 前缀（{@code xn--}）。 */
    public static final ByteString PREFIX;

    static {
        PREFIX = ByteString.encodeUtf8("xn--");
    }

    /**
     * Bias 自适应（RFC 3492 adapt 函数）。
     */
    public static final int adapt(int deltaVal, int optionalB, boolean firstTime) {
        // Trace adapt(1400, 2, true): 1400/700 gives 2, then 2/2 + 2 gives 3, the loop is skipped
        // since 3 is not above 455, and the result is 0 + 108/41 = 2.
        int delta = firstTime ? deltaVal / 700 : deltaVal / 2;
        delta = delta / optionalB + delta;

        int k = 0;
        while (delta > 455) {
            delta = delta / 35;
            k += 36;
        }
        int result = k + (delta * 36) / (delta + 38);
        return result;
    }

    /**
     * 数字码点 → 基线字符（a-z 或 0-9）。
     */
    public static final int digitToBasic(int digit) {
        if (digit < 26) {
            return digit + 97;  // 'a' .. 'z'
        }
        if (digit >= 36) {
            throw new IllegalStateException(("unexpected digit: " + digit).toString());
        }
        return digit - 26 + 48;  // '0' .. '9'
    }
}
