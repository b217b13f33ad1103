/*
 * Another name for the integer encodings of EncodingMode; DEFAULT is the plain varint.
 */
package unnamed;

public final class EncodingStrategy {
    public static final EncodingMode DEFAULT = EncodingMode.DEFAULT;

    private EncodingStrategy() {
    }
}
