/*
 * Computes a frame's payload length with its padding removed, and throws IOException when the
 * padding is larger than what remains.
 */
package http2;

import format.Messages;

import java.io.IOException;

public abstract class Http2Util {

    public static int unpadLength(int length, int flags, int padding) throws IOException {
        int remainingLength = length;
        // Flag 0x08 takes one byte off the remaining length
        if ((flags & 0x08) != 0)
            remainingLength--;
        // Example: length 10 with flag 0x08 leaves 9. Padding 4 returns 5, and padding 10 throws.
        if (padding > remainingLength)
            throw new IOException(Messages.build(padding, remainingLength, "PROTOCOL_ERROR padding ", " > remaining length "));
        return remainingLength - padding;
    }
}
