/*
 * copyBlock writes length bytes of input, each XORed with the matching key stream byte, to output;
 * all three buffers advance by length.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferUtil {
    private BufferUtil() {
    }

    public static void copyBlock(ByteBuffer input, ByteBuffer output, ByteBuffer keyStream, int length) {
        if (length < 0 || input.remaining() < length || output.remaining() < length || keyStream.remaining() < length) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        for (int i = 0; i < length; i++) {
            output.put((byte) (input.get() ^ keyStream.get()));
        }
    }
}
