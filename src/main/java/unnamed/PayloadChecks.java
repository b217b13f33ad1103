/*
 * Reads the ring's function list (key 611). Most features take one byte each, set when nonzero;
 * a few bytes pack several features as bits.
 */
package unnamed;

public final class PayloadChecks {
    private PayloadChecks() {
    }

    // True when the byte at index exists and is nonzero.
    public static boolean hasFlag(int index, byte[] payload) {
        return index >= 0 && index < payload.length && payload[index] != 0;
    }

    // True when the byte at index exists and has the given bit set; bit 0 is the lowest.
    public static boolean hasBit(byte[] payload, int index, int bit) {
        return index >= 0 && index < payload.length && ((payload[index] >> bit) & 1) != 0;
    }
}
