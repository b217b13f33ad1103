/*
 * How a key's output is prefixed: TINK and CRUNCHY put a five-byte id prefix, LEGACY also appends
 * a zero byte to the signed data, RAW adds nothing. getNumber is the wire number of the enum.
 */
package unnamed;

public enum OutputPrefixType {
    UNKNOWN_PREFIX(0),
    TINK(1),
    LEGACY(2),
    RAW(3),
    CRUNCHY(4),
    UNRECOGNIZED(-1);

    private final int number;

    OutputPrefixType(int number) {
        this.number = number;
    }

    public final int getNumber() {
        return number;
    }
}
