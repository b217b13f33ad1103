/*
 * Reads a byte array bit by bit, most significant bit first.
 */
package unnamed;

public final class ParsableBits {
    public final byte[] data;
    public int bitPosition;

    public ParsableBits(byte[] data) {
        this.data = data;
    }

    public final int bitsLeft() {
        return this.data.length * 8 - this.bitPosition;
    }

    public final boolean readBit() {
        return readBits(1) == 1;
    }

    // Reads up to 32 bits as an unsigned value.
    public final int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            int bit = (this.data[this.bitPosition >> 3] >> (7 - (this.bitPosition & 7))) & 1;
            value = (value << 1) | bit;
            this.bitPosition++;
        }
        return value;
    }

    public final void skipBits(int count) {
        this.bitPosition += count;
    }
}
