/*
 * Builds static lookup tables for hex text: a maps each byte value to its two lowercase hex
 * characters, and b maps a character code below 256 to its digit value.
 */
package app.hex;

public abstract class d_2 {
   public static final int[] a;
   public static final long[] b;

   static {
      a = new int[256];

      for (int value = 0; value < 256; value++) {
         // Packs the high-nibble character into bits 8 to 15 and the low-nibble character into
         // bits 0 to 7; for 171 (0xab) that gives 'a' 97 << 8 | 'b' 98 = 24930.
         a[value] = "0123456789abcdef".charAt(value >> 4) << 8 | "0123456789abcdef".charAt(value & 15);
      }

      int[] upper = new int[256];

      for (int value = 0; value < 256; value++) {
         upper[value] = "0123456789ABCDEF".charAt(value >> 4) << 8 | "0123456789ABCDEF".charAt(value & 15);
      }

      int[] digits = new int[256];

      for (int value = 0; value < 256; value++) {
         digits[value] = -1;
      }

      for (int idx = 0; idx < "0123456789abcdef".length(); idx++) {
         digits["0123456789abcdef".charAt(idx)] = idx;
      }

      for (int idx = 0; idx < "0123456789ABCDEF".length(); idx++) {
         digits["0123456789ABCDEF".charAt(idx)] = idx;
      }

      long[] longDigits = new long[256];

      for (int value = 0; value < 256; value++) {
         // Non-hex characters keep -1, so lookups in b must check for a negative result; letters
         // of both cases map to 10 through 15.
         longDigits[value] = -1L;
      }

      int digit;
      for (digit = 0; digit < "0123456789abcdef".length(); digit++) {
         longDigits["0123456789abcdef".charAt(digit)] = digit;
      }

      for (digit = 0; digit < "0123456789ABCDEF".length(); digit++) {
         longDigits["0123456789ABCDEF".charAt(digit)] = digit;
      }

      b = longDigits;
   }
}
