/*
 * The ChaCha20 block function's pieces: toIntArray reads bytes as little-endian ints, and
 * doubleRounds runs the ten column-and-diagonal double rounds over a 16-int state in place.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * Stateless helpers: a caller turns bytes into words with toIntArray and passes a 16-int state to
 * doubleRounds, which overwrites it.
 */
public final class ChaChaCore {
    private ChaChaCore() {
    }

    public static int[] toIntArray(byte[] input) {
        // Trailing bytes short of a whole int are dropped; bytes 01 00 00 00 02 00 00 00 give {1,
        // 2}.
        IntBuffer intBuffer = ByteBuffer.wrap(input).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int[] ret = new int[intBuffer.remaining()];
        intBuffer.get(ret);
        return ret;
    }

    public static void doubleRounds(int[] state) {
        // Each pass runs four column quarter rounds, then four diagonal ones; ten passes make
        // twenty rounds.
        for (int i = 0; i < 10; i++) {
            quarterRound(state, 0, 4, 8, 12);
            quarterRound(state, 1, 5, 9, 13);
            quarterRound(state, 2, 6, 10, 14);
            quarterRound(state, 3, 7, 11, 15);
            quarterRound(state, 0, 5, 10, 15);
            quarterRound(state, 1, 6, 11, 12);
            quarterRound(state, 2, 7, 8, 13);
            quarterRound(state, 3, 4, 9, 14);
        }
    }

    private static void quarterRound(int[] x, int a, int b, int c, int d) {
        // Sums wrap modulo 2^32 through int overflow, as the cipher's arithmetic expects.
        x[a] += x[b];
        x[d] = Integer.rotateLeft(x[d] ^ x[a], 16);
        x[c] += x[d];
        x[b] = Integer.rotateLeft(x[b] ^ x[c], 12);
        x[a] += x[b];
        x[d] = Integer.rotateLeft(x[d] ^ x[a], 8);
        x[c] += x[d];
        x[b] = Integer.rotateLeft(x[b] ^ x[c], 7);
    }
}
