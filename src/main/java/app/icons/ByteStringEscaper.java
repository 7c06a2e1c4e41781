/*
 * Turns a ByteString into printable text, one byte at a time, using C-style escapes. Quote,
 * apostrophe and backslash get a backslash in front of them. Known control bytes get their letter
 * escapes. Any other byte outside the printable range 32..126 becomes a backslash and three octal
 * digits.
 */
package app.icons;

import androidx.datastore.preferences.protobuf.ByteString;

public abstract class ByteStringEscaper {
   public static String escape(ByteString bytes) {
      // The size is only a starting capacity, since escapes make the output longer than the input.
      StringBuilder builder = new StringBuilder(bytes.size());

      for(int index = 0; index < bytes.size(); ++index) {
         byte value = bytes.byteAt(index);
         // The three outer tests catch the double quote, the apostrophe and the backslash, as the
         // strings they append show.
         if (value != 34) {
            if (value != 39) {
               if (value != 92) {
                  switch (value) {
                     case 7:
                        builder.append("\\a");
                        break;
                     case 8:
                        builder.append("\\b");
                        break;
                     case 9:
                        builder.append("\\t");
                        break;
                     case 10:
                        builder.append("\\n");
                        break;
                     case 11:
                        builder.append("\\v");
                        break;
                     case 12:
                        builder.append("\\f");
                        break;
                     case 13:
                        builder.append("\\r");
                        break;
                     default:
                        // Non-printable bytes are written as three octal digits.
                        if (value < 32 || value > 126) {
                           builder.append('\\');
                           // The byte is widened to a sign-extended int, and the masks keep only
                           // its low 8 bits. For example, -1 gives 3, 7 and 7, which is written as
                           // \377, and 0 gives \000.
                           builder.append((char)((value >>> 6 & 3) + 48));
                           builder.append((char)((value >>> 3 & 7) + 48));
                           builder.append((char)((value & 7) + 48));
                           break;
                        }

                        builder.append((char)value);
                        break;
                  }
               } else {
                  builder.append("\\\\");
               }
            } else {
               builder.append("\\'");
            }
         } else {
            builder.append("\\\"");
         }
      }

      return builder.toString();
   }
}
