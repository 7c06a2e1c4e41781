/*
 * Reports whether a byte is not a UTF-8 continuation byte (0x80–0xBF).
 */
package app.icons;

public abstract class Utf8Util {
    public static boolean isNotTrailingByte(byte b) {
        return b > -65;
    }
}
