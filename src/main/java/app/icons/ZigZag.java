/*
 * Decodes a ZigZag int: 0→0, 1→-1, 2→1, 3→-2.
 */
package app.icons;

public abstract class ZigZag {
   public static int decodeZigZag32(int encoded) {
      encoded = encoded >>> 1 ^ -(encoded & 1);
      return encoded;
   }
}
