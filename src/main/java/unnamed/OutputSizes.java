/*
 * Sizes in bytes of wire-format pieces (protobuf's CodedOutputStream.compute*Size).
 */
package unnamed;

public final class OutputSizes {
    private OutputSizes() {
    }

    // The tag of a field: its number shifted left by three, as a varint.
    public static int tagSize(int fieldNumber) {
        return varintSize(fieldNumber << 3);
    }

    // An unsigned 32-bit varint takes one byte per seven bits, from one to five.
    public static int varintSize(int value) {
        int size = 1;
        while ((value & ~0x7f) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    // A length-delimited field: tag, length and the bytes themselves.
    public static int bytesSize(int fieldNumber, Bytes value) {
        int length = value.size();
        return tagSize(fieldNumber) + varintSize(length) + length;
    }
}
